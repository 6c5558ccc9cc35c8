/*
 * Resets a forgotten password in two server calls: a verification-code request for the typed
 * phone, then a signed reset request carrying the code, phone, encrypted password and token. The
 * two requests are told apart by flag, 0 for the code and 1 for the reset. Only a successful reset
 * closes the screen, while any failure shows the server's status message. Each code request
 * disables the get-code view and starts a 60-second countdown.
 */
package com.android.haocai.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.ForgotPswRequest;
import com.android.haocai.request.GetVerifycodeRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ForgotPswActivity extends BaseActivity implements ResponseCallback {

	private EditText phoneInput, passwordInput, codeInput;
	TextView getCodeView;
	private Button submitButton;

	/**
	 * Like getCodeView, this field is package-private, so other classes in this package can reach
	 * it; the countdown is built once, with this activity.
	 */
	CountDownTimer countDownTimer = new ForgotPswCountDownTimer(this, 1000 * 60, 1000);

	@Override
	protected void initData() {
		showTip(getString(R.string.forgot_psw_name));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_forgot_psw);
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText)findViewById(R.id.activity_forgot_psw_phone);
		passwordInput = (EditText)findViewById(R.id.activity_forgot_psw_password);
		codeInput = (EditText)findViewById(R.id.activity_forgot_psw_verification_code);
		getCodeView = (TextView)findViewById(R.id.activity_forgot_psw_get_code);
		submitButton = (Button)findViewById(R.id.activity_forgot_psw_submit);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		getCodeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
			case R.id.activity_forgot_psw_get_code:
				// The view is disabled before sending, so a second tap cannot fire while it stays
				// disabled. The phone field is sent as typed, without the checks applied on
				// submit.
				getCodeView.setEnabled(false);
				countDownTimer.start();
				sendVerifyCode();
				break;
			case R.id.activity_forgot_psw_submit:
				if(checkInput()) {
					resetPassword();
				}
				break;
		}
	}

	/**
	 * Checks run in order and only the first problem is toasted. The code must be exactly 4
	 * characters and the password 6 to 20 inclusive, so a 6-character password passes and a
	 * 21-character one fails. The phone field is not checked.
	 */
	private boolean checkInput() {
		boolean onOK = false;
		if(TextUtils.isEmpty(codeInput.getText())) {
			ToastUtils.show(this, R.string.reg_verification_hint);
		} else if(codeInput.getText().length() != 4) {
			ToastUtils.show(this, R.string.reg_verification_digit_hint);
		} else if(TextUtils.isEmpty(passwordInput.getText())) {
			ToastUtils.show(this, R.string.reg_password_hint);
		} else if(passwordInput.getText().length() < 6 ||
				passwordInput.getText().length() > 20) {
			ToastUtils.show(this, R.string.reg_password_digit_hint);
		} else {
			onOK = true;
		}
		return onOK;
	}

	private void sendVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneInput.getText().toString().trim());
		params.put("type", "reset");
		String sign = SignUtils.encrypt(AppUtils.buildQueryString(params), "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sign);
		GetVerifycodeRequest request = new GetVerifycodeRequest();
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 0);
	}

	private void resetPassword() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", codeInput.getText().toString().trim());
		params.put("phone", phoneInput.getText().toString().trim());
		// The password is encrypted with its own key before the signature is built, so the
		// signature covers the encrypted value.
		params.put("password", SignUtils.encrypt(passwordInput.getText().toString().trim(),
				"YOUR_PASSWORD_KEY"));
		params.put("token", UserInfoCache.getToken(this));
		String sign = SignUtils.encrypt(AppUtils.buildQueryString(params), "SIGN_KEY_PLACEHOLDER");
		params.put("sig", sign);
		ForgotPswRequest request = new ForgotPswRequest();
		request.add(params);
		RequestSender.getInstance(this).sendPost(request, this, 1);
	}

	@Override
	public void onRequestStart(int flag) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int flag) {
		// Flag 0, meaning a code was sent, needs no action because the countdown is already
		// running.
		if(flag == 1) {
			ToastUtils.show(getApplicationContext(), "密码重置成功");
			finish();
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int flag) {
		// This applies to both flags, so a failed code request also shows its status while the
		// countdown keeps running.
		ErrorMessages.showError(getApplicationContext(), response.getStatus());
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ForgotPswActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ForgotPswActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The countdown holds this screen's views; it ends with the screen.
		countDownTimer.cancel();
	}
}
