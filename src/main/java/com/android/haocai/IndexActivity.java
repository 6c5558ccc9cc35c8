/*
 * Entry screen that chooses between a splash and a first-run walkthrough, based on a time string
 * saved in preferences. When a saved value exists, the splash timer runs; if that value also
 * differs from the current formatted date and a token is stored, a signed GET token request is
 * sent, and failures with the checked statuses log the user out. Otherwise the walkthrough pages
 * are shown, and the skip button appears only on the last page. Both exits, the timer's finish and
 * the skip button, save the current formatted date and open HomeActivity.
 */
package com.android.haocai;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.haocai.activity.BaseActivity;
import com.android.haocai.activity.HomeActivity;
import com.android.haocai.adapter.ViewPagerAdapter;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetTokenRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.PreferenceUtils;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexActivity extends BaseActivity implements OnPageChangeListener, ResponseCallback {

	private ViewPager viewPager;
	private TextView skipButton;
	private RelativeLayout rootLayout;
	private CirclePageIndicator pageIndicator;
	/**
	 * Package-private because SplashCountDownTimer reads it. It is assigned in initViews, so
	 * nothing may format with it before that runs.
	 */
	DateFormat dateFormat ;
	
	/**
	 * Only filled by initWalkPages. onPageSelected relies on it, which holds because the pager
	 * gets an adapter only on that path.
	 */
	private List<View> pages;
	
	/**
	 * Runs for 1500 ms with 1000 ms ticks, so onFinish fires about 1.5 s after start; it is
	 * started only on the splash path.
	 */
	CountDownTimer countDownTimer = new SplashCountDownTimer(this,
			1500, 1000);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initData() {
		hideLoading();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_index);
	}

	@Override
	protected void initViews() {
		
		rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.pageIndicator);
		skipButton = (TextView) findViewById(R.id.skipButton);
		// Reads the value saved by onClick or SplashCountDownTimer.onFinish; a value longer than
		// two characters selects the splash path.
		String time =(String) PreferenceUtils.get(IndexActivity.this, PrefKeys.timeKey, "");
		dateFormat= new SimpleDateFormat("");

		if (time.length() > 2) {
			// Started only after dateFormat is assigned, because the timer's onFinish formats the
			// date with it.
			countDownTimer.start();
			// When the stored value equals the current formatted date, the token request is
			// skipped; both exits rewrite that value.
			if (dateFormat.format(new Date()).equals(time)) {
				
			} else {
				// A stored token of 10 characters or fewer is treated as absent, and no request is
				// sent.
				if ((UserInfoCache.getToken(getApplicationContext())).length() > 10) {
					GetTokenRequest tokenRequest = new GetTokenRequest();
					Map<String, String> params = new HashMap<String, String>();
					params.put("token", UserInfoCache.getToken(getApplicationContext()));
					// The signature is computed over the query string before it is added to the
					// map, so it covers only the token.
					String sign = SignUtils.sign(AppUtils.buildQueryString(params), "");
					params.put("", sign);
					tokenRequest.add(params);

					// Responses come back to this activity's ResponseCallback methods with request
					// code 0.
					RequestSender.getInstance(this).sendGet(tokenRequest,
							this, 0);
				}
			}
		} else {
			// With no saved value, the walkthrough layout is shown and the timer never starts.
			rootLayout.setVisibility(View.VISIBLE);
			initWalkPages();
		}
	}

	private void initWalkPages() {
		super.initAdapter();

		pages = new ArrayList<View>();

		int[] pageImages;
		// Image ids are copied out before recycle, since the TypedArray must not be used
		// afterwards; a missing resource yields id 0.
		TypedArray typedArray = getResources().obtainTypedArray(R.array.walkimages);
		pageImages = new int[typedArray.length()];
		for (int i = 0; i < typedArray.length(); i++) {
			pageImages[i] = typedArray.getResourceId(i, 0);
		}
		typedArray.recycle();
		
		String[] pageDescs = getResources().getStringArray(R.array.walktitles);
		String[] pageWords = getResources().getStringArray(R.array.walkWords);

		// Titles and words are read at the same index as the images, so both string arrays need at
		// least as many entries as walkimages; for example, 3 images with 2 titles throws at i =
		// 2.
		for (int i = 0; i < pageImages.length; i++) {
			pages.add(createPageView(pageImages[i], pageDescs[i], pageWords[i]));
		}

		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pages);

		viewPager.setAdapter(viewPagerAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		viewPager.addOnPageChangeListener(this);
		skipButton.setOnClickListener(this);
	}
	
	private View createPageView(int pageImage, String pageDesc, String pageWord) {
		View pageView = LayoutInflater.from(this).inflate(R.layout.page_walk, null);
		TextView pageDescTxt = (TextView) pageView.findViewById(R.id.txt_pageDesc);
		pageDescTxt.setText(pageDesc);
		TextView pageWordTxt = (TextView) pageView.findViewById(R.id.txt_pageWord);
		pageWordTxt.setText(pageWord);
		ImageView pageImageView = (ImageView) pageView.findViewById(R.id.imgview);
		pageImageView.setImageResource(pageImage);

		return pageView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//点击跳过按钮
		case R.id.skipButton:
		    // Stores the current formatted date exactly as SplashCountDownTimer.onFinish does,
		    // then opens HomeActivity and finishes, so back does not return here.
		    PreferenceUtils.put(this, PrefKeys.timeKey, dateFormat.format(new Date()));
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	//  ViewPager滑动的位置
	@Override
	public void onPageSelected(int p) {
		// The skip button shows only on the last page; with 4 pages, it appears at index 3 and
		// hides again when swiping back.
		if (p == (pages.size() - 1)) {
			skipButton.setVisibility(View.VISIBLE);
			// Slides the button up from 260 px below its place over one second, easing in and out.
			TranslateAnimation a = new TranslateAnimation(0, 0, 260, 0);
			a.setDuration(1000);
			a.setInterpolator(new AccelerateDecelerateInterpolator());
			skipButton.startAnimation(a);
		} else {
			skipButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void onRequestStart(int requestCode) {
		
	}


	@Override
	public void onSuccess(BaseResponse<?> base, int requestCode) {
	}
	
	@Override
	public void onFailure(BaseResponse<?> base, int requestCode) {
		// For the checked statuses, the session is treated as expired: push is initialised again,
		// the cached user is logged out, HomeActivity is flagged to ask for login, and a toast
		// asks the user to log in again.
		if ("".equals(base.getStatus())||"".equals(base.getStatus())||"".equals(base.getStatus())||"".equals(base.getStatus())) {
			JPushInterface.init(this);
			UserInfoCache.logout(this);
			HomeActivity.needLogin=true;
			ToastUtils.show(getApplicationContext(), "身份已过期，请重新登录");
		}
	}

}
