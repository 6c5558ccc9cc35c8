/*
 * Lists another user's uploaded recipes, 20 per page, inside a parallax pager page whose list has
 * a header view as row 0. onCreateView builds the view. onViewCreated reads the uid and position
 * from the arguments, sets the adapter and requests page 0; without arguments, no adapter is set
 * and nothing loads. Pull-down reloads page 0 and pull-up requests the next page. A failed load
 * replaces the page field with the value AppUtils.handleLoadError returns.
 */
package com.android.haocai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.ParallaxViewPager.ScrollViewFragment;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.UserUploadResponseModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.MyCookingMenRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendCookingMenuFragment extends ScrollViewFragment implements 
        AdapterView.OnItemClickListener, ResponseCallback, OnRefreshListener<ListView> {

    private MenuSummaryAdapter2 adapter;
    
    PullToRefreshListView pullListView;
    private ListView listView;
    private String uid;
    int position;
    private int page;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friend_cooking_menu, container, false);
        pullListView = (PullToRefreshListView)rootView.findViewById(R.id.friend_menu_list_view);
        listView = pullListView.getRefreshableView();
        // The header is inflated with listView as the parent for its layout params but is not
        // attached there. addHeaderView makes it row 0, which onItemClick and adjustScrollPosition
        // rely on.
        View headView = inflater.inflate(R.layout.header_view, listView, false);
        listView.addHeaderView(headView);
        pullListView.setOnRefreshListener(this);
        pullListView.setScrollLoadEnabled( true );
        pullListView.getRefreshableView().setOnItemClickListener(this);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null){
            uid = getArguments().getString("extra_uid");
            position = getArguments().getInt("position");
            initAdapter();
        }
    }
    
    private void initAdapter() {
        setScrollListener();
        List<MenuSummaryModel> dataList = new ArrayList<MenuSummaryModel>();
        adapter = new MenuSummaryAdapter2(getActivity(), R.layout.item_menu_summary3, dataList);
        listView.setAdapter(adapter);
        
        loadMenus(0);
    }
    
    /**
     * Signs uid, pageSize and pageNumber with no token. sig is added after signing, so it does not
     * cover itself.
     */
    private void loadMenus(int page) {
          MyCookingMenRequest request = new MyCookingMenRequest();
          Map<String, String> params = new HashMap<String, String>();
          params.put("uid", uid);
          params.put("pageSize", "20");
          params.put("pageNumber", String.valueOf(page));
          String text = AppUtils.buildQueryString(params);
          String secret = "YOUR_SIG_SECRET";
          params.put("sig", SignUtils.sign(text, secret));
          request.add(params);
          RequestSender.getInstance(getActivity()).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        // reqCode is not checked, because this fragment only sends code 0.
        UserUploadResponseModel body = (UserUploadResponseModel)response.getResult();
        List<MenuSummaryModel> dataList = body.getMenuList();
        AppUtils.handleLoadResult(pullListView, adapter, dataList, page);
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        page = AppUtils.handleLoadError(pullListView, page, getActivity(), response.getStatus());
    }
    
    @Override
    public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView ){
        page = 0 ;
        loadMenus(page);
    }
    
    @Override
    public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView ){
        page++;
        loadMenus(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 位置 0 是列表头
        if(position!=0) {
            MenuSummaryModel model = (MenuSummaryModel)parent.getItemAtPosition(position);
            Intent i = new Intent(getActivity(), MenuDetailActivity.class);
            i.putExtra("extra_id", model.getId());
            startActivity(i);
        }
    }

    @Override
    public void adjustScrollPosition(int totalHeight, int currentScrollY) {
        // Puts row 1, the first recipe, totalHeight pixels from the top so the list lines up with
        // the shared header. When totalHeight is 0, this only happens while the header row is
        // still the first one visible. Example: totalHeight 300 places row 1 300 px down.
        if (listView != null && (totalHeight != 0 || listView.getFirstVisiblePosition() < 1)){
            listView.setSelectionFromTop(1, totalHeight);
        }        
    }

    protected void setScrollListener(){
        // The scroll listener is given this fragment so it can reach it as the list scrolls.
        listView.setOnScrollListener(new FriendCookingMenuScrollListener(this));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendCookingMenuFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FriendCookingMenuFragment");
    }
}
