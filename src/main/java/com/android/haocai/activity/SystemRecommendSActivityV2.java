/*
 * Shows a page of up to six suggested menus in fixed slots, plus a pull-out panel listing the
 * menus already in the user's plan, and fills both from signed POST requests. Every request goes
 * through RequestSender with this activity as the callback. The integer request id sent with each
 * request picks the branch in onSuccess: 0 for suggestions, 2 for add, 3 for remove, 4 for the
 * plan list and 5 for delete. Ticking a slot's checkbox adds or removes that menu from the plan,
 * and a successful reply reloads the plan list, so the count badge and the panel follow the plan.
 * The suggestedMenus list is shared by the slot binding, checkbox and detail handlers.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.MenuSummaryAdapter;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.SuggestionResponseModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.AddPlanRequest;
import com.android.haocai.request.DelPlanRequest;
import com.android.haocai.request.SuggestionRequest;
import com.android.haocai.request.UserPlanRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the buttons, slots and checkboxes through the inherited onClick,
 * and as the ResponseCallback for every request it sends.
 */
public class SystemRecommendSActivityV2 extends BaseActivity implements
		ResponseCallback {
	private LinearLayout systemPanel;
	/**
	 * The add, remove and plan-list requests check this for null and show a login message instead
	 * of sending. Suggestion requests read the token afresh each time.
	 */
	private String token = null;
	private Button refreshButton;
	private Button backButton;
	/**
	 * Mirrors whether planPanel is hidden. The plan icon flips it and a tap on the panel sets it
	 * back to true, so the flag and the visibility must change together.
	 */
	private boolean planPanelHidden = true;
	private ImageButton planIcon;
	private TextView planCountText;
	private RelativeLayout planPanel;
	private TextView planTitleText;
	private ListView planListView;
	private RelativeLayout slotPanel1, slotPanel2, slotPanel3, slotPanel4,
			slotPanel5, slotPanel6;
	private ImageView slotImage1, slotImage2, slotImage3, slotImage4,
			slotImage5, slotImage6;
	private TextView slotTitle1, slotTitle2, slotTitle3, slotTitle4,
			slotTitle5, slotTitle6;
	private TextView slotStepCount1, slotStepCount2, slotStepCount3,
			slotStepCount4, slotStepCount5, slotStepCount6;
	private ImageView slotCheck1, slotCheck2, slotCheck3, slotCheck4,
			slotCheck5, slotCheck6;
	/**
	 * Index i is shown in slot i+1 (0..5). It stays null until the first suggestion response; the
	 * slots stay invisible until then, so no slot click reaches it before.
	 */
	private List<MenuSummaryModel> suggestedMenus;
	/**
	 * Ids of menus already in the plan. Each suggestion reply replaces this list and uses it to
	 * pre-tick matching suggestions, and a refresh empties it before the new page arrives.
	 */
	private List<Integer> planMenuIds;
	/**
	 * Menus from the first plan-list page, set by the request-id 4 reply and null until then.
	 */
	private List<MenuSummaryModel> planMenus;
	/**
	 * The suggestion page to request, starting at 0. Each refresh press moves to the next page, so
	 * the first press asks for page 1.
	 */
	private int suggestionPage = 0;
	private LoadingDialog loadingDialog;

	@Override
	protected void initTitle() {
		hideLoading();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_system_recommand2);
		// The token is taken only here, so a login after this point is not seen by the plan
		// requests.
		token = UserInfoCache.getToken(this);
	}

	@Override
	protected void initViews() {
		systemPanel = (LinearLayout) findViewById(R.id.system_panel2);
		refreshButton = (Button) findViewById(R.id.help);
		backButton = (Button) findViewById(R.id.back);
		planIcon = (ImageButton) findViewById(R.id.plan_icon);
		planCountText = (TextView) findViewById(R.id.count_view);
		planPanel = (RelativeLayout) findViewById(R.id.selected_menus_panel);
		planTitleText = (TextView) findViewById(R.id.plan_title);
		loadingDialog = new LoadingDialog(this);
		planListView = (ListView) findViewById(R.id.menu_list);
		slotPanel1 = (RelativeLayout) findViewById(R.id.collect_menu_panel1);
		slotPanel2 = (RelativeLayout) findViewById(R.id.collect_menu_panel2);
		slotPanel3 = (RelativeLayout) findViewById(R.id.collect_menu_panel3);
		slotPanel4 = (RelativeLayout) findViewById(R.id.collect_menu_panel4);
		slotPanel5 = (RelativeLayout) findViewById(R.id.collect_menu_panel5);
		slotPanel6 = (RelativeLayout) findViewById(R.id.collect_menu_panel6);
		slotImage1 = (ImageView) findViewById(R.id.collect_menu_imageview1);
		slotImage2 = (ImageView) findViewById(R.id.collect_menu_imageview2);
		slotImage3 = (ImageView) findViewById(R.id.collect_menu_imageview3);
		slotImage4 = (ImageView) findViewById(R.id.collect_menu_imageview4);
		slotImage5 = (ImageView) findViewById(R.id.collect_menu_imageview5);
		slotImage6 = (ImageView) findViewById(R.id.collect_menu_imageview6);
		slotTitle1 = (TextView) findViewById(R.id.collect_menu_textview1);
		slotTitle2 = (TextView) findViewById(R.id.collect_menu_textview2);
		slotTitle3 = (TextView) findViewById(R.id.collect_menu_textview3);
		slotTitle4 = (TextView) findViewById(R.id.collect_menu_textview4);
		slotTitle5 = (TextView) findViewById(R.id.collect_menu_textview5);
		slotTitle6 = (TextView) findViewById(R.id.collect_menu_textview6);
		slotStepCount1 = (TextView) findViewById(R.id.cook_step_textview1);
		slotStepCount2 = (TextView) findViewById(R.id.cook_step_textview2);
		slotStepCount3 = (TextView) findViewById(R.id.cook_step_textview3);
		slotStepCount4 = (TextView) findViewById(R.id.cook_step_textview4);
		slotStepCount5 = (TextView) findViewById(R.id.cook_step_textview5);
		slotStepCount6 = (TextView) findViewById(R.id.cook_step_textview6);
		slotCheck1 = (ImageView) findViewById(R.id.collect_menu_checkbox1);
		slotCheck2 = (ImageView) findViewById(R.id.collect_menu_checkbox2);
		slotCheck3 = (ImageView) findViewById(R.id.collect_menu_checkbox3);
		slotCheck4 = (ImageView) findViewById(R.id.collect_menu_checkbox4);
		slotCheck5 = (ImageView) findViewById(R.id.collect_menu_checkbox5);
		slotCheck6 = (ImageView) findViewById(R.id.collect_menu_checkbox6);
		suggestionPage = 0;
	}

	@Override
	protected void bindListeners() {
		refreshButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		systemPanel.setOnClickListener(this);
		planPanel.setOnClickListener(this);
		planIcon.setOnClickListener(this);
		slotPanel1.setOnClickListener(this);
		slotPanel2.setOnClickListener(this);
		slotPanel3.setOnClickListener(this);
		slotPanel4.setOnClickListener(this);
		slotPanel5.setOnClickListener(this);
		slotPanel6.setOnClickListener(this);
		slotCheck1.setOnClickListener(this);
		slotCheck2.setOnClickListener(this);
		slotCheck3.setOnClickListener(this);
		slotCheck4.setOnClickListener(this);
		slotCheck5.setOnClickListener(this);
		slotCheck6.setOnClickListener(this);
		planListView.setOnItemClickListener(new SystemRecommendItemClickListener(this));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initAdapter() {
		// Starts empty so the list exists before the first suggestion reply replaces it. Both
		// loads below use loadingDialog and the plan views, so initViews must have run first.
		planMenuIds = new ArrayList<Integer>();
		loadSuggestions(suggestionPage);
		loadPlanMenus(0);
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first; ids not listed below fall through to default and
		// do nothing here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.help:
			// The slots keep showing their old menus until the reply for the new page rebinds
			// them.
			suggestionPage++;
			planMenuIds = new ArrayList<Integer>();
			loadSuggestions(suggestionPage);
			break;
		// Checkbox n maps to list index n-1, matching the slot order in updateSlots.
		case R.id.collect_menu_checkbox1:
			toggleMenuChecked(slotCheck1, 0);
			break;
		case R.id.collect_menu_checkbox2:
			toggleMenuChecked(slotCheck2, 1);
			break;
		case R.id.collect_menu_checkbox3:
			toggleMenuChecked(slotCheck3, 2);
			break;
		case R.id.collect_menu_checkbox4:
			toggleMenuChecked(slotCheck4, 3);
			break;
		case R.id.collect_menu_checkbox5:
			toggleMenuChecked(slotCheck5, 4);
			break;
		case R.id.collect_menu_checkbox6:
			toggleMenuChecked(slotCheck6, 5);
			break;
		case R.id.collect_menu_panel1:
			openMenuDetail(0);
			break;
		case R.id.collect_menu_panel2:
			openMenuDetail(1);
			break;
		case R.id.collect_menu_panel3:
			openMenuDetail(2);
			break;
		case R.id.collect_menu_panel4:
			openMenuDetail(3);
			break;
		case R.id.collect_menu_panel5:
			openMenuDetail(4);
			break;
		case R.id.collect_menu_panel6:
			openMenuDetail(5);
			break;
		// A tap on the outer panel leaves the page the same way the back button does.
		case R.id.system_panel2:
			onBackPressed();
			break;
		case R.id.plan_icon:
			// Opening the panel also reloads the first plan page so it shows current contents;
			// closing it only hides it.
			if (planPanelHidden) {
				planPanel.setVisibility(View.VISIBLE);
				loadPlanMenus(0);
				planPanelHidden = false;
			} else {
				planPanel.setVisibility(View.GONE);
				planPanelHidden = true;
			}
			break;
		// A tap on the open panel's own background closes it.
		case R.id.selected_menus_panel:
			planPanel.setVisibility(View.GONE);
			planPanelHidden = true;
			break;
		default:
			break;
		}
	}

	/**
	 * 获取推荐的菜谱
	 */
	private void loadSuggestions(int pageNumber) {
		// The reply, success or failure, dismisses this dialog.
		loadingDialog.show();
		SuggestionRequest request = new SuggestionRequest();
		Map<String, String> map = new HashMap<String, String>();
		// Six per page, one for each slot; updateSlots shows no more than six.
		map.put("pageSize", "6");
		map.put("pageNumber", pageNumber + "");
		map.put("token", UserInfoCache.getToken(this));
		// The signature is computed over the query string of the three entries above, before sig
		// itself is put in the map. Every request in this class follows the same pattern.
		map.put("sig", com.android.haocai.utils.SignUtils.sign(
				AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
		request.add(map);
		// Request id 0 routes the reply to the suggestion branch of onSuccess.
		RequestSender.getInstance(this).sendPost(request, this, 0);
	}

	/**
	 * 删除菜谱辑
	 */
	private void removePlanMenu(String id) {
		// Without a token nothing is sent and only a login message is shown.
		if (token != null) {
			loadingDialog.show();
			DelPlanRequest request = new DelPlanRequest();
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", id);
			map.put("token", token);
			map.put("sig", com.android.haocai.utils.SignUtils.sign(
					AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
			request.add(map);
			// Id 3: a successful remove reloads the plan list.
			RequestSender.getInstance(this).sendPost(request, this, 3);
		} else {
			ToastUtils.showToast(getApplicationContext(),
					getString(R.string.error_need_login));
		}
	}

	/**
	 * 添加菜谱辑
	 */
	private void addPlanMenu(String id) {
		if (token != null) {
			loadingDialog.show();
			AddPlanRequest request = new AddPlanRequest();
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", id);
			map.put("token", token);
			map.put("sig", com.android.haocai.utils.SignUtils.sign(
					AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
			request.add(map);
			// Id 2: a successful add reloads the plan list.
			RequestSender.getInstance(this).sendPost(request, this, 2);
		} else {
			ToastUtils.showToast(getApplicationContext(),
					getString(R.string.error_need_login));
		}
	}

	/**
	 * 获取用户菜谱
	 */
	private void loadPlanMenus(int pageNumber) {
		if (token != null) {
			// The plan title shows progress until the id-4 reply replaces it; no loading dialog is
			// shown for this request.
			planTitleText.setText("正在刷新......");
			UserPlanRequest request = new UserPlanRequest();
			Map<String, String> map = new HashMap<String, String>();
			// Up to 20 plan menus per page; every caller in this class asks for page 0.
			map.put("pageSize", "20");
			map.put("pageNumber", String.valueOf(pageNumber));
			map.put("token", token);
			map.put("sig", com.android.haocai.utils.SignUtils.sign(
					AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
			request.add(map);
			RequestSender.getInstance(this).sendPost(request, this, 4);
		} else {
			planTitleText.setText(getString(R.string.error_need_login));
			// Without a login the count badge is hidden.
			planCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes a menu from the plan and reports progress in the plan title rather than the loading
	 * dialog. The id-5 reply reloads the plan list.
	 */
	void deletePlanMenu(String id) {
		planTitleText.setText("正在删除请稍候......");
		DelPlanRequest request = new DelPlanRequest();
		Map<String, String> map = new HashMap<String, String>();
		map.put("mid", id);
		map.put("token", token);
		map.put("sig", com.android.haocai.utils.SignUtils.sign(
				AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
		request.add(map);
		RequestSender.getInstance(this).sendPost(request, this, 5);
	}

	/**
	 * 绑定槽值
	 * @param pic
	 * @param flag
	 * @param title
	 * @param stepCount
	 */
	private void bindSlot(ImageView pic, ImageView flag, TextView title,
			TextView stepCount, int position) {
		// The position indexes suggestedMenus and must be below its size; updateSlots passes only
		// indexes it has checked against the size.
		AppUtils.loadSmallImage(getApplicationContext(), pic, suggestedMenus.get(position).getPic());
		// The check icon follows the model's flag, which the suggestion reply sets for menus
		// already in the plan.
		if (suggestedMenus.get(position).isChecked()) {
			flag.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_panel_checked));
		} else {
			flag.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_panel_unchecked));
		}
		title.setText(suggestedMenus.get(position).getTitle());
		// The step count is formatted into the cook_step_count string.
		stepCount.setText(getString(R.string.cook_step_count,
				suggestedMenus.get(position).getStepNum()));
	}

	/**
	 * For n suggestions (n from 0 to 6), shows and binds the first n slot panels and makes the
	 * rest INVISIBLE so the grid keeps its shape. For example, 4 menus show panels 1 to 4 and hide
	 * 5 and 6. Any other size leaves all panels as they were.
	 */
	private void updateSlots() {
		if (suggestedMenus.size() == 6) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.VISIBLE);
			slotPanel3.setVisibility(View.VISIBLE);
			slotPanel4.setVisibility(View.VISIBLE);
			slotPanel5.setVisibility(View.VISIBLE);
			slotPanel6.setVisibility(View.VISIBLE);
			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
			bindSlot(slotImage2, slotCheck2, slotTitle2, slotStepCount2, 1);
			bindSlot(slotImage3, slotCheck3, slotTitle3, slotStepCount3, 2);
			bindSlot(slotImage4, slotCheck4, slotTitle4, slotStepCount4, 3);
			bindSlot(slotImage5, slotCheck5, slotTitle5, slotStepCount5, 4);
			bindSlot(slotImage6, slotCheck6, slotTitle6, slotStepCount6, 5);
		} else if (suggestedMenus.size() == 5) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.VISIBLE);
			slotPanel3.setVisibility(View.VISIBLE);
			slotPanel4.setVisibility(View.VISIBLE);
			slotPanel5.setVisibility(View.VISIBLE);
			// Hidden slots keep their earlier content, but INVISIBLE views take no clicks, so
			// their old index is never used.
			slotPanel6.setVisibility(View.INVISIBLE);

			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
			bindSlot(slotImage2, slotCheck2, slotTitle2, slotStepCount2, 1);
			bindSlot(slotImage3, slotCheck3, slotTitle3, slotStepCount3, 2);
			bindSlot(slotImage4, slotCheck4, slotTitle4, slotStepCount4, 3);
			bindSlot(slotImage5, slotCheck5, slotTitle5, slotStepCount5, 4);
		} else if (suggestedMenus.size() == 4) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.VISIBLE);
			slotPanel3.setVisibility(View.VISIBLE);
			slotPanel4.setVisibility(View.VISIBLE);
			slotPanel5.setVisibility(View.INVISIBLE);
			slotPanel6.setVisibility(View.INVISIBLE);
			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
			bindSlot(slotImage2, slotCheck2, slotTitle2, slotStepCount2, 1);
			bindSlot(slotImage3, slotCheck3, slotTitle3, slotStepCount3, 2);
			bindSlot(slotImage4, slotCheck4, slotTitle4, slotStepCount4, 3);
		} else if (suggestedMenus.size() == 3) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.VISIBLE);
			slotPanel3.setVisibility(View.VISIBLE);
			slotPanel4.setVisibility(View.INVISIBLE);
			slotPanel5.setVisibility(View.INVISIBLE);
			slotPanel6.setVisibility(View.INVISIBLE);
			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
			bindSlot(slotImage2, slotCheck2, slotTitle2, slotStepCount2, 1);
			bindSlot(slotImage3, slotCheck3, slotTitle3, slotStepCount3, 2);
		} else if (suggestedMenus.size() == 2) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.VISIBLE);
			slotPanel3.setVisibility(View.INVISIBLE);
			slotPanel4.setVisibility(View.INVISIBLE);
			slotPanel5.setVisibility(View.INVISIBLE);
			slotPanel6.setVisibility(View.INVISIBLE);
			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
			bindSlot(slotImage2, slotCheck2, slotTitle2, slotStepCount2, 1);
		} else if (suggestedMenus.size() == 1) {
			slotPanel1.setVisibility(View.VISIBLE);
			slotPanel2.setVisibility(View.INVISIBLE);
			slotPanel3.setVisibility(View.INVISIBLE);
			slotPanel4.setVisibility(View.INVISIBLE);
			slotPanel5.setVisibility(View.INVISIBLE);
			slotPanel6.setVisibility(View.INVISIBLE);
			bindSlot(slotImage1, slotCheck1, slotTitle1, slotStepCount1, 0);
		} else if (suggestedMenus.size() == 0) {
			slotPanel1.setVisibility(View.INVISIBLE);
			slotPanel2.setVisibility(View.INVISIBLE);
			slotPanel3.setVisibility(View.INVISIBLE);
			slotPanel4.setVisibility(View.INVISIBLE);
			slotPanel5.setVisibility(View.INVISIBLE);
			slotPanel6.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 打开菜谱详情页面
	 * @param itemId
	 */
	private void openMenuDetail(int itemId) {
		// Opens the detail screen for the menu in the given slot, passing that menu's id as
		// extra_id.
		Intent intent = new Intent(getApplicationContext(),
				MenuDetailActivity.class);
		intent.putExtra("extra_id", suggestedMenus.get(itemId)
				.getId());
		startActivity(intent);
	}

	/**
	 * 勾选或删除
	 * @param checkbox
	 * @param itemId
	 */
	private void toggleMenuChecked(ImageView checkbox, int itemId) {
		// The icon and the model's flag flip at once, before the server replies; only a successful
		// reply triggers the plan-list reload.
		if (suggestedMenus.get(itemId).isChecked()) {
			removePlanMenu(suggestedMenus.get(itemId).getId() + "");
			checkbox.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_panel_unchecked));
			suggestedMenus.get(itemId).setChecked(false);
		} else {
			addPlanMenu(suggestedMenus.get(itemId).getId() + "");
			checkbox.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_panel_checked));
			suggestedMenus.get(itemId).setChecked(true);
		}
	}

	@Override
	public void onRequestStart(int requestId) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestId) {
		// Every reply closes the loading dialog, including plan-list replies that never opened it.
		loadingDialog.dismiss();
		switch (requestId) {
		case 0:
			SuggestionResponseModel suggestionResponseModel = (SuggestionResponseModel) response
					.getResult();
			// The reply carries both this page's menus and the ids already in the plan. For
			// example, if the plan ids contain 12 and the page holds menus 12 and 30, the slot
			// showing 12 starts ticked and the one showing 30 does not.
			planMenuIds = suggestionResponseModel.getPlanMids();
			suggestedMenus = suggestionResponseModel.getMenus();
			for (MenuSummaryModel menuSummaryModel : suggestedMenus) {
				if (planMenuIds.contains(menuSummaryModel.getId())) {
					menuSummaryModel.setChecked(true);
				}
			}
			// The slots are rebound only after the flags are set, so the ticks match the plan.
			updateSlots();
			loadingDialog.dismiss();
			break;
		case 2:
			loadPlanMenus(0);
			break;
		case 3:
			loadPlanMenus(0);
			break;
		case 4:
			// The result is cast to a list of summaries; null or empty means the plan has no
			// menus.
			planMenus = (List<MenuSummaryModel>) response.getResult();
			if (planMenus != null && planMenus.size() > 0) {
				planListView.setVisibility(View.VISIBLE);
				// With 3 menus, the badge reads 3 and the title is count_of_menus formatted with
				// 3.
				String size = planMenus.size() + "";
				planCountText.setText(size);
				MenuSummaryAdapter adapter = new MenuSummaryAdapter(planMenus,
						getApplicationContext());
				planTitleText.setText(String.format(getString(R.string.count_of_menus),
						planMenus.size()));
				planListView.setAdapter(adapter);
			} else {
				// The empty case resets the badge to 0 and hides the list instead of leaving an
				// earlier adapter on screen.
				planCountText.setText("0");
				planTitleText.setText("当前计划中没有菜谱～");
				planListView.setVisibility(View.GONE);
			}
			break;
		case 5:
			loadPlanMenus(0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestId) {
		loadingDialog.dismiss();
		// Shows the message mapped from the response status, whatever the request id.
		ErrorMessages.showError(this, response.getStatus());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking reports this screen as SystemRecommendActivity. onPause ends the same page
		// name, so the two strings must stay equal.
		MobclickAgent.onPageStart("SystemRecommendActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SystemRecommendActivity");
		MobclickAgent.onPause(this);
	}
}
