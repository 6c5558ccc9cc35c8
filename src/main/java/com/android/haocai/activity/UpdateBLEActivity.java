/*
 * Shows a screen with the 我的设备 title tip and the activity_blue_tooth_dfu_sample layout, with no
 * data or views wired up.
 */
package com.android.haocai.activity;

import com.android.haocai.R;

public class UpdateBLEActivity extends BaseActivity {

	@Override
	protected void initTitle() {
		showTip("我的设备");
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_blue_tooth_dfu_sample);
	}

	@Override
	protected void initViews() {
	}
	
}
