/*
 * Base for the lists of what one user published. It owns a pull-to-refresh list, the page counter,
 * and a signed GET that sends uid, pageSize 20 and pageNumber. Subclasses supply createAdapter,
 * createRequest and rowsOf. initData creates the adapter, attaches it and loads page 0. Each reply
 * goes through rowsOf to AppUtils.handleLoadResult along with the current page, and after a
 * failure the counter is set to the page AppUtils.handleLoadError returns. ownerId supplies uid
 * and can be overridden.
 */
package com.android.haocai.fragment;

import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.ItemListAdapter;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one user published, 20 a page: pulling down reloads the first page, reaching the end
 * loads the next. Subclasses name the request, the adapter and the rows of a reply.
 */
abstract class UserPagedListFragment<T> extends BaseFragment implements ResponseCallback, OnRefreshListener<ListView> {

    protected PullToRefreshListView listView;
    /**
     * Package-visible so subclasses can read rows from it, as MyCookingMenuFragment does on a tap.
     */
    ItemListAdapter<T> adapter;
    /**
     * Number of the page last requested, starting at 0: pull-down resets it to 0, and pull-up
     * increments it before loading.
     */
    private int page;

    abstract ItemListAdapter<T> createAdapter();

    abstract BaseRequest createRequest();

    abstract List<T> rowsOf(Object result);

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
        adapter = createAdapter();
        listView.getRefreshableView().setAdapter(adapter);
        load(0);
    }

    /** The id of the user whose list this is. */
    protected String ownerId() {
        // By default this is the signed-in user's id from the cache.
        return UserInfoCache.getUserInfo(getActivity()).getId();
    }

    private void load(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", ownerId());
        params.put("pageSize", "20");
        params.put("pageNumber", String.valueOf(page));
        // sig is put last because it signs the query string of the other three params.
        params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIG_SECRET"));
        BaseRequest request = createRequest();
        request.add(params);
        // Every request uses code 0, because there is only one kind of request to tell apart.
        RequestSender.getInstance(getActivity()).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        // page tells handleLoadResult which page these rows belong to.
        AppUtils.handleLoadResult(listView, adapter, rowsOf(response.getResult()), page);
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        // Whatever page number handleLoadError returns becomes the counter, and the next pull
        // starts from it.
        page = AppUtils.handleLoadError(listView, page, getActivity(), response.getStatus());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        load(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The counter goes up first, so after page 0 the request is for page 1.
        page++;
        load(page);
    }
}
