package com.android.haocai.fragment;

import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.SampleAdapter;
import com.android.haocai.model.SampleModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.GetUserSampleRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The samples the signed-in user published, 20 a page.
 */
public class MyCookingSampleFragment extends BaseFragment implements ResponseCallback, OnRefreshListener<ListView> {

    protected PullToRefreshListView listView;
    private SampleAdapter adapter;
    private int page;

    @Override
    protected void initLayout() {
        setLayout(R.layout.fragment_all_collection);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.listView);
    }

    @Override
    protected void initListeners() {
        listView.setOnRefreshListener(this);
        listView.setScrollLoadEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new SampleAdapter(getActivity(), R.layout.item_my_sample, new ArrayList<SampleModel>());
        listView.getRefreshableView().setAdapter(adapter);
        loadSamples(0);
    }

    /** The id of the user whose samples this page lists. */
    protected String ownerId() {
        return UserInfoCache.getUserInfo(getActivity()).getId();
    }

    private void loadSamples(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", ownerId());
        params.put("pageSize", "20");
        params.put("pageNumber", String.valueOf(page));
        params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIG_SECRET"));
        GetUserSampleRequest request = new GetUserSampleRequest();
        request.add(params);
        RequestSender.getInstance(getActivity()).sendForced(request, this, 0);
    }

    @Override
    public void onStart2(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        AppUtils.handleLoadResult(listView, adapter, (List<SampleModel>) response.getResult(), page);
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        AppUtils.handleLoadError(listView, page, getActivity(), response.getStatus());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        loadSamples(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        loadSamples(page);
    }
}
