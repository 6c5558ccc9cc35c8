/*
 * Lets a signed-in user change the password after confirming a verification code sent to the
 * mobile number held in the cached user info. A code is requested as soon as the screen is
 * created, and again from the sendCode view; each request disables that view and starts the
 * countdown. The submit button validates the code and the new password, then posts the change.
 * Both requests are signed with a sig over their other parameters and share this activity as the
 * callback. They are told apart by request id: 0 for the code and 1 for the change, and only id 1
 * acts on success.
 */
package com.android.haocai.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetVerifycodeRequest;
import com.android.haocai.request.ModifyPwdRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity implements ResponseCallback {
    private EditText codeEdit;
    private EditText passwordEdit;
    private Button submitButton;
    TextView sendCodeView;

    /**
     * One countdown per screen, created with 60000 and 1000. The same instance is restarted on
     * every code request and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer=new PasswordCountdown(ModifyPasswordActivity.this,60000,1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests the first code without any tap. This needs initViews to have run inside
        // super.onCreate, because sendCodeView is only assigned there and would otherwise be null
        // on the next line.
        sendVerifyCode();
        sendCodeView.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        setTitle(R.string.title_activity_modify_pwd);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initViews() {
        codeEdit = (EditText) findViewById(R.id.code);
        passwordEdit = (EditText) findViewById(R.id.password);
        sendCodeView = (TextView) findViewById(R.id.sendCode);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (checkInput())
                    submitPasswordChange();
                break;
            case R.id.sendCode:
                // The view is grayed and disabled before the countdown starts and the request goes
                // out, so further taps are ignored until something re-enables it.
                sendCodeView.setTextColor(getResources().getColor(R.color.gray));
                sendCodeView.setEnabled(false);
                countDownTimer.start();
                sendVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a single toast. The code
     * must be exactly 4 characters and the password 6 to 20 inclusive. For example, code "123"
     * fails the format check, and code "1234" with password "abcde" (5 characters) fails the
     * password range. Lengths are measured before trimming, so the trimmed value that is sent can
     * be shorter.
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

    private void submitPasswordChange() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", codeEdit.getText().toString().trim());
        // The password is not sent as typed; it is replaced by its SignUtils.sign value under the
        // password key.
        map.put("password", SignUtils.sign(passwordEdit.getText().toString().trim(), "YOUR_PASSWORD_KEY"));
        map.put("token", UserInfoCache.getToken(this));

        // sig is put in last, so it covers code, password and token but not itself; any entry
        // added after this line would be left out of the signature.
        map.put("sig", SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));

        ModifyPwdRequest request = new ModifyPwdRequest();
        request.add(map);
        RequestSender.getInstance(this).sendPost(request, this, 1);
    }

    private void sendVerifyCode() {
        Map<String, String> map = new HashMap<String, String>();
        // The code goes to the mobile number already on record, not to a typed one.
        map.put("phone", UserInfoCache.getUserInfo(this).getMobile());
        map.put("type", "modify");
        map.put("token", UserInfoCache.getToken(this));
        map.put("sig",  SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
        GetVerifycodeRequest request = new GetVerifycodeRequest();
        request.add(map);
        RequestSender.getInstance(this).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onSuccess(BaseResponse<?> result, int requestId) {
        // Only the change request (id 1) closes the screen, and only when the status equals "S00".
        // A successful code request does nothing here.
        if (requestId == 1) {
            if (result.getStatus().equals("S00")) {
                ToastUtils.showToast(getApplicationContext(), "修改成功");
                this.finish();
            }
        }
    }

    @Override
    public void onFailure(BaseResponse<?> result, int requestId) {
        // A failure from either request shows the error for its status, and the screen stays open.
        ErrorMessages.showError(this, result.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPasswordActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen's views; it ends with the screen.
        countDownTimer.cancel();
    }
}
