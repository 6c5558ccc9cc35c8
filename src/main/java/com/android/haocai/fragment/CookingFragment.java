/*
 * Shows the logged-in user's custom recipe plans in a list, switching between a list layout and an
 * empty-state layout based on the server reply, and opens the recommend, make-recipe, ingredients,
 * detail and cooking screens. Plan loads are signed requests sent with code 0, and their replies
 * fill the adapter in onSuccess. Deletes from the long-press menu go out with code 1, and their
 * success reloads the whole list. The cook button needs a Bluetooth connection: if one exists
 * cooking starts at once; otherwise a search runs behind a dialog until a connect or not-found
 * broadcast arrives, and a connect broadcast starts cooking with the current menuList.
 */
package com.android.haocai.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.account.UserManager;
import com.android.haocai.activity.IngredientsActivity;
import com.android.haocai.activity.MakeMenuNamedActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.PlanCookingActivity;
import com.android.haocai.activity.SystemRecommendActivity;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.bluetooth.BluetoothHelper;
import com.android.haocai.net.RequestCallback;
import com.android.haocai.net.RequestClient;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.request.DelPlanRequest;
import com.android.haocai.request.UserPlanRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.CommonUtils;
import com.android.haocai.utils.LoginUtil;
import com.android.haocai.utils.SignUtil;
import com.android.haocai.utils.ToastUtil;
import com.android.haocai.weight.ConnectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookingFragment extends BaseFragment implements OnItemClickListener, RequestCallback {

	private RelativeLayout emptyLayout;
	private LinearLayout listLayout;
	private ListView menuListView;
	private Button recommendButton, emptyRecommendButton;
	private Button makeMenuButton;
	private Button cookButton;
	private TextView leftTextView;
	private TextView rightTextView;
	private ImageButton ingredientsButton, makeMenuImageButton;

	private MenuSummaryAdapter2 adapter;
	/**
	 * Recreated by every refreshData call and handed to the adapter; startPlanCooking builds its
	 * extras from this list, not from the adapter.
	 */
	private List<MenuSummaryModel> menuList;

	/**
	 * Created on the first showProgressDialog call and reused afterwards; until then it is null,
	 * which is why both receivers check it before dismissing.
	 */
	ConnectDialog progressDialog;

	@Override
	protected void initLayout() {
		setContentLayout(R.layout.fragment_cooking);
	}

	public CookingFragment() {
	}

	@Override
	protected void initViews() {
		ingredientsButton = (ImageButton) findView(R.id.ingredients_btn);
		makeMenuImageButton = (ImageButton) findView(R.id.makemenu_image_btn);
		leftTextView = (TextView) findView(R.id.left_tv);
		rightTextView = (TextView) findView(R.id.right_tv);
		makeMenuButton = (Button) findView(R.id.make_btn);
		cookButton = (Button) findView(R.id.cook_btn);
		recommendButton = (Button) findView(R.id.recommend_btn);
		menuListView = (ListView) findView(R.id.menu_lv);
		emptyRecommendButton = (Button) findView(R.id.recommend_btn2);
		emptyLayout = (RelativeLayout) findView(R.id.nomenu_layout);
		listLayout = (LinearLayout) findView(R.id.have_menu_layout);
	}

	@Override
	protected void initListeners() {
		registerForContextMenu(menuListView);// 关联上下文菜单
		makeMenuButton.setOnClickListener(this);
		cookButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		menuListView.setOnItemClickListener(this);
		emptyRecommendButton.setOnClickListener(this);
		ingredientsButton.setOnClickListener(this);
		makeMenuImageButton.setOnClickListener(this);

		startIntroAnimation();
	}

	/**
	 * Slides the two texts in from opposite sides and the recommend button up from below over 2000
	 * ms. Example: a 1080 px wide display gives offset 540, so the left text starts 580 px left of
	 * its place, the right text starts 580 px right of its place, and the button starts 400 px
	 * below its place.
	 */
	private void startIntroAnimation() {
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		int offset = width / 2;
		TranslateAnimation left2right = new TranslateAnimation(-(offset + 40), 0, 0, 0);
		TranslateAnimation right2left = new TranslateAnimation((offset + 40), 0, 0, 0);
		TranslateAnimation bottom2top = new TranslateAnimation(0, 0, 400, 0);
		left2right.setDuration(2000);
		right2left.setDuration(2000);
		bottom2top.setDuration(2000);
		left2right.setInterpolator(new AccelerateDecelerateInterpolator());
		right2left.setInterpolator(new AccelerateDecelerateInterpolator());
		bottom2top.setInterpolator(new AccelerateDecelerateInterpolator());
		leftTextView.startAnimation(left2right);
		rightTextView.startAnimation(right2left);
		recommendButton.startAnimation(bottom2top);
	}

	@Override
	protected void initData() {
		// These receivers stay registered until the fragment is destroyed, so every cooking launch
		// hears the connect broadcast.
		IntentFilter filter1 = new IntentFilter("haocai.intent.action.BULETOOTH_CONNECT");
		IntentFilter filter2 = new IntentFilter("haocai.intent.action.BULETOOTH_UNFIND");
		getActivity().registerReceiver(connectReceiver, filter1);
		getActivity().registerReceiver(unfindReceiver, filter2);
		if (UserManager.isLoggedIn(getActivity())) {
			refreshData();
		}
	}

	/**
	 * 页面数据
	 */
	public void refreshData() {
		// A fresh list and adapter drop every item from earlier loads before page 0 is requested,
		// so onSuccess always fills an empty adapter.
		menuList = new ArrayList<MenuSummaryModel>();
		adapter = new MenuSummaryAdapter2(getActivity(), R.layout.item_summary, menuList);
		menuListView.setAdapter(adapter);
		requestUserPlans(0);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		case R.id.ingredients_btn:
			intent = new Intent(getActivity(), IngredientsActivity.class);
			startActivity(intent);
			break;
		case R.id.makemenu_image_btn:
			if (UserManager.isLoggedIn(getActivity())) {
				intent = new Intent(getActivity(), MakeMenuNamedActivity.class);
				startActivity(intent);
			} else {
				LoginUtil.toLogin(getActivity());
			}
			break;
		case R.id.recommend_btn:
		case R.id.recommend_btn2:
			if (UserManager.isLoggedIn(getActivity())) {
				intent = new Intent(getActivity(), SystemRecommendActivity.class);
				startActivityForResult(intent, 1);
			} else {
				LoginUtil.toLogin(getActivity());
			}

			break;
		case R.id.make_btn:
			if (UserManager.isLoggedIn(getActivity())) {
				intent = new Intent(getActivity(), MakeMenuNamedActivity.class);
				startActivity(intent);
			} else {
				LoginUtil.toLogin(getActivity());
			}
			break;
		case R.id.cook_btn:
			if (UserManager.isLoggedIn(getActivity())) {
				// With no loaded plans only a toast is shown and Bluetooth is never touched.
				if (adapter.getCount() == 0) {
					ToastUtil.show(getActivity(), "您还没有定制美食");
					return;
				}
				try {
					BluetoothHelper mHelper = BluetoothHelper.getInstance(getActivity());
					if (mHelper.isEnabled()) {// 蓝牙已开启
						// isConnected is a static flag on the helper, so a connection made earlier
						// from any screen skips the search.
						if (BluetoothHelper.isConnected) {
							startPlanCooking();
						} else {
							// The dialog stays up until connectReceiver or unfindReceiver
							// dismisses it.
							mHelper.startSearch(true);// 搜索
							showProgressDialog();
						}
					} else {
						// Request code 2 makes onActivityResult start the search once the user
						// agrees to turn Bluetooth on.
						intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(intent, 2);
					}
				} catch (Exception e) {
					// Any exception from the helper is shown to the user as a toast with its
					// message.
					ToastUtil.show(getActivity(), e.getMessage());
					e.printStackTrace();
				}
			} else {
				LoginUtil.toLogin(getActivity());
			}
			break;
		}
	}

	/**
	 * 获取用户定制菜谱
	 */
	private void requestUserPlans(int pagenumber) {

		UserPlanRequest request = new UserPlanRequest();
		Map<String, String> param = new HashMap<String, String>();
		// Callers in this class always pass page 0, so at most one page of 20 plans is requested.
		param.put("pageSize", "20");
		param.put("pageNumber", String.valueOf(pagenumber));
		param.put("token", UserManager.getToken(getActivity()));

		// The signature covers only pageSize, pageNumber and token, because sig is added to the
		// map after signing.
		final String sig = SignUtil.sign(CommonUtils.buildParams(param), "YOUR_SIGN_KEY");
		param.put("sig", sig);
		request.add(param);
		// Code 0 sends the reply to the list branch of onSuccess.
		RequestClient.getInstance(getActivity()).sendRequest(request, this, 0);
	}

	BroadcastReceiver connectReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Fires for any connect broadcast received while registered, and builds the cooking
			// intent from menuList as it stands at that moment.
			startPlanCooking();
		}

	};

	BroadcastReceiver unfindReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so declining the Bluetooth prompt starts no
		// search.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 1:// 定制
				refreshData();
				break;
			case 2:// 开启蓝牙
				try {
					showProgressDialog();
					BluetoothHelper mHelper = BluetoothHelper.getInstance(getActivity());
					mHelper.startSearch(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}

		}
	}

	private void showProgressDialog() {
		if (progressDialog == null)
			progressDialog = new ConnectDialog(getActivity(), R.style.dialog);
		// Reapplied on every call so the dialog cannot be dismissed by touching outside it during
		// a search.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * 跳转到做菜界面
	 */
	final void startPlanCooking() {
		Intent intent;
		intent = new Intent(getActivity(), PlanCookingActivity.class);

		ArrayList<String> ids = new ArrayList<String>();
		ArrayList<String> titles = new ArrayList<String>();
		// ids and titles are filled in the same order, so index i in both lists refers to the same
		// plan.
		for (MenuSummaryModel menu : menuList) {
			ids.add(String.valueOf(menu.getId()));
			titles.add(menu.getTitle());
		}
		intent.putStringArrayListExtra("extra_ids", ids);
		intent.putStringArrayListExtra("extra_titles", titles);

		getActivity().startActivity(intent);
	}

	@Override
	public void onRequestStart(int code) {

	}

	@Override
	public void onSuccess(BaseResponse<?> t, int code) {
		switch (code) {
		case 0:
			List<MenuSummaryModel> result = (List<MenuSummaryModel>) t.getResult();
			// A null or empty result shows the empty layout. A non-empty result replaces the
			// adapter's items and shows the list.
			if (result != null && result.size() > 0) {
				listLayout.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);

				adapter.clear();
				adapter.addItems(result);

			} else {
				listLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 1: // 删除
			// After a successful delete the list and adapter are rebuilt and page 0 is loaded
			// again.
			refreshData();
			break;
		case 2:
			ToastUtil.show(getActivity(), "已收藏");
			break;
		case 3:
			ToastUtil.show(getActivity(), "已取消");
			break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> t, int code) {
		// Only status "S06" switches to the empty layout; any other failure leaves the screen
		// unchanged.
		if (t.getStatus().equals("S06")) {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("菜谱操作");
		// Item id 2 must match the case in onContextItemSelected.
		menu.add(0, 2, 0, "删除");

	}

	/**
	 * 删除定制菜谱
	 */
	private void deletePlan(String id) {
		DelPlanRequest request = new DelPlanRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("mid", id);
		param.put("token", UserManager.getToken(getActivity()));
		final String sig = SignUtil.sign(CommonUtils.buildParams(param), "YOUR_SIGN_KEY");
		param.put("sig", sig);
		request.add(param);
		// Code 1 makes onSuccess reload the list after the delete.
		RequestClient.getInstance(getActivity()).sendRequest(request, this, 1);
	}

	// 上下文菜单点击事件
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case 2:
			// The long-pressed row's position indexes straight into the adapter to get the plan id
			// to delete.
			String id = String.valueOf(adapter.getItem(menuInfo.position).getId());
			deletePlan(id);
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's adapter, and its id is passed as "extra_id".
		MenuSummaryModel menu = (MenuSummaryModel) parent.getItemAtPosition(position);
		final Intent intent = new Intent(getActivity(), MenuDetailActivity.class);
		intent.putExtra("extra_id", menu.getId());
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterForContextMenu(menuListView);
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
		// error is swallowed.
		try {
			getActivity().unregisterReceiver(connectReceiver);
			getActivity().unregisterReceiver(unfindReceiver);
		} catch (Exception e) {
		}
	}

	// Fragment再次可见时重新刷新数据
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the change to visible triggers a reload of page 0; hiding the fragment sends
		// nothing.
		if (!hidden) {
			requestUserPlans(0);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, in addition to any load made from initData. A start after
		// initData skipped refreshData (logged out then) builds the list and its adapter first.
		if (adapter == null) {
			refreshData();
		} else {
			requestUserPlans(0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so analytics records the time this page was visible.
		MobclickAgent.onPageStart("CookingFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CookingFragment");
	}

}
