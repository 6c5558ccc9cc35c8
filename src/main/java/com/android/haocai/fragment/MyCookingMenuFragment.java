package com.android.haocai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.UserUploadResponseModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.GetUserUploadRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The menus the signed-in user published, 20 a page; a tap opens the menu.
 */
public class MyCookingMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ResponseCallback, OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private MenuSummaryAdapter2 adapter;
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
        listView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new MenuSummaryAdapter2(getActivity(), R.layout.item_menu_summary3, new ArrayList<MenuSummaryModel>());
        listView.getRefreshableView().setAdapter(adapter);
        loadMenus(0);
    }

    private void loadMenus(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", UserInfoCache.getUserInfo(getActivity()).getId());
        params.put("pageSize", "20");
        params.put("pageNumber", String.valueOf(page));
        params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIG_SECRET"));
        GetUserUploadRequest request = new GetUserUploadRequest();
        request.add(params);
        RequestSender.getInstance(getActivity()).sendForced(request, this, 0);
    }

    @Override
    public void onStart2(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        List<MenuSummaryModel> menus = ((UserUploadResponseModel) response.getResult()).getMenuList();
        AppUtils.handleLoadResult(listView, adapter, menus, page);
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        AppUtils.handleLoadError(listView, page, getActivity(), response.getStatus());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        loadMenus(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        loadMenus(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuSummaryModel model = adapter.getItem(position);
        Intent i = new Intent(getActivity(), MenuDetailActivity.class);
        i.putExtra("extra_id", model.getId());
        startActivity(i);
    }
}
