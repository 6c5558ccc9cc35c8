/*
 * Lists the menus of one category in pages of 20 and opens MenuDetailActivity for the tapped menu.
 * The category comes from the launching intent: "foods_type", "pid" (read only for type 2) and
 * "type_name" as the title. Every load uses request type 0, so onSuccess and onFailure need no
 * branching. pageNumber follows the same reset-on-pull-down, increment-on-pull-up and
 * roll-back-on-failure pattern as the other list screens.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.MenuAdapter;
import com.android.haocai.model.MenuModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.pullToRefresh.OnRefreshListener;
import com.android.haocai.pullToRefresh.PullToRefreshBase;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.CommonMenusRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonMenuListActivity extends BaseActivity implements
		OnItemClickListener, ResponseCallback, OnRefreshListener<ListView> {
	private PullToRefreshListView listView;
	private MenuAdapter adapter;
	private LoadingDialog loadingDialog;
	private int pageNumber;
	/**
	 * -1 is used when the extra is missing, and it is passed as is into the request constructor.
	 */
	private int foodsType = -1;
	private String parentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			foodsType = intent.getIntExtra("foods_type", -1);
			if (foodsType == 2) {
				parentId = intent.getStringExtra("pid");
			}
			showTip(intent.getStringExtra("type_name"));
		}
		// The first load is sent even without an intent, in which case it uses -1 and no pid.
		loadMenus(foodsType, 0);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_common_menu_list);
	}

	@Override
	protected void initViews() {
		this.listView = (PullToRefreshListView) findViewById(R.id.lv_menu);
		loadingDialog = new LoadingDialog(this);
		// The dialog is shown during setup and dismissed by the first response, whether it
		// succeeds or fails.
		loadingDialog.show();
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		List<MenuModel> menuList = new ArrayList<MenuModel>();
		adapter = new MenuAdapter(CommonMenuListActivity.this,
				R.layout.item_menu, menuList);
		listView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		listView.setOnRefreshListener(this);
		this.listView.setScrollLoadEnabled(true);
		this.listView.getRefreshableView().setOnItemClickListener(this);
	}

	/**
	 * 加载菜谱
	 * 
	 * @param foodsType
	 *            为2时按 pid 加载
	 */
	private void loadMenus(int foodsType, int pageNumber) {
		BaseRequest request = new CommonMenusRequest(foodsType);
		Map<String, String> param = buildParams(foodsType, pageNumber);
		request.add(param);
		RequestSender.getInstance(CommonMenuListActivity.this).sendGet(
				request, this, 0);
	}

	/**
	 * For example, foodsType 2 on page 1 gives pid, pageSize "20" and pageNumber "1", and sig is
	 * computed over those three entries. For any other type, pid is left out of both the map and
	 * the signature.
	 */
	private Map<String, String> buildParams(int foodsType, int pageNumber) {
		Map<String, String> param = new HashMap<String, String>();
		if (foodsType == 2) {
			param.put("pid", parentId);
		}
		param.put("pageSize", "20");
		param.put("pageNumber", String.valueOf(pageNumber));
		param.put("sig",
				SignUtils.sign(AppUtils.buildQueryString(param),
						"SIG_KEY_PLACEHOLDER"));
		return param;
	}

	@Override
	public void onRequestStart(int requestType) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestType) {
		// This unchecked cast assumes the result is a list of MenuModel. It is handed to the
		// shared helper together with the current page counter.
		List<MenuModel> menus = (List<MenuModel>) response.getResult();
		AppUtils.handleLoadResult(listView, adapter, menus, pageNumber);
		loadingDialog.dismiss();
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestType) {
		loadingDialog.dismiss();
		// The helper's return value replaces the counter, so a failed pull-up does not skip a page
		// on the next try.
		pageNumber = AppUtils.handleLoadError(listView, pageNumber, CommonMenuListActivity.this,
				response.getStatus());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNumber = 0;
		loadMenus(this.foodsType,0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is incremented before the request, so it names the page being asked for.
		pageNumber++;
		loadMenus(foodsType,pageNumber);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuModel m = (MenuModel) parent.getItemAtPosition(position);
		Intent intent = new Intent(CommonMenuListActivity.this, MenuDetailActivity.class);
		// The detail screen receives only the menu id, under "extra_id".
		intent.putExtra("extra_id", m.getId());
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CommonMenuListActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CommonMenuListActivity");// 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
	}
}
