/*
 * Edits the user's nickname, introduction and gender, prefilled from the cached user info. The
 * gender field follows the radio group as the user checks buttons. A tap on the tv_retry_tip view
 * posts nick, gender, introduction and token with a sig. On success the edited values are written
 * back into the cached user model and saved as JSON, and the screen finishes with RESULT_OK. A
 * loading dialog covers the request and is dismissed on both outcomes.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.android.haocai.R;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.UpdateUserInfoRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.LoadingDialog;
import com.android.haocai.utils.PreferenceUtils;
import com.android.haocai.utils.SignUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyUserInfoActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, ResponseCallback {
    private EditText nickEdit;
    private EditText introductionEdit;
    private CircleImageView avatarView;
    private RadioGroup genderGroup;
    /**
     * Sent as the gender parameter. Set by initAdapter, then by onCheckedChanged; it stays null if
     * no cached user info existed.
     */
    private String gender;
    private LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        // Submitting goes through the tv_retry_tip click in onClick; the layout's own btn_submit is
        // hidden in initViews.
        showErrorTip("提交");
        setTitle(R.string.title_my_info);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_user_info);
    }

    @Override
    protected void initViews() {
        nickEdit = (EditText) findViewById(R.id.info_nick);
        findViewById(R.id.btn_submit).setVisibility(View.GONE);
        introductionEdit = (EditText) findViewById(R.id.introduction);
        genderGroup = (RadioGroup) findViewById(R.id.gender);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        // Created once here and reused for every submit.
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        genderGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // With no cached user info, the fields stay empty and gender stays null.
        UserInfoModel userInfo = UserInfoCache.getUserInfo(this);
        if (userInfo != null) {
            if (userInfo.getAvatar() != null) {
                AppUtils.loadSmallImage(this, avatarView, userInfo.getAvatar());
            }
            nickEdit.setText(userInfo.getNick());
            introductionEdit.setText(userInfo.getIntroduction());
            if (userInfo.getGender() != null) {
                // Only "M" maps to male; any other non-null value checks female.
                genderGroup.check(userInfo.getGender().equals("M") ? R.id.male
                        : R.id.female);
                gender = userInfo.getGender();
            } else {
                // A missing gender defaults to male, in both the field and the radio group.
                gender = "M";
                genderGroup.check(R.id.male);
            }
        }

    }

    private void submitUserInfo() {
        // Shown first and dismissed only in onSuccess or onFailure.
        loadingDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        // The nickname is sent untrimmed and unvalidated, so an empty nick is posted as an empty
        // value.
        map.put("nick", nickEdit.getText().toString());
        map.put("gender", gender);
        if (introductionEdit.getText().toString() != null)
            map.put("introduction", introductionEdit.getText().toString());
        map.put("token", UserInfoCache.getToken(this));
        // sig goes in after token, so it covers every other entry.
        map.put("sig", SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.add(map);
        RequestSender.getInstance(this).sendPost(request, this, 0);
    }

    /**
     * Keeps gender in step with the checked button; any other id leaves it unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.male:
                gender = "M";
                break;
            case R.id.female:
                gender = "F";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_retry_tip:
                submitUserInfo();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onSuccess(BaseResponse<?> result, int requestId) {
        UserInfoModel userInfo = UserInfoCache.getUserInfo(this);
        userInfo.setNick(nickEdit.getText().toString());
        // Gender is taken from the checked button rather than the gender field, so the saved value
        // is always "M" or "F".
        userInfo.setGender(genderGroup.getCheckedRadioButtonId() == R.id.male ? "M"
                : "F");
        userInfo.setIntroduction(introductionEdit.getText().toString());
        Gson gson = new Gson();
        PreferenceUtils.put(this, PrefKeys.userInfoKey, gson.toJson(userInfo));
        if (userInfo.getAvatar() != null) {
            // The avatar is copied from the cached model; this screen does not change it.
            PreferenceUtils.put(this, PrefKeys.avatarKey, userInfo.getAvatar());
        }

        // The result is set before finish so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onFailure(BaseResponse<?> result, int requestId) {
        loadingDialog.dismiss();
        ErrorMessages.showError(getApplicationContext(), result.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyUserInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyUserInfoActivity");
        MobclickAgent.onPause(this);
    }
}
