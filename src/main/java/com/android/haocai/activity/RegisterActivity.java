/*
 * onCreate sends the code request right away (request code 0). The user then types the code and a
 * password, and submit checks them and posts the registration (request code 1). Only a successful
 * registration shows a toast and closes the screen. A successful code request changes nothing on
 * screen. Any failure of either request shows the server status through ErrorMessages.
 */
package com.android.haocai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetVerifycodeRequest;
import com.android.haocai.request.RegisterRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Second registration step: asks the server to send a code to the phone from
 * GetVerificationCodeActivity, then registers the phone with that code and a password.
 */
public class RegisterActivity extends BaseActivity implements ResponseCallback {

	/**
	 * The key the caller uses for the phone; initData reads it into phone.
	 */
	public static final String EXTRA_PHONE = "extra_phone";

	private String phone;
	private EditText codeInput, passwordInput;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs once after the base setup, and uses phone, which initData fills from EXTRA_PHONE.
		sendVerifyCode();
	}

	@Override
	protected void initData() {
		phone = getIntent().getStringExtra(EXTRA_PHONE);
		showTip(getString(R.string.register));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_register);
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.activity_register_phone)).setText(phone);
		codeInput = (EditText) findViewById(R.id.activity_register_code);
		passwordInput = (EditText) findViewById(R.id.activity_register_password);
		submitButton = (Button) findViewById(R.id.activity_register_submit);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Registration is sent only when the tap is on submit and every check passes.
		if (v.getId() == R.id.activity_register_submit && checkInput()) {
			register();
		}
	}

	/**
	 * The same rules as ForgotPswActivity: a 4-character code and a 6 to 20 character password.
	 */
	private boolean checkInput() {
		if (TextUtils.isEmpty(codeInput.getText())) {
			ToastUtils.show(this, R.string.reg_verification_hint);
		} else if (codeInput.getText().length() != 4) {
			// Only the length is checked: any 4 characters, for example 12a4, pass.
			ToastUtils.show(this, R.string.reg_verification_digit_hint);
		} else if (TextUtils.isEmpty(passwordInput.getText())) {
			ToastUtils.show(this, R.string.reg_password_hint);
		} else if (passwordInput.getText().length() < 6 || passwordInput.getText().length() > 20) {
			// The length is taken before trimming: 5 characters fail, 6 and 20 pass, 21 fail.
			ToastUtils.show(this, R.string.reg_password_digit_hint);
		} else {
			return true;
		}
		return false;
	}

	private void sendVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("type", "register");
		// sig is computed over phone and type before it is added, so it does not sign itself.
		params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIGN_KEY"));
		GetVerifycodeRequest request = new GetVerifycodeRequest();
		request.add(params);
		RequestSender.getInstance(this).sendGet(request, this, 0);
	}

	private void register() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", codeInput.getText().toString().trim());
		// The password is trimmed and then passed through SignUtils.sign with its own key, so the
		// typed text itself is not sent.
		params.put("password", SignUtils.sign(passwordInput.getText().toString().trim(), "YOUR_PASSWORD_KEY"));
		// This signature covers phone, code and the transformed password.
		params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIGN_KEY"));
		RegisterRequest request = new RegisterRequest();
		request.add(params);
		RequestSender.getInstance(this).sendPost(request, this, 1);
	}

	@Override
	public void onRequestStart(int requestCode) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestCode) {
		// A successful code request (code 0) needs nothing more; the user waits for the code.
		if (requestCode == 1) {
			// The application context is used because finish() follows right away.
			ToastUtils.show(getApplicationContext(), R.string.register_success);
			finish();
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestCode) {
		// Used for both requests, so a failed code request and a failed registration look the
		// same.
		ErrorMessages.showError(getApplicationContext(), response.getStatus());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one given to onPageEnd in onPause.
		MobclickAgent.onPageStart("RegisterActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterActivity");
		MobclickAgent.onPause(this);
	}
}
