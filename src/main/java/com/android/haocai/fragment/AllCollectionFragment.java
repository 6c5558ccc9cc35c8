/*
 * Shows the signed-in user's collected recipes in a pull-to-refresh list, fetched 20 per page
 * through signed GET requests. A long-press menu lets the user add an entry to a group or delete
 * it. Page loads use request code 0 and deletes use code 1. Both answers come back to onSuccess
 * and onFailure, which tell them apart by that code. The page field is shared by the refresh
 * callbacks, the result handling and the failure rollback: pull-down sets it to 0, pull-up raises
 * it before loading, and a successful delete sets it back to 0 and reloads.
 */
package com.android.haocai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.activity.AddToGroupActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.MyCollectionActivity;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.UserCollectionResponseModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.DelCollectRequest;
import com.android.haocai.request.UserCollectionRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCollectionFragment extends BaseFragment implements  AdapterView.OnItemClickListener, ResponseCallback, OnRefreshListener<ListView> {
    
    private TextView emptyText;
    
    private PullToRefreshListView listView;
    private MenuSummaryAdapter2 adapter;
    
    /**
     * Index of the last page requested, starting at 0. Pull-up raises it before the request is
     * sent, so after a failed load the value returned by AppUtils.handleLoadError replaces it.
     */
    private int page;
    
    @Override
    protected void initLayout() {
        setLayout(R.layout.fragment_all_collection);
    }

    @Override
    protected void initViews() {
        emptyText = (TextView)findView(R.id.empty_view);
        listView = (PullToRefreshListView)findView(R.id.listView);
    }

    @Override
    protected void initListeners() {
        listView.setOnRefreshListener(this);
        listView.setScrollLoadEnabled(true);
        listView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Registers the inner ListView, not the pull-to-refresh wrapper. Long-pressing a row then
        // opens the menu built in onCreateContextMenu, and its menuInfo carries the adapter
        // position.
        registerForContextMenu(listView.getRefreshableView());
        List<MenuSummaryModel> dataList = new ArrayList<MenuSummaryModel>();
        // The adapter starts with an empty list, and rows arrive through handleLoadResult once the
        // first page answers.
        adapter = new MenuSummaryAdapter2(getActivity(), R.layout.item_menu_summary3, dataList);
        listView.getRefreshableView().setAdapter(adapter);
        
        loadCollections(0);
    }
    
    /**
     * Builds the query for one page: pageSize, pageNumber and token are turned into a query string
     * and signed. The sig entry is added only after signing, so the signature covers those three
     * parameters but not itself. The parameter shadows the page field, and callers pass the
     * field's current value.
     */
    private void loadCollections(int page) {
        UserCollectionRequest request = new UserCollectionRequest();
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", "20");
        params.put("pageNumber", String.valueOf(page));
        params.put("token", UserInfoCache.getToken(getActivity()));
        String text = AppUtils.buildQueryString(params);
        String secret = "YOUR_SIG_SECRET";
        params.put("sig", SignUtils.sign(text, secret));
        request.add(params);
        
        // Request code 0 routes the answer to the page-load branch of onSuccess and to the page
        // rollback in onFailure.
        RequestSender.getInstance(getActivity()).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        switch(reqCode) {
        case 0:
            UserCollectionResponseModel body = (UserCollectionResponseModel)response.getResult();
            List<MenuSummaryModel> dataList = body.getMenuList();
            // The empty-state text replaces the list only when the first page comes back empty. An
            // empty later page keeps the list visible, because the earlier rows are still in it.
            if(dataList.size() < 1 && page == 0) {
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getString(R.string.txt_no_collection_records));
            } else {
                emptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // Runs in both branches, so the adapter and the refresh widget get the page number
            // even when the empty text is shown.
            AppUtils.handleLoadResult(listView, adapter, dataList, page);
            break;
        case 1:
            // After a successful delete, page 0 is reloaded and the page field goes back to it.
            loadCollections(page = 0);
            break;
        }
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        // handleLoadError is called for both request codes, so a failed delete also reports its
        // status through it.
        int failedPage = AppUtils.handleLoadError(listView, page, getActivity(), response.getStatus());
        // Only a failed page load (code 0) rolls the page counter back.
        if (reqCode == 0) {
            page = failedPage;
        }
    }
    
    @Override
    public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView ){
        page = 0;
        loadCollections(page);
    }
    
    @Override
    public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView ){
        page++;
        loadCollections(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // No header view is added to this list, so the clicked position maps straight to an
        // adapter row.
        MenuSummaryModel model = (MenuSummaryModel)parent.getItemAtPosition(position);
        Intent i = new Intent(getActivity(), MenuDetailActivity.class);
        i.putExtra("extra_id", model.getId());
        startActivity(i);
        
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("菜谱操作");
        // Item ids 1 and 2 are the cases switched on in onContextItemSelected, so changing one
        // here means changing it there too.
        menu.add(0, 1, 0, "加入分组");
        menu.add(0, 2, 0, "删除");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info holds an adapter position because registerForContextMenu was called on the
        // inner ListView.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        MenuSummaryModel model = adapter.getItem(info.position);
        String mid = String.valueOf(model.getId());
        switch(item.getItemId()) {
        case 1:
            Intent i = new Intent(getActivity(), AddToGroupActivity.class);
            i.putExtra("extra_mid", mid);
            // onActivityResult does not check this request code 1, so any RESULT_OK return
            // triggers a group reload.
            startActivityForResult(i, 1);
            break;
        case 2:
            deleteCollection(mid);
            break;
        }
        return super.onContextItemSelected(item);
    }
    
    /**
     * Signs mid and token the same way loadCollections signs its parameters. It then sends with
     * request code 1, so a success reloads page 0.
     */
    private void deleteCollection(String mid) {
        DelCollectRequest request = new DelCollectRequest();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mid", mid);
        params.put("token", UserInfoCache.getToken(getActivity()));
        String text = AppUtils.buildQueryString(params);
        String secret = "YOUR_SIG_SECRET";
        params.put("sig", SignUtils.sign(text, secret));
        request.add(params);
        RequestSender.getInstance(getActivity()).sendGet(request, this, 1);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast requires the host activity to be MyCollectionActivity; in any other host it
        // throws ClassCastException.
        if(resultCode == Activity.RESULT_OK) {
            ((MyCollectionActivity)getActivity()).reloadGroups();
        }
    }
    
    @Override 
    public void onDestroy(){
    	super.onDestroy();
    	unregisterForContextMenu(listView);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the analytics start and end calls pair
        // up.
        MobclickAgent.onPageStart("AllCollectionFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AllCollectionFragment");
    }
}
