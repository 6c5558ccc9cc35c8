/*
 * Lists the menus of one group, named by the launching intent, in a pull-to-refresh list that
 * loads 20 items per page. onCreate requests page 0, pulling down restarts at page 0, and pulling
 * up asks for the next page. Results and errors go to AppUtils helpers, which update the list and
 * its adapter. pageNumber is the state the pull handlers and the callbacks share. Tapping a row
 * opens that menu's detail screen.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.GetGroupMenusRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMenusActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ResponseCallback,
		OnRefreshListener<ListView> {
	private PullToRefreshListView refreshListView;
	private MenuSummaryAdapter2 menuAdapter;
	private String groupId;// 分组ID
	/**
	 * Page of the latest request. It starts at 0, which matches the request sent from onCreate.
	 */
	private int pageNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without a launching intent, no request is sent and the list stays empty.
		if(null != intent) {
			groupId = intent.getStringExtra("extra_gid");
			showTip(intent.getStringExtra("extra_group_name"));
			requestMenus(groupId, 0);
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_group_menus);
	}

	@Override
	protected void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.activity_group_menus_listview);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		refreshListView.setOnRefreshListener(this);
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.getRefreshableView()
				.setOnItemClickListener(this);
	}


	@Override
	protected void initAdapter() {
		// One adapter is created here and handed to the result helper for every page.
		super.initAdapter();
		List<MenuSummaryModel> menuSummaryList = new ArrayList<MenuSummaryModel>();
		menuAdapter = new MenuSummaryAdapter2(this,
				R.layout.grid_menu_item, menuSummaryList);
		refreshListView.getRefreshableView()
				.setAdapter(menuAdapter);
	}
	/**
	 * page is the zero-based page number sent to the server. Page size is fixed at 20.
	 */
	private void requestMenus(String gid, int page) {
		GetGroupMenusRequest request = new GetGroupMenusRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("gid", gid);
		params.put("pageSize", "20");
		params.put("pageNumber", String.valueOf(page));
		params.put("token", UserInfoCache.getToken(this));
		// The signature covers gid, pageSize, pageNumber and token, and is then added as sig.
		String sign = SignUtils.encrypt(AppUtils.buildQueryString(params), "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sign);
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 0);
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting the counter before the request means the result helper receives page 0, for
		// example after pages 1 and 2 had been loaded.
		pageNumber = 0;
		requestMenus(groupId, 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before sending; a failed load rolls it back through handleLoadError's
		// result, so the next pull asks for the same page again.
		pageNumber += 1;
		requestMenus(groupId, pageNumber);
	}

	@Override
	public void onRequestStart(int flag) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int flag) {
		List<MenuSummaryModel> list = (List<MenuSummaryModel>) response
				.getResult();
		// The current pageNumber is passed along with the list, so the helper learns which page
		// the items belong to.
		AppUtils.handleLoadResult(refreshListView, menuAdapter, list, pageNumber);
	}

	@Override
	public void onFailure(BaseResponse<?> response, int flag) {
		// For example, after pulling up from page 1 to page 2, a failure passes 2 in, and the
		// returned value is stored back.
		pageNumber = AppUtils.handleLoadError(refreshListView, pageNumber, getApplicationContext(), response.getStatus());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuSummaryModel item = (MenuSummaryModel) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(this, MenuDetailActivity.class);
		// The menu id is the only data passed to the detail screen.
		intent.putExtra("extra_id", item.getId());
		startActivity(intent);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GroupMenusActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GroupMenusActivity");
		MobclickAgent.onPause(this);
	}
}
