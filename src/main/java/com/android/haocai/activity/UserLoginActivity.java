/*
 * Login screen with two ways in that share one backend callback. The phone form signs the password
 * and posts LoginRequest. The WeChat button posts a UserLoginTask, and loginWithThirdParty fetches
 * the WeChat profile through ShareSDK and posts ThirdPartyLoginRequest. Both requests pass through
 * send, which adds a signature over all parameters. Both answers arrive in onSuccess or onFailure,
 * because the activity is its own ResponseCallback with request code 0. On success, the user and
 * token are stored before the push alias is set and the screen finishes with RESULT_OK.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.haocai.R;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.LoginRequest;
import com.android.haocai.request.ThirdPartyLoginRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.PreferenceUtils;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.example.jpushdemo.AliasSetter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

/**
 * Logs in with phone and password, or through WeChat; on success keeps the user and the token,
 * binds the push alias to the user and returns RESULT_OK.
 */
public class UserLoginActivity extends BaseActivity implements ResponseCallback {

	/**
	 * Both inputs are looked up in initViews, and login reads them, so initViews must run before
	 * any click.
	 */
	private EditText phoneInput, passwordInput;

	@Override
	protected void initData() {
		showTip(getString(R.string.login));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_user_login);
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText) findViewById(R.id.edt_phone);
		passwordInput = (EditText) findViewById(R.id.edt_password);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.tv_forgot_password).setOnClickListener(this);
		findViewById(R.id.iv_wechat).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first. Any id not listed in the switch falls through with no action.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_login:
				login();
				break;
			case R.id.btn_register:
				startActivity(new Intent(this, GetVerificationCodeActivity.class));
				break;
			case R.id.tv_forgot_password:
				startActivity(new Intent(this, ForgotPswActivity.class));
				break;
			case R.id.iv_wechat:
				// The Handler is created on the main thread here, so the task runs after this
				// click returns rather than inside it.
				new Handler().post(new UserLoginTask(this));
				break;
		}
	}

	private void login() {
		// The checks stop at the first empty field, so with both fields empty only the phone hint
		// shows. isEmpty is tested before trimming, so a field of spaces passes and is sent
		// trimmed to an empty string.
		if (TextUtils.isEmpty(phoneInput.getText())) {
			ToastUtils.show(this, R.string.login_mobile_phone_hint);
		} else if (TextUtils.isEmpty(passwordInput.getText())) {
			ToastUtils.show(this, R.string.reg_password_hint);
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phoneInput.getText().toString().trim());
			// The password value sent is the SignUtils.sign result of the trimmed text and the key
			// string.
			params.put("password", SignUtils.sign(passwordInput.getText().toString().trim(), "YOUR_PASSWORD_KEY"));
			send(new LoginRequest(), params);
		}
	}

	/**
	 * Package-visible entry for the WeChat path. It sets a listener on the WeChat platform, then
	 * asks for the user. The listener's onComplete builds the third-party login parameters.
	 */
	void loginWithThirdParty() {
		final Platform platform = ShareSDK.getPlatform("Wechat");
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform p, int action, HashMap<String, Object> res) {
				// The profile is read from the platform's PlatformDb, not from the res map. A null
				// avatar is left out of the parameters rather than sent.
				PlatformDb db = platform.getDb();
				Map<String, String> params = new HashMap<String, String>();
				params.put("platform", "Wechat");
				params.put("uid", db.getUserId());
				params.put("nick", db.getUserName());
				if (db.getUserIcon() != null) {
					params.put("avatar", db.getUserIcon());
				}
				send(new ThirdPartyLoginRequest(), params);
			}
		});
		// The listener is set before showUser, so the finished request reaches it.
		platform.showUser(null);
	}

	private void send(BaseRequest request, Map<String, String> params) {
		// The signature covers the query string of every parameter already in the map. sig is
		// added only afterwards, so it never signs itself. For a phone login it covers phone and
		// the signed password.
		params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIGN_KEY"));
		request.add(params);
		// Both logins use request code 0, so onSuccess and onFailure treat their answers the same
		// way.
		RequestSender.getInstance(this).sendPost(request, this, 0);
	}

	@Override
	public void onRequestStart(int requestCode) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestCode) {
		// The result is cast to UserInfoModel, so both requests must answer with that type; any
		// other type throws ClassCastException.
		UserInfoModel user = (UserInfoModel) response.getResult();
		// The user is stored as Gson JSON and the token under its own key. Both are saved before
		// the alias is set and before finish, so the next screen finds them.
		PreferenceUtils.put(this, PrefKeys.userInfoKey, new Gson().toJson(user));
		PreferenceUtils.put(this, PrefKeys.tokenKey, user.getToken());
		new AliasSetter(this, user.getId()).setAlias();
		// RESULT_OK tells the caller that login succeeded. Leaving by back press keeps the default
		// canceled result.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestCode) {
		// Only the response status decides which message is shown.
		ErrorMessages.showError(getApplicationContext(), response.getStatus());
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page name so the analytics can pair them.
		MobclickAgent.onPageStart("UserLoginActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserLoginActivity");
		MobclickAgent.onPause(this);
	}
}
