/*
 * Shows one recipe in detail. The recipe id is read from the "id" argument in onCreate, the recipe
 * info is requested once the view exists, and a successful reply fills the image, ingredient rows
 * and preparation-step rows. The loaded MenuModel is kept so the cook button can pass it to the
 * cooking screen as Gson JSON. The cook button is hidden when the recipe has no preset curve.
 */
package com.android.haocai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.account.UserManager;
import com.android.haocai.activity.CookingMenuActivity;
import com.android.haocai.net.RequestCallback;
import com.android.haocai.net.RequestClient;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.MenuInfoResponseModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.model.ReadyWorkModel;
import com.android.haocai.request.GetMenuInfoRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.CommonUtils;
import com.android.haocai.utils.SignUtil;
import com.android.haocai.weight.LayoutIngredients;
import com.android.haocai.weight.LayoutReadyWork;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 菜谱详细界面
 * 
 */
public class MenuDetailFragment extends BaseFragment implements RequestCallback {

	private String menuId;

	/**
	 * Stays null until the request succeeds; a click before then passes the JSON text null, since
	 * Gson writes a null model that way.
	 */
	private MenuModel menu;

	private ImageView menuImageView;
	private Button cookButton;
	private LinearLayout ingredientsLayout, readyWorkLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// With no arguments menuId stays null, and the request is sent with a null id.
			menuId = bundle.getString("id");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request is sent only after the view is created, because the reply writes into the
		// views.
		requestMenuInfo(menuId);
	}

	@Override
	protected void initLayout() {
		setContentLayout(R.layout.fragment_detailmenu);
	}

	@Override
	protected void initViews() {
		menuImageView = (ImageView) findView(R.id.menu_iv);
		ingredientsLayout = (LinearLayout) findView(R.id.ml_ingredients);
		readyWorkLayout = (LinearLayout) findView(R.id.ml_readywork);
		cookButton = (Button) findView(R.id.menu_cook_btn);
	}

	@Override
	protected void initListeners() {
		cookButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		case R.id.menu_cook_btn:
			Gson gson = new Gson();
			intent = new Intent(getActivity(), CookingMenuActivity.class);
			// The whole model, not just its id, goes to the cooking screen as a JSON string.
			intent.putExtra("extra_menu", gson.toJson(menu));
			startActivity(intent);
		}
	}

	/**
	 * 显示菜谱详情
	 */
	private void showMenu(MenuModel menu) {
		if (menu == null)
			return;
		CommonUtils.loadImage(getActivity(), menuImageView, menu.getPic());
		addIngredients(menu.getIngredientList());
		addReadyWorks(menu.getStepList());

		// The button is hidden when the curve is null or exactly "[]". Nothing in this class shows
		// it again.
		if (menu.getCurve() == null || menu.getCurve().equals("[]")) {// 无预设流程不能菜谱烹饪
			cookButton.setVisibility(View.GONE);
		}
	}

	private void addIngredients(Collection<IngredientModel> collection) {
		// Rows are added to whatever the layout already holds; nothing clears it first.
		for (IngredientModel model : collection) {
			LayoutIngredients item = new LayoutIngredients(getActivity(), null);
			item.setData(model.getName(), model.getQuantity());
			ingredientsLayout.addView(item);
		}
	}

	private void addReadyWorks(Collection<ReadyWorkModel> collection) {
		for (ReadyWorkModel model : collection) {
			LayoutReadyWork item = new LayoutReadyWork(getActivity(), null);
			item.setData(model);
			readyWorkLayout.addView(item);
		}
	}

	/**
	 * 菜谱详细
	 */
	private void requestMenuInfo(String id) {
		GetMenuInfoRequest request = new GetMenuInfoRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("id", id);
		param.put("token", UserManager.getToken(getActivity()));
		// The signature covers id and token only, since sig is added after signing.
		final String sig = SignUtil.sign(CommonUtils.buildParams(param), "YOUR_SIGN_KEY");
		param.put("sig", sig);
		request.add(param);
		RequestClient.getInstance(getActivity()).sendRequest(request, this, 0);
	}

	@Override
	public void onRequestStart(int id) {

	}

	@Override
	public void onSuccess(BaseResponse<?> t, int code) {
		MenuInfoResponseModel response = (MenuInfoResponseModel) t.getResult();
		// The code is not checked because this fragment sends only one request type.
		menu = response.getMenuInfo().getMenu();
		showMenu(menu);
	}

	@Override
	public void onFailure(BaseResponse<?> t, int code) {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MenuDetailFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MenuDetailFragment");
	}
}
