/*
 * Shows the bonus-rule layout under a fixed title set through showTip, with no view logic.
 */
package com.android.haocai.activity;

import com.android.haocai.R;

public class BonusRuleActivity extends BaseActivity {

	@Override
	protected void initData() {
		showTip("积分规则");
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bonus_rule);
	}

	@Override
	protected void initViews() {

	}

}
