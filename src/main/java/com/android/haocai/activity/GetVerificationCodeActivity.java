/*
 * First registration step: checks the typed phone number and passes it on to RegisterActivity.
 * Only emptiness and a maximum of 11 characters are checked.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.haocai.R;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class GetVerificationCodeActivity extends BaseActivity {

	private EditText phoneInput;
	private Button nextButton;

	@Override
	protected void initData() {
		showTip(getString(R.string.phone_verification));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_get_verification_code);
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText)findViewById(R.id.activity_get_verification_code_phone);
		nextButton = (Button)findViewById(R.id.activity_get_verification_code_next);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
			case R.id.activity_get_verification_code_next:
				if(checkPhone()) {
					Intent intent = new Intent(this, RegisterActivity.class);
					// The trimmed number goes under RegisterActivity.EXTRA_PHONE. This screen does
					// not finish, so it stays in the back stack.
					intent.putExtra(RegisterActivity.EXTRA_PHONE, phoneInput.getText().toString().trim());
					startActivity(intent);
				}
				break;
		}
	}

	/**
	 * The length test counts the untrimmed text, while the value passed on is trimmed. Twelve
	 * characters with a trailing space fail even though the trimmed number has 11, and a 5-digit
	 * entry passes.
	 */
	private boolean checkPhone() {
		boolean onOK = false;
		if(TextUtils.isEmpty(phoneInput.getText())) {
			ToastUtils.show(this, R.string.login_mobile_phone_hint);
		} else if(phoneInput.getText().length() > 11) {
			ToastUtils.show(this, R.string.reg_mobile_phone_digit_hint);
		} else {
			onOK = true;
		}
		return onOK;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GetVerificationCodeActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GetVerificationCodeActivity");
		MobclickAgent.onPause(this);
	}
}
