/*
 * Changes the account's mobile number: the user types a new number, requests a code for it, then
 * submits the code, the new number and the current password. The sendCode view checks the number,
 * disables itself, starts the countdown and sends a code request tagged "newbind" (id 0). The
 * modify button validates the input and posts the change with the token (id 1). A successful
 * change writes the new number into the cached user model and saves that model as JSON before
 * closing.
 */
package com.android.haocai.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.ChangePhoneRequest;
import com.android.haocai.request.GetVerifycodeRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.PreferenceUtils;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseActivity implements ResponseCallback {
    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    private Button submitButton;
    TextView sendCodeView;
    /**
     * One countdown per screen, created with 60000 and 1000. It is started only after the number
     * passes the check and is cancelled in onDestroy.
     */
    CountDownTimer countDownTimer=new PhoneCountdown(ModifyPhoneActivity.this,60000,1000);

    @Override
    protected void initData() {
        setTitle(R.string.title_modify_phone);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_phone);
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) findViewById(R.id.phone);
        passwordEdit = (EditText) findViewById(R.id.password);
        codeEdit = (EditText) findViewById(R.id.code);
        sendCodeView = (TextView) findViewById(R.id.sendCode);
        submitButton = (Button) findViewById(R.id.btn_modify);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sendCode:
                // No code goes to an empty or over-long number, as on the register screen.
                if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() > 11) {
                    ToastUtils.showToast(this, R.string.login_mobile_phone_hint);
                    // A rejected number leaves here before the view is disabled, so the user can
                    // correct the number and tap again right away.
                    break;
                }
                // Disabling comes before sending, so taps are ignored while this request and its
                // countdown are under way.
                sendCodeView.setEnabled(false);
                countDownTimer.start();
                sendBindCode();
                break;
            case R.id.btn_modify:
                if (checkInput())
                    submitPhoneChange();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same rules as the password screen: code exactly 4 characters, password 6 to 20. The
     * phone field is not rechecked here, so submitting sends whatever the field holds at that
     * moment.
     */
    private boolean checkInput() {
        boolean result=false;

        if (TextUtils.isEmpty(codeEdit.getText())) {
            ToastUtils.showToast(this, R.string.error_verifycode);
        } else if (codeEdit.getText().length() != 4) {
            ToastUtils.showToast(this, R.string.error_verifycode_format);
        } else if (TextUtils.isEmpty(passwordEdit.getText())) {
            ToastUtils.showToast(this, R.string.error_password_empty);
        } else if (passwordEdit.getText().length() < 6 || passwordEdit.getText().length() > 20) {
            ToastUtils.showToast(this, R.string.error_password_format);
        }else
            result = true;

        return result;
    }

    private void sendBindCode() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phoneEdit.getText().toString().trim());
        map.put("type", "newbind");
        // The signature covers phone and type only; unlike the other requests on these screens,
        // this map carries no token.
        map.put("sig", SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
        GetVerifycodeRequest request = new GetVerifycodeRequest();
        request.add(map);
        RequestSender.getInstance(this).sendGet(request, this, 0);
    }

    private void submitPhoneChange() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", codeEdit.getText().toString().trim());

        map.put("phone", phoneEdit.getText().toString().trim());

        // The current password is sent as its SignUtils.sign value under the password key, as on
        // the password screen.
        map.put("password",SignUtils.sign(passwordEdit.getText().toString().trim(), "YOUR_PASSWORD_KEY"));


        map.put("token", UserInfoCache.getToken(this));
        // sig goes in after token, so every other entry is covered by it.
        map.put("sig", SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));

        // The phone change is sent through ChangePhoneRequest (bindNewPhoneUrl).
        ChangePhoneRequest request = new ChangePhoneRequest();
        request.add(map);
        RequestSender.getInstance(this).sendPost(request, this, 1);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onSuccess(BaseResponse<?> result, int requestId) {
        // Acts only on the change request and does not inspect the status. The new number is read
        // from the field again when the response arrives, not taken from the value that was sent.
        if (requestId == 1) {
            UserInfoModel userInfo = UserInfoCache.getUserInfo(this);
            userInfo.setMobile(phoneEdit.getText().toString().trim());
            // Stores the updated model as JSON under userInfoKey, so the new number is kept after
            // this screen closes.
            PreferenceUtils.put(this, PrefKeys.userInfoKey, new Gson().toJson(userInfo));
            ToastUtils.showToast(getApplicationContext(), "手机号修改成功");
            this.finish();
        }
    }



    @Override
    public void onFailure(BaseResponse<?> result, int requestId) {
        // A failure from either request shows the error for its status. A running countdown keeps
        // going.
        ErrorMessages.showError(getApplicationContext(), result.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPhoneActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPhoneActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen's views; it ends with the screen.
        countDownTimer.cancel();
    }
}
