/*
 * Runs a guided cooking session for the intent's menu id, using a pot connected over Bluetooth LE.
 * onCreate sends the menu request (id 1) and queues seven spoken announcements. The reply stores
 * the menu, builds the step texts and ingredient clips, and posts CookingMenuInitRunnable one
 * second later. onTemperatureChanged starts the score and tick tasks once the pot warms past its
 * base reading. uploadCookingResult posts the recorded curve and fire grade (id 0). On success, it
 * drops the menu id from CookingIdStore and opens CookingEndActivity.
 */
package com.android.haocai.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.CookingEndModel;
import com.android.haocai.model.CurveModel;
import com.android.haocai.model.CurveStepModel;
import com.android.haocai.model.MenuInfoResponseModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.CookingUploadRequest;
import com.android.haocai.request.GetMenuInfoRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BleConnector;
import com.android.haocai.utils.CookingIdStore;
import com.android.haocai.utils.CurveStepTextBuilder;
import com.android.haocai.utils.CustomDialogBuilder;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.ClipPlayer;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.utils.VoicePlayer;
import com.android.haocai.weight.LineView;
import com.android.haocai.weight.VerticalLineView;
import com.android.haocai.weight.WaitingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookingMenuActivityV4 extends BaseActivity implements
		ResponseCallback {

	private static final String TAG = MakeCurveActivity.class.getSimpleName();

	/**
	 * Times of the menu's curve steps, in the order getCurveStepList returns them; filled in
	 * applyMenuInfo.
	 */
	List<Integer> stepTimes;
	private List<CurveStepModel> curveSteps;
	private int baseTemp;
	/**
	 * onTemperatureChanged moves through its phases with warmingUp and then timerStarted. The code
	 * here only ever clears warmingUp and sets timerStarted, so the phases never go back.
	 */
	private boolean warmingUp = true;
	private MenuModel menu;
	private Gson gson;
	/**
	 * Reference curve parsed from the menu. calculateFireGrade compares its points one by one with
	 * recordedCurve.
	 */
	ArrayList<CurveModel> curveData;
	ArrayList<String> bottomLabels;
	ArrayList<Integer> yAxisValues;
	/**
	 * Curve points measured during this session. calculateFireGrade reads it at every index of
	 * curveData, so it must hold at least that many points before upload.
	 */
	List<CurveModel> recordedCurve;
	private boolean timerStarted;
	/**
	 * Whether live readings are written to tempText. The fire icon toggles it, onResume sets it
	 * true, and onPause, onDestroy and the disconnect dialog set it false.
	 */
	boolean showingTemp;
	/**
	 * Index of the step that the next showNextStep call shows as current; each call advances it by
	 * one.
	 */
	int stepIndex = 0;
	List<String> stepDescriptions;
	LineView curveView;
	TextView stepCounterText;
	TextView elapsedTimeText;
	TextView currentStepText;
	TextView nextStepText;
	TextView tempText;
	ImageView fireImage;
	private VerticalLineView tempAxisView;
	HorizontalScrollView scrollView;
	private BleConnector bluetoothHelper;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Makes the over-100 clip play at most once per activity, however many hot readings arrive.
	 */
	private boolean shouldPlayOver100 = true;
	String menuId;
	LoadingDialog loadingDialog;
	private List<String> ingredientNames;
	List<Integer> ingredientSeconds;
	int loadedVoiceCount = 0;
	/**
	 * Totals the clips queued on voicePlayer: the 7 announcements from onCreate plus one per
	 * ingredient text once the menu arrives.
	 */
	int voiceCount = 0;
	/**
	 * Set once the ingredient clips have been queued in the menu reply.
	 */
	boolean hasIngredients = false;
	private VoicePlayer voicePlayer;
	int curveSecond;
	WaitingDialog waitingDialog;
	/**
	 * Both tasks hold a reference to this activity and share this handler. onTemperatureChanged
	 * posts them first, and onDestroy removes their pending posts.
	 */
	Handler handler = new Handler();
	Runnable scoreTask = new CookingMenuScoreRunnable(this);
	Runnable tickTask = new CookingMenuTickRunnable(this);
	int elapsedTime;
	ClipPlayer clipPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			// menuid arrives as a string, as CookingEndActivity sends it. It is parsed back to an
			// int when removed from CookingIdStore.
			menuId = getIntent().getStringExtra("menuid");
			loadMenu(menuId);
			bluetoothHelper = new BleConnector(this, getApplicationContext());
			voicePlayer = new VoicePlayer(this);
			clipPlayer = new ClipPlayer(this);
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
			// Each announcement is queued with 1 as the second argument and its 1-based position
			// in the array as the third.
			String[] announcements = { "开始烹饪,请点火", "请开大火", "请关小火", "火候不错",
					"火候非常好", "已重新连接好菜锅", "起始温度过高，请先冷却"};
			int[] announcementPriorities = { 1, 2, 3, 4, 5, 6, 7};
			voiceCount += announcements.length;
			for (int i = 0; i < announcements.length; i++) {
				voicePlayer.enqueue(announcements[i], 1,
						announcementPriorities[i]);
			}
			voicePlayer
					.setCompletionCallback(new VoiceLoadProgressCallback(this));
		} else {
			ToastUtils.showToast(this, "系统错误,请重启App");
			finish();
		}
		// The lock is acquired in onResume and released in onPause, so the two calls stay paired.
		PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, between acquire and release.
		wakeLock = manager.newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK,
				"com.android.haocai");
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLayout() {
		// The keep-screen-on window flag is added before setContentView and works alongside the
		// wake lock.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_cooking_4);
	}

	@Override
	protected void initViews() {
		stepCounterText = (TextView) findViewById(R.id.step_counter);
		currentStepText = (TextView) findViewById(R.id.current_message);
		nextStepText = (TextView) findViewById(R.id.next_message);
		tempText = (TextView) findViewById(R.id.temperature);
		fireImage = (ImageView) findViewById(R.id.fire);
		elapsedTimeText = (TextView) findViewById(R.id.title_text2);
		tempAxisView = (VerticalLineView) findViewById(R.id.temp_axis);
		scrollView = (HorizontalScrollView) findViewById(R.id.scroll_layout);
		curveView = (LineView) findViewById(R.id.curve_view);
		fireImage.setOnClickListener(this);
	}

	private void connectPot() {
		bluetoothHelper.connect(new CookingMenuConnectionCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fire:
			// Tapping the fire icon switches between showing live temperatures (fire2 drawable)
			// and hiding them (fire drawable).
			if (showingTemp) {
				fireImage.setImageDrawable(getResources().getDrawable(
						R.drawable.fire));
				showingTemp = false;
			} else {
				fireImage.setImageDrawable(getResources().getDrawable(
						R.drawable.fire2));
				showingTemp = true;
			}
			break;
		}
	}

	final void applyMenuInfo() {
		showTip(menu.getTitle());
		stepTimes = new ArrayList<Integer>();
		recordedCurve = new ArrayList<CurveModel>();
		gson = new Gson();
		if (menu.getCurve() != null) {
			// The curve arrives as a JSON string and is parsed into CurveModel points using the
			// type from CookingCurveListToken.
			curveData = gson.fromJson(menu.getCurve(),
					new CookingCurveListToken(this).getType());
			curveSteps = menu.getCurveStepList();
			if (curveSteps != null && curveSteps.size() > 0) {
				for (CurveStepModel curveStepModel : curveSteps) {
					stepTimes.add(curveStepModel.getTime());
					// Marks only the first curve point whose time equals the step's time. A step
					// with no matching time marks nothing.
					for (CurveModel curveModel : curveData) {
						if (curveStepModel.getTime() == curveModel.getT()) {
							curveModel.setStep(true);
							break;
						}
					}
				}
			}
			bottomLabels = new ArrayList<String>();
			// The chart length is the time of the last curve point, so curveData must not be
			// empty. Any length under 40 is replaced by 30.
			int lengthInSeconds = curveData.get(curveData.size() - 1).getT();
			if (lengthInSeconds < 40) {
				lengthInSeconds = 30;
			}
			// One label per 5 seconds, (10 - length % 5 + length) / 5 labels in all. Length 30
			// gives 8 labels, 0 to 35, and length 47 gives (10 - 2 + 47) / 5 = 11 labels, 0 to 50.
			for (int j = 0; j < (10 - lengthInSeconds % 5 + lengthInSeconds) / 5; ++j) {
				bottomLabels.add(AppUtils.formatDuration(j * 5));
			}
			curveView.setBottomTextList(bottomLabels);
			yAxisValues = new ArrayList<Integer>();
			// The y axis runs from 0 to 400 in steps of 100. The chart and the separate
			// temperature axis view both use it, so their scales line up.
			yAxisValues.add(0);
			yAxisValues.add(100);
			yAxisValues.add(200);
			yAxisValues.add(300);
			yAxisValues.add(400);
			curveView.setDataList(yAxisValues);
			tempAxisView.setDataList(yAxisValues);
			curveView.setCurveList(curveData);
		}

	}

	final void showNextStep() {
		// Disconnects first and reconnects at the end, so each step change starts a new pot
		// connection. The fire icon is disabled here, and the only place this class re-enables it
		// is when the timer starts.
		bluetoothHelper.disconnect();
		fireImage.setEnabled(false);
		currentStepText.setText(this.stepDescriptions.get(this.stepIndex));
		// Reads index stepIndex + 1, so a call needs at least two descriptions left. With 3
		// descriptions and stepIndex 0, the counter gets 1 and 3, and stepIndex becomes 1.
		nextStepText.setText(this.stepDescriptions.get(this.stepIndex + 1));
		stepCounterText.setText(String.format(
				getString(R.string.step_count_format), stepIndex + 1,
				this.stepDescriptions.size()));
		stepIndex++;
		connectPot();
	}

	// 记录起始温度，温度上升超过3度后开始计时
	void onTemperatureChanged(int currentTemperature) {
		// While warming up, readings above 100 keep this phase open and play prompt "17" only once.
		// The first reading at or below 100 becomes baseTemp. From a base of 25, the timer starts
		// at the first reading of 29; a reading of 28 is not enough.
		if (warmingUp) {
			baseTemp = currentTemperature;
			if (currentTemperature > 100) {
				if (shouldPlayOver100) {
					clipPlayer.play("17", 1);
					shouldPlayOver100 = false;
				}
			} else {
				warmingUp = false;
				clipPlayer.play("11", 1);
			}
		} else if (!timerStarted) {
			int diff = currentTemperature - this.baseTemp;
			if (diff > 3) {
				tempText.setText(String.valueOf(currentTemperature));
				fireImage.setEnabled(true);
				fireImage.setImageDrawable(getResources().getDrawable(
						R.drawable.fire2));
				// Both tasks are posted once, one second ahead, when the timer first starts.
				// timerStarted stops later readings from posting them again.
				handler.postDelayed(this.scoreTask, 1000L);
				handler.postDelayed(this.tickTask, 1000L);
				timerStarted = true;
			}
		} else {
			// After the timer starts, tempText follows readings only while showingTemp is true.
			if (showingTemp)
				tempText.setText(String.valueOf(currentTemperature));
		}
	}

	final void showDisconnectDialog() {
		// Resets the icon and hides live temperatures before asking whether to retry or go back.
		fireImage.setImageDrawable(getResources().getDrawable(R.drawable.fire));
		showingTemp = false;
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder
		.setTitle("连接已断开")
		.setMessage("请检查设备是否运行正常")
		.setNegativeButton("返回开始", new CookingMenuCloseListener(this))
		.setPositiveButton("重新链接", new CookingMenuRetryListener(this));
		builder.create().show();
	}

	final void checkBluetoothAndConnect() {
		if (this.bluetoothHelper.isBleReady()) {
			// With Bluetooth ready, a timeout check starts and the waiting dialog covers the
			// screen while connecting.
			this.bluetoothHelper.startTimeoutCheck();
			showWaitingDialog();
		} else {
			startActivityForResult(new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE), 222);
		}
	}

	private void buildStepTexts(List<CurveStepModel> curveSteps) {
		if (curveSteps != null && curveSteps.size() > 0) {
			// The list holds one more entry than there are steps: the start prompt first, then one
			// text per step. With no steps, the list is not rebuilt.
			stepDescriptions = new ArrayList<String>();
			stepDescriptions.add("开始烹饪,请点火");
			for (CurveStepModel curveStep : curveSteps) {
				// A step without an ingredient shows only its action. Otherwise the text joins the
				// add prefix, the optional quantity, the ingredient and an optional then-action,
				// in that order; for example, "2", "eggs" and "stir" give prefix + "2eggs" + then
				// + "stir".
				String step = TextUtils.isEmpty(curveStep.getIngredient()) ? curveStep
						.getAction() + ""
						: "加入"
								+ (TextUtils.isEmpty(curveStep.getQuantity()) ? ""
										: curveStep.getQuantity())
										+ curveStep.getIngredient()
										+ (TextUtils.isEmpty(curveStep.getAction()) ? ""
												: "然后" + curveStep.getAction());
				stepDescriptions.add(step);
			}
		}
	}

	private void showWaitingDialog() {
		// Created once and reused, so later connects show the same dialog.
		if (this.waitingDialog == null)
			this.waitingDialog = new WaitingDialog(
					this, R.style.Dialog);
		this.waitingDialog.setCanceledOnTouchOutside(false);
		this.waitingDialog.show();
	}

	@Override
	public void onRequestStart(int requestId) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestId) {
		switch (requestId) {
		case 0:
			// 上传成功 删除缓存ID 跳转Activity
			List<Integer> ids = CookingIdStore.getIds(this);
			// With one stored id the whole store is cleared; otherwise only this menu's id is
			// removed. Integer.valueOf makes remove match the id by value instead of treating it
			// as a list index.
			if (ids.size() == 1) {
				CookingIdStore.clear(CookingMenuActivityV4.this);
			} else {
				ids.remove(Integer.valueOf(Integer.parseInt(menuId)));
				CookingIdStore.saveIds(this, ids);
			}
			CookingEndModel model = (CookingEndModel) response.getResult();
			Intent intent = new Intent(this, CookingEndActivity.class);
			// gson is created in applyMenuInfo, so that method must have run before this reply
			// arrives. CookingEndActivity parses both extras back with Gson.
			intent.putExtra("extra_menu", gson.toJson(menu));
			intent.putExtra("extra_cooking_result", gson.toJson(model));
			startActivity(intent);
			finish();
			break;
		case 1:
			MenuInfoResponseModel data = (MenuInfoResponseModel) response
					.getResult();
			menu = data.getMenuInfo().getMenu();
			currentStepText.setText("正在处理菜谱数据...");
			// This local Handler is separate from the handler field, so onDestroy does not remove
			// the CookingMenuInitRunnable posted here.
			Handler handler = new Handler();
			handler.postDelayed(new CookingMenuInitRunnable(this), 1000L);
			buildStepTexts(menu.getCurveStepList());
			CurveStepTextBuilder builder = new CurveStepTextBuilder(
					menu.getCurveStepList());
			ingredientNames = builder.getTexts();
			ingredientSeconds = builder.getTimes();
			// Each ingredient text is queued with the menu id and its time from
			// CurveStepTextBuilder, and counted into voiceCount.
			voiceCount += ingredientNames.size();
			hasIngredients = true;
			for (int i = 0; i < ingredientNames.size(); i++) {
				voicePlayer.enqueue(ingredientNames.get(i), menu.getId(),
						ingredientSeconds.get(i));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestId) {
		// A failure of either request ends the session after the error is shown. A failed menu
		// load also closes the loading dialog first.
		ErrorMessages.showError(this, response.getStatus());
		switch (requestId) {
		case 0:
			finish();
			break;

		case 1:
			loadingDialog.dismiss();
			currentStepText.setText("数据处理失败,请重试");
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载菜谱
	 * 
	 * @param menuId 菜谱ID
	 */
	private void loadMenu(String menuId) {
		currentStepText.setText("正在加载菜谱数据...");
		GetMenuInfoRequest request = new GetMenuInfoRequest();
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", menuId);
		map.put("token", UserInfoCache.getToken(this));
		// As in the upload, sig is computed over the query string of the other fields and added
		// last, so it is not part of the signed text.
		map.put("sig",
				SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
		request.add(map);
		RequestSender.getInstance(this).sendGet(request, this, 1);
	}

	/** 烹饪结束和上传数据 */
	final void uploadCookingResult() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("mid", menu.getId() + "");
		// fireGrade and the serialised curve both come from the current recordedCurve.
		map.put("fireGrade", calculateFireGrade());
		map.put("curve", gson.toJson(recordedCurve));
		map.put("token", UserInfoCache.getToken(this));
		map.put("sig",
				SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
		CookingUploadRequest request = new CookingUploadRequest();
		request.add(map);
		// Sent as a POST with request id 0, which onSuccess and onFailure treat as the upload.
		RequestSender.getInstance(this).sendPost(request, this, 0);
	}

	// 与标准曲线温差小于15的点所占的百分比
	private String calculateFireGrade() {
		int matchCount = 0;
		// Counts the points where recorded and reference temperatures differ by less than 15,
		// comparing index i of each list.
		for (int i = 0; i < curveData.size(); i++) {
			if (Math.abs(curveData.get(i).getC()
					- recordedCurve.get(i).getC()) < 15) {
				matchCount++;
			}
		}
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(0);
		// Scales the share to a percent with no decimals: 37 matches out of 50 points gives 74,
		// and 2 out of 3 gives 66.67, formatted as 67.
		return nf.format(((float) matchCount / curveData.size()) * 100);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles back and home on the first press only, ignoring auto-repeats.
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
			// finishOnBack is cleared, and a confirm dialog decides whether to end cooking.
			finishOnBack = false;
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder
			.setTitle("退出")
			.setMessage("是否结束烹饪?")
			.setNegativeButton("是", new CookingMenuExitListener(this))
			.setPositiveButton("否", new CookingMenuDismissListener(this));
			builder.create().show();
		}
		// Returns false for every key, whether or not the dialog was shown.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 222 is the enable-Bluetooth request sent by checkBluetoothAndConnect,
		// which is retried once Bluetooth is on.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case 222:
			checkBluetoothAndConnect();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CookingMenuActivity");
		this.wakeLock.acquire();
		// Live temperatures are shown again whenever the activity resumes, whatever state the fire
		// icon was left in.
		showingTemp = true;
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CookingMenuActivity");
		this.wakeLock.release();
		showingTemp = false;
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the pot connection and both players, then removes any pending score and tick posts
		// from handler.
		bluetoothHelper.stop();
		clipPlayer.release();
		voicePlayer.release();
		voicePlayer.stop();
		showingTemp = false;
		try {
			handler.removeCallbacks(this.scoreTask);
			handler.removeCallbacks(this.tickTask);
		} catch (Exception ignored) {
		}
	}

}
