/*
 * Shows the signed-in user's cooking records in a pull-to-refresh list, fetched 20 per page with
 * signed GET requests. The list starts with an empty adapter and loads page 0. Pulling down resets
 * currentPage to 0, and pulling up increments it before each load. The activity is the
 * ResponseCallback for its own requests, so each reply reaches onSuccess or onFailure, which hand
 * the rows and page number to AppUtils to merge or roll back. Tapping a row opens
 * MenuDetailActivity with that record's menu id.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.CookHistoryAdapter;
import com.android.haocai.model.CookHistoryModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.CookHistoryRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookHistory extends BaseActivity implements AdapterView.OnItemClickListener,
		ResponseCallback, OnRefreshListener<ListView> {

	private PullToRefreshListView listView;
	private TextView emptyText;
	private CookHistoryAdapter adapter;
	/**
	 * Page number of the request most recently sent. onFailure replaces it with what
	 * AppUtils.handleLoadError returns, and onSuccess passes it on so AppUtils can decide how the
	 * rows merge.
	 */
	private int currentPage;

	@Override
	protected void initData() {
		showTip(getString(R.string.usercook2));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_cook_history);
	}

	@Override
	protected void initViews() {
		emptyText = (TextView) findViewById(R.id.empty_text);
		listView = (PullToRefreshListView) findViewById(R.id.history_list);
		initHistoryList();
	}

	@Override
	protected void bindListeners() {
		listView.setOnRefreshListener(this);
		listView.getRefreshableView().setOnItemClickListener(this);
		listView.setScrollLoadEnabled(true);
	}

	/**
	 * Attaches an initially empty adapter so the first page's reply has an adapter to merge into.
	 * The first load leaves currentPage at its default of 0.
	 */
	private void initHistoryList() {
		ArrayList<CookHistoryModel> list = new ArrayList<CookHistoryModel>();
		adapter = new CookHistoryAdapter(this, R.layout.cook_history_item, list);
		listView.getRefreshableView().setAdapter(adapter);
		loadHistory(0);
	}

	/** 加载指定页的烹饪记录 */
	private void loadHistory(int page) {
		CookHistoryRequest request = new CookHistoryRequest();
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageSize", "20");
		// Page size and number are sent as strings. The signature below covers these fields plus
		// the token.
		map.put("pageNumber", page + "");
		map.put("token", UserInfoCache.getToken(this));
		// The signature is taken over the query string before sig is put into the map, so sig
		// itself is never part of the signed text.
		String sig = SignUtils
				.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY");
		map.put("sig", sig);
		request.add(map);
		// Request id 0 is not inspected by the callbacks here, since this activity sends only this
		// one kind of request.
		RequestSender.getInstance(this).sendGet(request, this, 0);
	}

	@Override
	public void onRequestStart(int requestId) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestId) {
		List<CookHistoryModel> resultList = (List<CookHistoryModel>) response.getResult();
		// Only a null result while on page 0 swaps the list for the empty-history message. Any
		// other result, including null on a later page, goes to AppUtils.handleLoadResult with
		// currentPage.
		if (resultList == null && currentPage == 0) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(getString(R.string.cook_history_empty));
		} else {
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			AppUtils.handleLoadResult(listView, adapter, resultList,
					currentPage);
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestId) {
		// The status is passed on for AppUtils to report. Its returned page replaces currentPage,
		// so the next pull-up continues from that value.
		currentPage = AppUtils.handleLoadError(listView, currentPage, getApplicationContext(), response.getStatus());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reading the row through parent.getItemAtPosition rather than from the adapter keeps the
		// lookup right if the ListView has header rows.
		CookHistoryModel history = (CookHistoryModel) parent
				.getItemAtPosition(position);
		Intent i = new Intent(this, MenuDetailActivity.class);
		i.putExtra("extra_id", history.getMid());
		startActivity(i);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		currentPage = 0;
		loadHistory(currentPage);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before the request is sent, so a failed load depends on onFailure resetting
		// currentPage through AppUtils.handleLoadError.
		currentPage++;
		loadHistory(currentPage);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The same page name is used here and in onPause, so each onPageStart is matched by an
		// onPageEnd.
		MobclickAgent.onPageStart("CookHistory"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CookHistory");
		MobclickAgent.onPause(this);
	}

}
