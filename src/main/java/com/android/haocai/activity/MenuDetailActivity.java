/*
 * Shows one recipe and lets the signed-in user collect it, like it, plan it, share it, add its
 * ingredients to the local basket and start cooking it over Bluetooth. onCreate sends four loads,
 * each tagged with a request code, and onSuccess dispatches every reply by that code. The loading
 * dialog stays up until the info, sample, plan and comment replies have each set their loaded
 * flag. Clicks send signed requests and change collected, liked or inPlan only when the reply
 * succeeds. Scroll offsets measured after the window gains focus decide where the author avatar
 * sits, how large it is and which bottom tab icon is highlighted.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.haocai.R;
import com.android.haocai.adapter.CommentAdapter2;
import com.android.haocai.adapter.MenuSampleAdapter;
import com.android.haocai.adapter.MenuSummaryAdapter;
import com.android.haocai.config.ApiUrls;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.IngredientDao;
import com.android.haocai.model.CommentModel;
import com.android.haocai.model.CurveModel;
import com.android.haocai.model.CurveStepModel;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.MenuInfoResponseModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.model.MenuSampleModel;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.ReadyWorkModel;
import com.android.haocai.model.ShareBonusModel;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.AddCollectRequest;
import com.android.haocai.request.AddPlanRequest;
import com.android.haocai.request.CancelLikeRequest;
import com.android.haocai.request.DelCollectRequest;
import com.android.haocai.request.DelPlanRequest;
import com.android.haocai.request.GetMenuInfoRequest;
import com.android.haocai.request.GetMenuSampleRequest;
import com.android.haocai.request.GethotCommentsRequest;
import com.android.haocai.request.IsLikeRequest;
import com.android.haocai.request.ShareBonusRequest;
import com.android.haocai.request.UserPlanRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BleConnector;
import com.android.haocai.utils.CookingIdStore;
import com.android.haocai.utils.DensityUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.LoginNavigator;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.view.BonusDialog;
import com.android.haocai.view.HeaderHeightListener;
import com.android.haocai.view.MyListView;
import com.android.haocai.view.MyScrollView;
import com.android.haocai.weight.HorizontalListView;
import com.android.haocai.weight.LayoutIngredients;
import com.android.haocai.weight.LayoutReadyWork;
import com.android.haocai.weight.LineView;
import com.android.haocai.weight.ScanProgressDialog;
import com.android.haocai.weight.VerticalLineView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜谱详情页面，管理菜谱详情，标签切换，点击切换的部分，对食材，制作方法等内容显示、及相关的的点赞、收藏、添加购物车、
 * 活动加入计划、单独加入计划、跳转菜谱制作步骤页面，分享到SNS平台，添加评论跳转发表页面，切换步骤等操作的全部管理
 */

