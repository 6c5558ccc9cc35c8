/*
 * Base for the app's screens: it inflates a shared frame with a loading overlay, a back button and
 * stubs for a title tip and an error view, then drives subclass setup through a fixed series of
 * hooks. The hooks run in onCreate in this order: back button, title, data, layout, views, adapter
 * and listeners. Subclass layouts are routed into the frame's content container instead of
 * replacing the window content. The activity is the click listener for the shared controls, so
 * subclasses that override onClick must call super to keep the back button working.
 */
package com.android.haocai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.utils.AppLog;

public abstract class BaseActivity extends FragmentActivity implements OnClickListener {
	protected String tag = getClass().getSimpleName();
	protected boolean finishOnBack = true;
	private LinearLayout rootView;
	private FrameLayout contentContainer;
	private ViewStub tipStub;
	private ViewStub titleStub;
	private TextView tipText;
	private ViewStub errorStub;
	private FrameLayout errorView;
	private LinearLayout loadingView;
	private FrameLayout backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This calls the framework's setContentView directly, because this class's own override
		// adds into contentContainer, which is not yet looked up at this point.
		super.setContentView(R.layout.activity_base);
		AppLog.debug(this.tag, this.tag + "------->onCreate");
		tipStub = (ViewStub) findViewById(R.id.vs_tip);
		titleStub = (ViewStub) findViewById(R.id.vs_title);
		errorStub = (ViewStub) findViewById(R.id.vs_error);
		rootView = (LinearLayout) findViewById(R.id.ll_base_root);
		loadingView = (LinearLayout) findViewById(R.id.ll_base_loading);
		contentContainer = (FrameLayout) findViewById(R.id.fl_base_container);
		initBackButton();
		initTitle();
		initData();
		initLayout();
		initViews();
		initAdapter();
		// initLayout must run before initViews, or findViewById finds none of the subclass's
		// views. initData runs before both, so it may only touch the base frame, such as the tip
		// or the loading overlay.
		bindListeners();
	}

	protected void bindListeners() {
	}

	/** Sets the screen's title; runs before the other hooks. */
	protected void initTitle() {
	}

	protected void initAdapter() {
	}

	protected abstract void initViews();

	protected abstract void initLayout();

	protected abstract void initData();

	protected void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * showTip and setTitle share one stub. A ViewStub can be inflated only once, so tipText is
	 * cached and reused on later calls.
	 */
	protected void showTip(String tipStr) {
		tipStub.setLayoutResource(R.layout.base_title);
		if (this.tipText == null) {
			this.tipText = (TextView) this.tipStub.inflate();
		}
		tipText.setText(tipStr);
	}

	@Override
	public void setTitle(int resId) {
		String tip = this.getResources().getString(resId);
		tipStub.setLayoutResource(R.layout.base_title);
		if (this.tipText == null) {
			this.tipText = (TextView) this.tipStub.inflate();
		}
		tipText.setText(tip);
	}

	@Override
	public void setContentView(int view) {
		// Inflating with a null root drops the layout params of the layout's root element before
		// the view is added to the container.
		View v = getLayoutInflater().inflate(view, null);
		contentContainer.addView(v);
	}

	@Override
	public void setContentView(View view) {
		contentContainer.addView(view);
	}

	private void initBackButton() {
		titleStub.setLayoutResource(R.layout.base_back_btn);
		if (backView == null) {
			this.backView = (FrameLayout) this.titleStub.inflate();
		}
		// The back button is created for every screen. Subclasses can hide it with hideBackButton,
		// or set finishOnBack to false to keep the screen open when it is tapped.
		backView.setOnClickListener(this);
	}

	protected void hideBackButton(){
		backView.setVisibility(View.GONE);
	}

	protected void showErrorTip(String tipStr) {
		// errorView is inflated only once and is shared with showIconTip, so the stub's layout is
		// fixed by whichever of the two methods runs first.
		errorStub.setLayoutResource(R.layout.base_network_error);
		if (this.errorView == null) {
			this.errorView = (FrameLayout) this.errorStub.inflate();
		}
		TextView error = (TextView) this.errorView
				.findViewById(R.id.tv_retry_tip);
		error.setText(tipStr);
		error.setOnClickListener(this);
	}

	protected void showIconTip(int resid) {
		errorStub.setLayoutResource(R.layout.base_icon_tip);
		if (this.errorView == null) {
			this.errorView = (FrameLayout) this.errorStub.inflate();
		}
		FrameLayout sc = this.errorView;
		ImageView icon = (ImageView) sc.findViewById(R.id.im_icon_tip);
		icon.setImageResource(resid);
		sc.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// A synthetic back key-down is passed to onKeyDown first, so subclasses that handle
			// the back key in onKeyDown react to the on-screen button too.
			this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
					KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN));
			if (finishOnBack) {
				this.onBackPressed();
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLog.debug(this.tag, this.tag + "------->onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		AppLog.debug(this.tag, this.tag + "------->onPause");
	}
}
