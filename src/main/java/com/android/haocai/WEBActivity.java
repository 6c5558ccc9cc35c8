/*
 * Pass-through screen that immediately launches IndexActivity and finishes itself, so it is not
 * left on the back stack.
 */
package com.android.haocai;

import android.content.Intent;

import com.android.haocai.activity.BaseActivity;

public class WEBActivity extends BaseActivity {
	
	@Override
	protected void initData() {
		hideLoading();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void initViews() {
		startActivity(new Intent(this, IndexActivity.class));
		finish();
	}
	
}