public class MenuDetailActivity extends BaseActivity implements ResponseCallback,
		HeaderHeightListener {
	LinearLayout topLayout;
	/**
	 * Hot comments from the code 10 reply; null when that reply carried none.
	 */
	private List<CommentModel> comments;
	// 屏幕滑动状态1、图片信息的模块2、描述的模块3、图标跟其他信息的模块4、底部的模块；
	int stepScrollStart;
	// 描述模块据顶部的偏移量
	int descriptionTopOffset;
	// 底布局的滚动控制；
	MyScrollView scrollView;
	// 标题栏部分
	private ImageButton backButton;
	/**
	 * The gap between the previous and next step buttons sets each step label's width in
	 * addStepViews, and also how far one click scrolls the label strip.
	 */
	private ImageButton nextStepButton;
	private ImageButton prevStepButton;
	// 底部菜谱计划的取消按钮跟整理部分；
	private ImageButton toggleButton;
	/**
	 * Shows how many menus the user's plan holds; hidden when no token is held.
	 */
	private TextView planCountView;
	private LineView curveView;
	private VerticalLineView verticalLineView;
	/**
	 * Although bound to tv_menu_share, this starts the add-to-plan and Bluetooth scan flow in
	 * onClick, not sharing.
	 */
	private TextView cookButton;
	// 菜谱的照片以及其他信息
	private ImageView photoView;
	private TextView titleView;
	private ImageView avatarView;
	// 记录作者的用户数据信息；
	private UserInfoModel owner;
	private TextView cookNumView;
	private TextView stepNumView;
	private TextView descriptionView;
	private ImageView shareButton;
	private ImageView collectButton;
	private ImageView likeView;
	private LinearLayout ingredientLayout;
	private LinearLayout readyWorkContainer;
	private LinearLayout learnLayout;
	private LinearLayout commentLayout;
	// 步骤所有的课程表与垂直的分割线；
	LinearLayout curveContainer;
	private LinearLayout ingredientsContainer;
	private HorizontalScrollView curveScrollView;
	private HorizontalScrollView stepScrollView;
	private MenuSampleAdapter sampleAdapter;
	// 头像管理部分；
	private LinearLayout avatarContainer;
	private LinearLayout floatContainer;
	private LinearLayout avatarHolder;
	/**
	 * avatarMaxSize and avatarMinSize are the measured heights of the inline and floating avatar
	 * views, and avatarTargetTop is the scroll offset where shrinking starts; all three are set in
	 * onWindowFocusChanged and are 0 before that.
	 */
	private int avatarMaxSize;
	private int avatarMinSize;
	private int avatarTargetTop;
	private ImageView floatingAvatarView;
	/**
	 * Layout params of avatarView, taken in bindListeners and changed in place on every resize,
	 * then reapplied with setLayoutParams.
	 */
	private LinearLayout.LayoutParams avatarParams;
	// 菜谱中部底部的各个导航按钮；
	private ImageView tab0Icon;
	private ImageView tab1Icon;
	private ImageView tab2Icon;
	private ImageView tab3Icon;
	// 所有热门评论的显示，跟列表的显示；
	private MyListView commentListView;
	private TextView commentCountView;
	// 加入菜谱计划，点击显示其他菜谱，读取底部的信息；
	private TextView planButton;
	// 底部的成功与失败信息设置部分；
	private TextView statusView;
	private TextView noSampleView;
	private TextView noCommentView;
	// 步骤培训的最底部布局；
	private RelativeLayout planPanel;
	// 所有的容器信息；
	RelativeLayout toolbarLayout;
	LinearLayout curveSection;
	LinearLayout sampleSection;
	// 自定义的显示课程表与样板课程条目的信息布局；
	private HorizontalListView sampleListView;
	// 底部课程表的列表显示信息；
	private ListView planListView;
	// 所有的加载网络时候那出现的信息控制；
	private LoadingDialog loadingDialog;
	/**
	 * Created on the first scan and reused for later scans.
	 */
	ScanProgressDialog progressDialog;

	/**
	 * Set by bindMenuInfo from the code 0 reply; most click cases read its id, so they depend on
	 * that reply having arrived.
	 */
	private MenuModel menu;
	// 记录所有的菜谱信息控制
	private boolean collected;
	private boolean liked;
	private boolean inPlan;
	/**
	 * The user's planned menus from the code 11 reply; also fed to the plan list adapter.
	 */
	List<MenuSummaryModel> planMenus;
	/**
	 * Path of the JPEG written by saveShareImage; null means the share carries no image.
	 */
	private String shareImagePath = null;
	// 蓝牙的控制部分
	private BleConnector bluetoothHelper;
	// 当前步骤的索引
	private int stepIndex;
	// token数据的获取
	String token = null;
	// 扫描计划更改
	boolean resetScanOnResume = false;

	/**
	 * Set once bluetoothHelper.start() has run, so later scans only restart the timeout check;
	 * cleared in onResume when resetScanOnResume is set.
	 */
	private boolean scanStarted = false;

	/**
	 * Sends the four first loads with codes 0, 5, 10 and 11; their replies set the four flags that
	 * dismissLoadingIfReady waits for. With no extra_id, the id sent is "-1".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			String menuId = String.valueOf(intent.getIntExtra(
					"extra_id", -1));
			this.loadMenuInfo(menuId);
			this.loadMenuSamples(menuId, 0);
			this.loadHotComments(menuId);
			this.loadUserPlans(0);
		}
	}

	@Override
	protected void initData() {
		hideLoading();

	}

	/**
	 * Mirrors inPlan on the plan button text; onSuccess codes 3, 4 and 33 set the same text
	 * directly.
	 */
	private void updatePlanButton() {
		if (inPlan) {
			planButton.setText(getString(R.string.remove_from_plan));
		} else {
			planButton.setText(getString(R.string.add_to_plan));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_menu_detail);
	}

	// 界面上所有的控件的点击，修改，图片加载，菜谱展示列表的默认的话信息加载；

	@Override
	protected void initViews() {
		cookButton = (TextView) findViewById(R.id.tv_menu_share);
		// 顶部的没有菜谱显示的布局；
		noSampleView = (TextView) findViewById(R.id.tv_nosample);
		noCommentView = (TextView) findViewById(R.id.tv_menu_nocomment);
		// 返回上一级页面的控件；
		backButton = (ImageButton) findViewById(R.id.ibtn_back);
		// 菜谱计划里面的列表币异常显示控件
		planPanel = (RelativeLayout) findViewById(R.id.rl_sample_panel);
		planListView = (ListView) findViewById(R.id.lv_sample_plans);
		statusView = (TextView) findViewById(R.id.tv_sample_status);
		// 底部菜谱详情里面的切换控件
		tab0Icon = (ImageView) findViewById(R.id.iv_menu_tabbar_tab0_icon);
		tab1Icon = (ImageView) findViewById(R.id.iv_menu_tabbar_tab1_icon);
		tab2Icon = (ImageView) findViewById(R.id.iv_menu_tabbar_tab2_icon);
		tab3Icon = (ImageView) findViewById(R.id.iv_menu_tabbar_tab3_icon);
		// 添加菜谱计划
		planButton = (TextView) findViewById(R.id.btn_add_to_plan);
		// 顶部菜谱的步骤数目管理；
		stepNumView = (TextView) findViewById(R.id.tv_menu_stepnum);
		// 头像的浮层
		floatingAvatarView = (ImageView) findViewById(R.id.iv_menu_avatar_float);
		scrollView = (MyScrollView) findViewById(R.id.sv_menu);
		avatarContainer = (LinearLayout) findViewById(R.id.ll_menu_avatar_container);
		floatContainer = (LinearLayout) findViewById(R.id.ll_menu_avatar_floating_container);
		avatarHolder = (LinearLayout) findViewById(R.id.ll_menu_avatar_holder);
		loadingDialog = new LoadingDialog(this);
		// 菜谱顶部的菜谱图片、图片的标题、顶部图片的描述、制作的次数修改
		photoView = (ImageView) findViewById(R.id.iv_photo);
		titleView = (TextView) findViewById(R.id.tv_title);
		avatarView = (ImageView) findViewById(R.id.iv_menu_avatar);
		cookNumView = (TextView) findViewById(R.id.tv_menu_cooknum);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		collectButton = (ImageView) findViewById(R.id.iv_collect);
		likeView = (ImageView) findViewById(R.id.iv_menu_like);
		curveContainer = (LinearLayout) findViewById(R.id.ll_menu_curve);
		ingredientLayout = (LinearLayout) findViewById(R.id.ll_read_work);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		topLayout = (LinearLayout) findViewById(R.id.ll_menu_top);
		toolbarLayout = (RelativeLayout) findViewById(R.id.ll_menu_toolbar);
		ingredientsContainer = (LinearLayout) findViewById(R.id.ll_menu_ingredients);
		curveSection = (LinearLayout) findViewById(R.id.ll_menu_curve_section);
		sampleSection = (LinearLayout) findViewById(R.id.ll_menu_sample_section);
		sampleListView = (HorizontalListView) findViewById(R.id.lv_menu_sample);
		readyWorkContainer = (LinearLayout) findViewById(R.id.ll_menu_readywork);
		learnLayout = (LinearLayout) findViewById(R.id.ll_menu_learn);
		commentCountView = (TextView) findViewById(R.id.tv_menu_commentnum);
		curveView = (LineView) findViewById(R.id.cv_menu_steps);
		stepScrollView = (HorizontalScrollView) findViewById(R.id.hsv_menu);
		curveScrollView = (HorizontalScrollView) findViewById(R.id.hsv_curve);
		prevStepButton = (ImageButton) findViewById(R.id.ibtn_menu_stepprv);
		nextStepButton = (ImageButton) findViewById(R.id.ibtn_menu_stepnxt);
		verticalLineView = (VerticalLineView) findViewById(R.id.vlv_menu);
		commentListView = (MyListView) findViewById(R.id.lv_menu_comment);
		toggleButton = (ImageButton) findViewById(R.id.ibtn_toggle);
		planCountView = (TextView) findViewById(R.id.tv_plan_count);
		readToken();
		// Stays up until dismissLoadingIfReady sees all four loads done, or until any request
		// fails.
		loadingDialog.show();
	}

	/** Again on resume, so that logging in from this screen takes effect on it. */
	private void readToken() {
		token = UserInfoCache.getToken(this);
		// A token shorter than 10 characters counts as not logged in.
		if (token.length() < 10) {
			token = null;
		}
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		backButton.setOnClickListener(this);
		cookButton.setOnClickListener(this);
		scrollView.setOnScrollListener(this);
		// Cached here so the scroll handlers can resize the avatar without fetching its params
		// again.
		avatarParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
		tab0Icon.setOnClickListener(this);
		tab1Icon.setOnClickListener(this);
		tab2Icon.setOnClickListener(this);
		tab3Icon.setOnClickListener(this);
		planButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		likeView.setOnClickListener(this);
		ingredientLayout.setOnClickListener(this);
		learnLayout.setOnClickListener(this);
		commentCountView.setOnClickListener(this);
		prevStepButton.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		planPanel.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		sampleListView.setOnItemClickListener(new SampleItemClickListener(this));
		planListView.setOnItemClickListener(new MenuDetailItemClickListener(this));
		// Scan results come back through MenuDetailCallback; onPause stops the helper.
		bluetoothHelper = new BleConnector(this, getApplicationContext());
		bluetoothHelper.setListener(new MenuDetailCallback(this));
	}

	// 蓝牙扫描的判断信息获取
	private void ensureBluetoothAndScan() {
		// 需要蓝牙的判断
		if (bluetoothHelper.isBleReady()) {
			// start() runs only once until scanStarted is cleared in onResume, so pressing again
			// does not start a second scan.
			if (!scanStarted) {
				bluetoothHelper.start();
				scanStarted = true;
			}
			// Runs on every call, so each press restarts the timeout check and shows the progress
			// dialog again.
			bluetoothHelper.startTimeoutCheck();
			showProgressDialog();
		}
		// 不支持蓝牙功能，或者未开启
		else {
			// Asks the system to turn Bluetooth on; if the user accepts, code 222 brings control
			// back here through onActivityResult.
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 222);
		}
	}

	// 加载进度条的管理
	private void showProgressDialog() {
		// The dialog is built on first use; touches outside it do not cancel it.
		if (progressDialog == null) {
			progressDialog = new ScanProgressDialog(this, R.style.progress_dialog);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Same request as addPlan but under code 33, whose success marks the menu as planned and goes
	 * straight into the Bluetooth scan.
	 */
	private void addPlanAndRefresh(String menuId) {
		if (token != null) {
			AddPlanRequest request = new AddPlanRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", menuId);
			params.put("token", token);
			// The query string is signed before sig is added, so the signature covers only the
			// other parameters; every request builder in this class follows this order.
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 33);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * Shows progress text in statusView and removes menuId from the plan under code 12, whose
	 * success reloads the plan list. Not private, so other classes in the package can call it.
	 */
	final void deletePlanWithProgress(String menuId) {
		statusView.setText("正在删除请稍候......");
		DelPlanRequest request = new DelPlanRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("mid", menuId);
		params.put("token", token);
		String sig = AppUtils.buildQueryString(params);
		sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sig);
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 12);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		// Logged in and already planned: scan now. Logged in but not planned: add to the plan
		// first, and the code 33 reply starts the scan.
		case R.id.tv_menu_share:
			if (UserInfoCache.isLoggedIn(this)) {
				if (inPlan) {
					this.ensureBluetoothAndScan();
				} else {
					this.addPlanAndRefresh(String.valueOf(menu.getId()));
				}
			} else {
				LoginNavigator.startLoginActivity(this);
			}
			break;
		// Toggles plan membership; the code 3 or 4 reply flips inPlan and broadcasts a plan
		// reload.
		case R.id.btn_add_to_plan:
			if (UserInfoCache.isLoggedIn(this)) {
				if (inPlan) {
					this.delPlan(String.valueOf(menu.getId()));
				} else {
					this.addPlan(String.valueOf(menu.getId()));
				}
			} else {
				LoginNavigator.startLoginActivity(this);
			}
			break;
		case R.id.iv_menu_avatar:
			// owner comes from bindMenuInfo, so this needs the info reply first.
			startActivity(new Intent(this, UserDetailActivity.class).putExtra("extra_uid", owner.getId()));
			break;
		// The comment area and the comment count both open the full comment screen for this menu.
		case R.id.ll_comment:
		case R.id.tv_menu_commentnum:
			Intent intent = new Intent(this, CommentActivity.class);
			intent.putExtra("extra_id", String.valueOf(menu.getId()));
			intent.putExtra("type", "MENU");
			startActivity(intent);
			break;
		// Tapping the panel backdrop closes it but leaves panelHidden as it was, so the next
		// toggle press hides it again instead of showing it.
		case R.id.rl_sample_panel:
			planPanel.setVisibility(View.GONE);
			break;
		// Each time the panel opens, the plan list is fetched again so it reflects changes made
		// elsewhere.
		case R.id.ibtn_toggle:
			if (panelHidden) {
				planPanel.setVisibility(View.VISIBLE);
				this.loadUserPlans(0);
				panelHidden = false;
			} else {
				planPanel.setVisibility(View.GONE);
				panelHidden = true;
			}
			break;
		case R.id.ibtn_menu_stepprv:
			List<CurveStepModel> curveSteps = menu.getCurveStepList();
			// Stays at 0, but the strip below still scrolls back one label width;
			// HorizontalScrollView clamps a negative scroll to 0.
			if (stepIndex > 0) {
				stepIndex--;
			}
			// Moves by one label width, the same width addStepViews gives each label, so one click
			// shifts exactly one step.
			stepScrollView.smoothScrollTo(stepScrollView.getScrollX()
					- (nextStepButton.getLeft() - prevStepButton.getRight()), 0);

			// The curve is drawn at 45 dp per 5 time units. For a step at time 20 on a screen
			// where 45 dp is 90 px, it scrolls to 20 * 90 / 5 = 360 px.
			curveScrollView.smoothScrollTo(curveSteps.get(stepIndex).getTime()
					* DensityUtils.dpToPx(this, 45.0F) / 5, 0);
			break;
		case R.id.ibtn_menu_stepnxt:
			List<CurveStepModel> steps = menu.getCurveStepList();
			// Stops at the last step, so the index never runs past the list.
			if (stepIndex < steps.size() - 1) {
				stepIndex++;
			}
			stepScrollView.smoothScrollTo(stepScrollView.getScrollX()
					+ (nextStepButton.getLeft() - prevStepButton.getRight()), 0);
			// 课程表的具体点击时候右移的
			curveScrollView.smoothScrollTo(steps.get(stepIndex).getTime()
					* DensityUtils.dpToPx(this, 45.0F) / 5, 0);
			break;
		case R.id.ll_menu_learn:
			// Needs a token; the menu id goes to the learning screen as the int extra "mid".
			if (token != null) {
				Intent learnIntent = new Intent(this, LearnMenuActivity.class);
				learnIntent.putExtra("mid", menu.getId());
				startActivity(learnIntent);
			} else {
				ToastUtils.showTip(getApplicationContext(),
						getString(R.string.login_first));
			}
			break;

		case R.id.iv_menu_like:
			// Liking and unliking use codes 6 and 7; their replies set liked and swap the icon.
			if (UserInfoCache.isLoggedIn(this)) {
				if (liked) {
					this.cancelLike("MENU", menu.getId(), 7);
				} else {
					this.likeMenu("MENU", menu.getId(), 6);
				}
			} else {
				LoginNavigator.startLoginActivity(this);
			}
			break;
		// Adds this menu's ingredients to the local basket table, one row per ingredient, unless
		// any row already carries this menu id.
		case R.id.ll_read_work:
			HCDatabaseHelper helper = HCDatabaseHelper
					.getInstance(MenuDetailActivity.this);
			try {
				List<IngredientDao> daos = helper.getDao(IngredientDao.class)
						.queryForAll();
				// Distinct menu ids already in the table, kept as strings so they can be compared
				// with "" + menu.getId().
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < daos.size(); i++) {
					if (!list.contains("" + daos.get(i).getMid())) {
						list.add("" + daos.get(i).getMid());
					}
				}
				// The check is per menu, not per ingredient: if any row for this menu exists,
				// nothing is added, even when the menu's ingredient list has changed since.
				if (!list.contains("" + menu.getId())) {
					for (IngredientModel item : menu.getIngredientList()) {
						IngredientDao dao = new IngredientDao();
						dao.setMenuName(menu.getTitle());
						dao.setMid(menu.getId());
						dao.setName(item.getName());
						dao.setDelete(0);
						dao.setQuantity(item.getQuantity());
						helper.getDao(IngredientDao.class).create(dao);
					}
					ToastUtils.show(getApplicationContext(), "添加成功！");
				}else {
					ToastUtils.show(getApplicationContext(), "菜篮子中已经存在");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case R.id.iv_share:
			// The image must be saved first, because shareMenu passes shareImagePath, which stays
			// null if saving failed.
			this.saveShareImage();
			this.shareMenu();
			break;
		case R.id.iv_collect:
			if (UserInfoCache.isLoggedIn(this)) {
				if (collected) {
					this.delCollect(String.valueOf(menu.getId()));
				} else {
					this.addCollect(String.valueOf(menu.getId()));
				}
			} else {
				LoginNavigator.startLoginActivity(this);
			}
			break;

		// Each tab scrolls to its section; the icon highlight then follows from onScrollChanged.
		case R.id.iv_menu_tabbar_tab0_icon:
			scrollToSection(0);
			break;

		case R.id.iv_menu_tabbar_tab1_icon:
			scrollToSection(1);
			break;

		case R.id.iv_menu_tabbar_tab2_icon:
			scrollToSection(2);
			break;

		case R.id.iv_menu_tabbar_tab3_icon:
			scrollToSection(3);
			break;

		default:
			break;
		}
	}

	/**
	 * Title link, URL and site URL all point at shareIndexUrl plus the menu id, and the
	 * description serves as both text and site. ShareResultListener receives the share outcome.
	 */
	private void shareMenu() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setSite(menu.getDescription());
		oks.setTitle(menu.getTitle());
		oks.setTitleUrl(ApiUrls.shareIndexUrl + menu.getId());
		oks.setText(menu.getDescription());
		oks.setImagePath(shareImagePath);
		oks.setUrl(ApiUrls.shareIndexUrl + menu.getId());
		oks.setSite(menu.getDescription());
		oks.setSiteUrl(ApiUrls.shareIndexUrl + menu.getId());
		oks.setCallback(new ShareResultListener(this));
		oks.show(this);
	}

	/**
	 * Claims the share reward under code 13; onSuccess shows BonusDialog only when the bonus is
	 * not 0. Not private, so other classes in the package can call it.
	 */
	final void shareBonus() {
		ShareBonusRequest request = new ShareBonusRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("tid", String.valueOf(menu.getId()));
		params.put("type", "MENU");
		params.put("token", token);
		String sig = AppUtils.buildQueryString(params);
		sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sig);
		request.add(params);
		RequestSender.getInstance(this).sendPost(request, this, 13);
	}

	private void saveShareImage() {
		FileOutputStream fos = null;
		try {
			// A new millisecond-based name in the app's files directory, so each share writes a
			// new file.
			shareImagePath = getApplication().getFilesDir().getAbsolutePath()
					+ "/" + System.currentTimeMillis() + ".jpg";
			File file = new File(shareImagePath);
			// If a file with this name already exists, nothing is written but the path is kept.
			if (!file.exists()) {
				file.createNewFile();
				photoView.setDrawingCacheEnabled(true);
				Bitmap bitmap = photoView.getDrawingCache();
				// Copied before the drawing cache is turned off, since turning the cache off can
				// free the cached bitmap.
				Bitmap copyBitmap = Bitmap.createBitmap(bitmap);
				photoView.setDrawingCacheEnabled(false);
				fos = new FileOutputStream(file);
				// JPEG at quality 50 keeps the shared file small.
				copyBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			shareImagePath = null;
		}
	}

	// 菜谱信息，蓝牙控制，收藏，点赞，评论跳转信息，计划的添加与解除；。。。
	private void loadMenuInfo(String menuId) {
		GetMenuInfoRequest request = new GetMenuInfoRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", menuId);
		if (token != null) {
			params.put("token", token);
		}
		String sig = AppUtils.buildQueryString(params);
		sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sig);
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 0);
	}

	/**
	 * Requests 5 samples per page under code 5; this class only asks for page 0.
	 */
	private void loadMenuSamples(String menuId, int pageNumber) {
		GetMenuSampleRequest request = new GetMenuSampleRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("mid", menuId);
		params.put("pageSize", "5");
		params.put("pageNumber", String.valueOf(pageNumber));
		if (token != null) {
			params.put("token", token);
		}
		String sig = AppUtils.buildQueryString(params);
		sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sig);
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 5);

	}

	/**
	 * Code 1; the reply sets collected and shows the collected icon.
	 */
	private void addCollect(String menuId) {
		if (token != null) {
			AddCollectRequest request = new AddCollectRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", menuId);
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 1);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * Code 2; the reply clears collected.
	 */
	private void delCollect(String menuId) {
		if (token != null) {
			DelCollectRequest request = new DelCollectRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", menuId);
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 2);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * The caller picks the request code, which decides how onSuccess treats the reply; this class
	 * passes 6 for menus.
	 */
	private void likeMenu(String type, int target, int requestCode) {
		if (token != null) {
			IsLikeRequest request = new IsLikeRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", type);
			params.put("tid", target + "");
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendPost(request, this, requestCode);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * This class passes code 7, whose reply clears liked.
	 */
	private void cancelLike(String type, int target, int requestCode) {
		if (token != null) {
			CancelLikeRequest request = new CancelLikeRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", type);
			params.put("tid", target + "");
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendPost(request, this, requestCode);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * Code 10; an absent token still fetches comments.
	 */
	private void loadHotComments(String targetId) {
		GethotCommentsRequest request = new GethotCommentsRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("tid", targetId);
		params.put("type", "MENU");
		if (token != null) {
			params.put("token", token);
		}
		String sig = AppUtils.buildQueryString(params);
		sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sig);
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 10);
	}

	/**
	 * Code 4; unlike deletePlanWithProgress, this updates the plan button rather than reloading
	 * the plan list.
	 */
	private void delPlan(String menuId) {
		if (token != null) {
			DelPlanRequest request = new DelPlanRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", menuId);
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 4);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * Code 3; the reply sets inPlan and broadcasts a plan reload.
	 */
	private void addPlan(String menuId) {
		if (token != null) {
			AddPlanRequest request = new AddPlanRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mid", menuId);
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 3);
		} else {
			ToastUtils.showTip(getApplicationContext(),
					getString(R.string.login_first));
		}
	}

	/**
	 * Fills every static part of the page from the info reply and sets collected, liked, inPlan,
	 * owner and menu. It adds ingredient, ready-work and step views without clearing old ones, so
	 * it expects one call per screen.
	 */
	private void bindMenuInfo(MenuInfoResponseModel menuInfo) {
		owner = menuInfo.getMenuInfo().getOwner();
		collected = menuInfo.isCollected();
		if (collected) {
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.hc_har_collect));
		} else {
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_detail_not_coll));
		}
		liked = menuInfo.isLike();
		if (liked) {
			likeView.setImageDrawable(getResources().getDrawable(
					R.drawable.hc_har_like));
		} else {
			likeView.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_like2));
		}
		inPlan = menuInfo.isInPlan();
		// menu must be set before updatePlanButton and the view builders below, which all read it.
		menu = menuInfo.getMenuInfo().getMenu();
		updatePlanButton();
		// 设置步骤的数目
		stepNumView.setText(String.format(getString(R.string.format_step_num),
				menu.getStepNum()));
		AppUtils.loadLargeImage(this, photoView, menu.getPic());
		// With no avatar URL the avatar view keeps its layout default.
		if (owner.getAvatar() != null) {
			AppUtils.loadSmallImage(this, avatarView, owner.getAvatar());
		}
		// 菜谱的标题数据信息
		titleView.setText(menu.getTitle());
		// 描述信息
		descriptionView.setText("　" + menu.getDescription());
		// 制作次数显示
		cookNumView.setText(String.format(getString(R.string.format_cook_num),
				menu.getCookNum()));
		addIngredientViews(menu.getIngredientList());

		addReadyWorkViews(menu.getStepList());
		addStepViews(menu.getCurveStepList());

		// The curve arrives as a JSON string and is parsed into CurveModel points through
		// CurveListType.
		Gson gson = new Gson();
		if (menu.getCurve() != null) {
			List<CurveModel> curves = gson.fromJson(
					menu.getCurve(),
					new CurveListType(MenuDetailActivity.this).getType());

			if (curves != null && curves.size() > 0) {
				List<CurveStepModel> steps = menu.getCurveStepList();
				if (steps != null && steps.size() > 0) {
					// Marks the first curve point whose time equals each step's time; the break
					// stops a second point at the same time from also being marked.
					for (CurveStepModel step : steps) {
						for (CurveModel curve : curves) {
							if (step.getTime() == curve.getT()) {
								curve.setStep(true);
								break;
							}
						}
					}
				}
				ArrayList<String> bottomValueList = new ArrayList<String>();
				// The last parsed point's t is the end time; the label count below is based on it.
				int endTime = curves.get(curves.size() - 1).getT();
				if (endTime < 30)
					endTime = 30;
				// Makes one time label per 5 units, running one to two ticks past the last point.
				// End times under 30 are set to 30, giving (30 + 10) / 5 = 8 labels, 0 to 35. An
				// end time of 47 gives (47 - 2 + 10) / 5 = 11 labels, 0 to 50.
				int times = (endTime - (endTime % 5) + 10) / 5;
				for (int i = 0; i < times; ++i) {
					bottomValueList.add(AppUtils.formatDuration(i * 5));
				}
				// 菜谱时间轴
				curveView.setBottomTextList(bottomValueList);
				// Fixed power axis of 0, 100, 200, 300 and 400, shared by the curve and the
				// vertical line view so both scales match.
				ArrayList<Integer> leftValueList = new ArrayList<Integer>();
				leftValueList.add(0);
				leftValueList.add(100);
				leftValueList.add(200);
				leftValueList.add(300);
				leftValueList.add(400);
				// 功率轴的设置
				curveView.setDataList(leftValueList);
				// 竖线显示，设置数值数据信息
				verticalLineView.setDataList(leftValueList);
				curveView.setCurveList(curves);
			} else {
				// Without parsed points, or without any curve, the whole curve section is hidden.
				curveSection.setVisibility(View.GONE);
			}
		} else {
			curveSection.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds one row per ingredient to ingredientsContainer, in list order.
	 */
	private void addIngredientViews(List<IngredientModel> ingredients) {
		for (IngredientModel ingredient : ingredients) {
			LayoutIngredients ingredientView = new LayoutIngredients(this, null);
			ingredientView.setData(ingredient.getName(), ingredient.getQuantity());
			ingredientsContainer.addView(ingredientView);
		}
	}

	/**
	 * Code 11 fetches up to 20 planned menus. With no token it marks the plan load as done, so the
	 * loading dialog does not wait for a request that is never sent.
	 */
	private void loadUserPlans(int pageNumber) {
		if (token != null) {
			statusView.setText("正在刷新......");
			UserPlanRequest request = new UserPlanRequest();
			Map<String, String> params = new HashMap<String, String>();
			params.put("pageSize", "20");
			params.put("pageNumber", String.valueOf(pageNumber));
			params.put("token", token);
			String sig = AppUtils.buildQueryString(params);
			sig = SignUtils.sign(sig, "SIGN_KEY_PLACEHOLDER");
			params.put("sig", sig);
			request.add(params);
			RequestSender.getInstance(this).sendGet(request, this, 11);
		} else {
			statusView.setText(getString(R.string.login_first));
			planLoaded = true;
			planCountView.setVisibility(View.GONE);
		}
	}

	/**
	 * One LayoutReadyWork row per preparation step, appended in order.
	 */
	private void addReadyWorkViews(List<ReadyWorkModel> readyWorks) {
		for (ReadyWorkModel work : readyWorks) {
			LayoutReadyWork readyWorkView = new LayoutReadyWork(this, null);
			readyWorkView.bind(work);
			readyWorkContainer.addView(readyWorkView);
		}
	}

	/**
	 * Builds one label per curve step in a single horizontal row inside stepScrollView. An empty
	 * or null list adds nothing.
	 */
	private void addStepViews(List<CurveStepModel> steps) {
		if (steps != null && steps.size() > 0) {
			LinearLayout indicatorContainer = new LinearLayout(this);
			indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
			// Every label shares one params object whose width is the current gap between the two
			// step buttons, so labels line up with the one-label scroll in onClick.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					nextStepButton.getLeft() - prevStepButton.getRight(),
					LinearLayout.LayoutParams.MATCH_PARENT);
			for (CurveStepModel step : steps) {
				TextView indicatorView = new TextView(this);
				indicatorView.setGravity(Gravity.CENTER);
				indicatorView.setTextColor(Color.BLACK);
				indicatorView.setTextSize(15);
				// indexOf returns the first element equal to step, giving the 1-based number shown
				// in the label.
				int index = steps.indexOf(step);
				indicatorView.setMaxEms(18);
				indicatorView.setMaxLines(1);
				indicatorView.setEllipsize(TextUtils.TruncateAt.END);
				// With no action text, the label names the added ingredient: index 1, quantity
				// "2个", ingredient "鸡蛋" gives "步骤2:  加入2个鸡蛋". Otherwise it shows "步骤N:" plus the
				// action. One line, cut off with an ellipsis.
				indicatorView.setText(new StringBuilder().append("步骤")
						.append(index + 1).append(":").append(
								TextUtils.isEmpty(step.getAction()) ? new StringBuilder()
										.append("  加入")
										.append(TextUtils.isEmpty(step
												.getQuantity()) ? ""
												: step.getQuantity())
										.append(step.getIngredient())
										.toString()
										: step.getAction()));
				indicatorView.setLayoutParams(params);
				indicatorContainer.addView(indicatorView);
			}
			stepScrollView.addView(indicatorContainer);
			stepScrollView.setEnabled(false);
		}
	}

	/**
	 * Dispatches each reply by the request code its sender passed.
	 */
	@Override
	public void onSuccess(BaseResponse<?> response, final int requestCode) {
		switch (requestCode) {
		case 0:
			// Codes 0, 5, 10 and the first 11 each set their flag and try to close the loading
			// dialog.
			bindMenuInfo((MenuInfoResponseModel) response.getResult());
			infoLoaded = true;
			dismissLoadingIfReady();
			break;

		case 1:
			collected = true;
			ToastUtils.show(this, "已收藏");
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.hc_har_collect));
			break;
		case 2:
			collected = false;
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_detail_not_coll));
			break;
		// Codes 3 and 4 broadcast LOAD_PLAN so other screens reload the plan.
		case 3:
			inPlan = true;
			planButton.setText(getString(R.string.remove_from_plan));
			ToastUtils.show(this, "已加入计划");
			sendBroadcast(new Intent("haocai.intent.action.LOAD_PLAN"));
			break;
		case 4:
			inPlan = false;
			planButton.setText(getString(R.string.add_to_plan));
			ToastUtils.show(this, "已移除计划");
			sendBroadcast(new Intent("haocai.intent.action.LOAD_PLAN"));
			break;
		case 5:
			MenuSampleModel model = (MenuSampleModel) response.getResult();
			// A non-empty sample list shows the section; otherwise the list is hidden and the
			// empty notice is shown.
			if (model.getSampleList().size() > 0) {
				sampleSection.setVisibility(View.VISIBLE);
				sampleAdapter = new MenuSampleAdapter(this, R.layout.item_sample,
						model.getSampleList());
				sampleListView.setAdapter(sampleAdapter);
			} else {
				sampleListView.setVisibility(View.GONE);
				noSampleView.setVisibility(View.VISIBLE);
			}
			sampleLoaded = true;
			dismissLoadingIfReady();
			break;
		case 6:
			liked = true;
			likeView.setImageDrawable(getResources().getDrawable(
					R.drawable.hc_har_like));
			break;
		case 7:
			liked = false;
			likeView.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_like2));
			break;
		case 10:
			// Unchecked cast; the reply's result is taken to be a comment list for code 10.
			comments = (List<CommentModel>) response.getResult();
			if (comments != null) {
				CommentAdapter2 adapter = new CommentAdapter2(comments, getApplicationContext());
				commentListView.setAdapter(adapter);
			} else {
				commentListView.setVisibility(View.GONE);
				noCommentView.setVisibility(View.VISIBLE);
			}
			commentsLoaded = true;
			dismissLoadingIfReady();
			break;
		case 11:
			planMenus = (List<MenuSummaryModel>) response.getResult();
			if (planMenus != null && planMenus.size() > 0) {
				planListView.setVisibility(View.VISIBLE);
				// The count shows the size of the page received, at most 20 with the page size
				// sent.
				String planCount = planMenus.size() + "";
				planCountView.setText(planCount);
				MenuSummaryAdapter adapter = new MenuSummaryAdapter(
						planMenus, getApplicationContext());
				statusView.setText(String.format(getString(R.string.format_hot_plan), planMenus.size()));
				planListView.setAdapter(adapter);
			} else {
				planCountView.setText("0");
				statusView.setText("当前计划中没有菜谱～");
				planListView.setVisibility(View.GONE);
			}
			// Later plan reloads, from the toggle or after a delete, must not touch the loading
			// dialog, so only the first reply calls dismissLoadingIfReady.
			if (!planLoaded) {
				planLoaded = true;
				dismissLoadingIfReady();
			}
			break;
		case 12:
			// After deletePlanWithProgress succeeds, the plan list is reloaded.
			this.loadUserPlans(0);
			break;
		case 13:
			ShareBonusModel shareBonus = (ShareBonusModel) response.getResult();
			// A bonus of 0 means nothing was awarded, so no dialog is shown.
			if (shareBonus.getBonus() != 0) {
				BonusDialog dialog = new BonusDialog(this,
						BonusDialog.BonusHUDType.SHAREMENU, shareBonus.getBonus());
				dialog.show();
			}
			break;
		case 33:
			// Code 33 comes from addPlanAndRefresh: mark the menu planned, then start the scan
			// right away.
			inPlan = true;
			planButton.setText(getString(R.string.remove_from_plan));
			this.ensureBluetoothAndScan();
			break;
		default:
			break;
		}
	}

	/**
	 * Only an accepted Bluetooth enable request (code 222, RESULT_OK) retries the scan; a refusal
	 * does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 222:
				ensureBluetoothAndScan();
				break;

			default:
				break;
			}
			break;
		}
	}

	@Override
	public void onRequestStart(int requestCode) {

	}

	/**
	 * Any failed request closes the loading dialog even if other loads are still pending, and
	 * shows the error for the reply status.
	 */
	@Override
	public void onFailure(BaseResponse<?> response, final int requestCode) {
		loadingDialog.dismiss();
		ErrorMessages.showError(getApplicationContext(), response.getStatus());
	}

	// [1]滚动判断处理
	private void scrollToSection(int section) {
		// Posted so the scroll runs after the current click has been handled.
		new Handler().post(new ScrollToSectionTask(this, section));
	}

	/**
	 * Shrinks the avatar to the floating size and moves its holder into the floating container.
	 * The parent check keeps it from being added twice. Not private, so other classes in the
	 * package can call it.
	 */
	final void moveAvatarToFloat() {
		if (avatarHolder.getParent() != floatContainer) {
			avatarParams.height = avatarMinSize;
			avatarParams.width = avatarMinSize;
			avatarView.setLayoutParams(avatarParams);
			avatarContainer.removeView(avatarHolder);
			floatContainer.addView(avatarHolder);
		}
	}

	/**
	 * Tab section boundaries as scroll offsets, read by updateTabsByScroll; package-visible and 0
	 * until set.
	 */
	int commentScrollStart;
	int sampleScrollStart;
	int planScrollStart;
	int titleScrollStart;
	/**
	 * Scroll offset at which the avatar becomes floating; set in onWindowFocusChanged.
	 */
	private int photoBottomY;

	/**
	 * Measures layout positions once the window has focus and the views have been laid out. It
	 * runs again on each focus gain.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			photoBottomY = photoView.getBottom();
			// The description's offset below the photo's bottom edge.
			descriptionTopOffset = descriptionView.getTop() - photoBottomY;
			int avatarTop = avatarView.getTop();
			// avatarView's top is relative to its parent, so the photo bottom is added to put it
			// on the scroll axis.
			avatarTargetTop = avatarTop + photoBottomY;
			avatarMaxSize = avatarView.getMeasuredHeight();
			// The floating avatar is measured first for its size and then hidden, because the real
			// avatar is what gets moved into the floating container.
			avatarMinSize = floatingAvatarView.getMeasuredHeight();
			floatingAvatarView.setVisibility(View.GONE);
			// Posted so section offsets are measured after the current layout pass.
			new Handler().post(new MeasureSectionsTask(this));
		}
	}

	/**
	 * Highlights the icon whose index matches and resets the other three. An index outside 0 to 3,
	 * such as the 4 used by updateTabsByScroll, resets all four.
	 */
	private void updateTabIcons(int tabIndex) {
		if (tabIndex == 0) {
			tab0Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_step_selected));
		} else {
			tab0Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_step));
		}
		if (tabIndex == 1) {
			tab1Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_ingredient_selected));
		} else {
			tab1Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_ingredient));
		}
		if (tabIndex == 2) {
			tab2Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_sample_selected));
		} else {
			tab2Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_sample));
		}
		if (tabIndex == 3) {
			tab3Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_comment_selected));
		} else {
			tab3Icon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_comment));
		}
	}

	/**
	 * Picks the highlighted tab from scrollY and the section bounds. A zero sampleScrollStart and
	 * the sample section's visibility select one of four boundary layouts. Comparisons are strict,
	 * so a scrollY exactly on a boundary leaves the icons as they were.
	 */
	private void updateTabsByScroll(int scrollY) {
		if (titleScrollStart < scrollY && scrollY < stepScrollStart) {
			updateTabIcons(0);
		} else if ((sampleScrollStart == 0) && 
				(sampleSection.getVisibility() == View.GONE)) {
			// With no sample offset and the section hidden, only the ingredient and comment tabs
			// apply. For example, stepScrollStart 800, commentScrollStart 1500 and scrollY 1000
			// selects the ingredient tab.
			if ((stepScrollStart < scrollY) && (commentScrollStart > scrollY)) {
				updateTabIcons(1);
			}else if (scrollY > commentScrollStart) {
				updateTabIcons(3);
			}
		} else if ((sampleScrollStart != 0) && 
				(sampleSection.getVisibility() == View.GONE)) {
			if ((scrollY > stepScrollStart) && (scrollY < sampleScrollStart)) {
				updateTabIcons(1);
			} else if(scrollY > commentScrollStart){
				updateTabIcons(3);
			} else {
				// Between the ingredient range and the comment boundary, 4 resets every icon.
				updateTabIcons(4);
			}
		} else if ((sampleScrollStart == 0) && 
				(sampleSection.getVisibility() != View.GONE)) {
			// With the sample section visible but no sample offset, planScrollStart is the bound
			// between the ingredient and comment tabs.
			if ((scrollY > stepScrollStart) && (scrollY < planScrollStart)) {
				updateTabIcons(1);
			} else if (scrollY > planScrollStart) {
				updateTabIcons(3);
			}else {
				updateTabIcons(4);
			}
		} else if ((sampleScrollStart != 0) && 
				(sampleSection.getVisibility() != View.GONE)) {
			// All four sections are known: ingredients below sampleScrollStart, samples up to
			// planScrollStart, comments after it.
			if ((scrollY > stepScrollStart) && (scrollY < sampleScrollStart)) {
				updateTabIcons(1);
			} else if ((scrollY > sampleScrollStart) && (scrollY < planScrollStart)) {
				updateTabIcons(2);
			} else if (scrollY > planScrollStart) {
				updateTabIcons(3);
			} else {
				updateTabIcons(4);
			}
		}
	}

	/**
	 * Shrinks the avatar one pixel per pixel scrolled past avatarTargetTop. With max 120, target
	 * 300 and scrollY 340, the size is 120 - 40 = 80.
	 */
	private void resizeAvatar(int scrollY) {
		int size = avatarMaxSize - (scrollY - avatarTargetTop);
		avatarParams.width = avatarParams.height = size;
		avatarView.setLayoutParams(avatarParams);
	}

	/**
	 * Runs on every scroll of scrollView: it moves the avatar between its inline and floating
	 * containers, sets its size, then updates the tab icons.
	 */
	@Override
	public void onScrollChanged(int scrollY) {
		// At or past the photo's bottom edge the avatar floats; above it, the avatar goes back
		// inline. The parent checks make repeated calls harmless.
		if (scrollY >= photoBottomY) {
			if (avatarHolder.getParent() != floatContainer) {
				avatarParams.height = avatarMinSize;
				avatarParams.width = avatarMinSize;
				avatarView.setLayoutParams(avatarParams);
				avatarContainer.removeView(avatarHolder);
				floatContainer.addView(avatarHolder);
			}
		} else {
			if (avatarHolder.getParent() != avatarContainer) {
				floatContainer.removeView(avatarHolder);
				avatarContainer.addView(avatarHolder);
			}
		}
		// Full size above avatarTargetTop, minimum size past photoBottomY, and a linear shrink in
		// between. At exactly either bound the size is left unchanged.
		if (scrollY < avatarTargetTop) {
			avatarParams.height = avatarParams.width = avatarMaxSize;
			avatarView.setLayoutParams(avatarParams);
		} else if (scrollY > photoBottomY) {
			avatarParams.width = avatarParams.height = avatarMinSize;
			avatarView.setLayoutParams(avatarParams);
		} else if ((scrollY > avatarTargetTop) && (scrollY < photoBottomY)) {
			this.resizeAvatar(scrollY);
		}
		this.updateTabsByScroll(scrollY);
	}

	/**
	 * All four first loads must be done, in any order.
	 */
	private void dismissLoadingIfReady() {
		if (infoLoaded && sampleLoaded && planLoaded && commentsLoaded) {
			loadingDialog.dismiss();
			// Resets to the top, since views were added above while the dialog was showing.
			scrollView.scrollTo(0, 0);
		}
	}

	/**
	 * Starts true to match the plan panel starting hidden; only the toggle button changes it.
	 */
	private boolean panelHidden = true;

	/**
	 * infoLoaded, sampleLoaded and commentsLoaded are set once by their first reply and never
	 * cleared.
	 */
	private boolean infoLoaded;
	private boolean sampleLoaded;
	private boolean commentsLoaded;

	/**
	 * Also set with no token in loadUserPlans, since no plan request is sent then.
	 */
	private boolean planLoaded = false;

	/**
	 * Reads the token again, so a login made from this screen applies to later requests.
	 */
	@Override
	public void onResume() {
		super.onResume();
		readToken();
		// Clearing scanStarted makes the next ensureBluetoothAndScan call start() again.
		if (resetScanOnResume) {
			resetScanOnResume = false;
			scanStarted = false;
		}
		MobclickAgent.onPageStart("MenuDetailActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops Bluetooth work whenever the screen leaves the foreground; scanStarted stays set
		// unless resetScanOnResume clears it.
		bluetoothHelper.stop();
		MobclickAgent.onPageEnd("MenuDetailActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * Moves this menu id to the front of the stored recent-cooking list without duplicating it,
	 * then opens the cooking screen with the id as a string. Not private, so other classes in the
	 * package can call it.
	 */
	final void openCookingMenu() {
		Integer mid = menu.getId();		
		List<Integer> recentIdList = CookingIdStore.getIds(this);
		// No stored list yet: save a list holding only this id.
		if (null == recentIdList) {				
			recentIdList = new ArrayList<Integer>();
			recentIdList.add(mid);
			CookingIdStore.saveIds(this, recentIdList);
		} else {
			List<Integer> tmpList = new ArrayList<Integer>();
			
			if (recentIdList.contains(mid)) {
				// mid is an Integer, so this calls remove(Object) and removes the value, not the
				// element at that index.
				recentIdList.remove(mid);
			}
			// New order: this id first, then the rest in their old order. For example, [7, 3, 9]
			// with mid 3 becomes [3, 7, 9]; no length limit is applied.
			tmpList.add(mid);
			tmpList.addAll(recentIdList);

			CookingIdStore.saveIds(this, tmpList);
		}	
		Intent intent = new Intent(this, CookingMenuActivityV4.class);
		intent.putExtra("menuid", "" + menu.getId());
		startActivity(intent);
	}
}
