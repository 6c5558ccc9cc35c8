/*
 * Shows the user's bonus points: the total and a per-activity breakdown. initAdapter first
 * displays the figures saved under bonusKey, if there are any, then requests fresh ones. A reply
 * that reaches onSuccess replaces bonusInfo, is saved back to the same key when its status equals
 * "S00", and is displayed. Tapping the header icon set in initData sends a synthesized back key
 * and may open the bonus rule screen.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.model.BonusDetailModel;
import com.android.haocai.model.BonusInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.BonusDetailRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.PreferenceUtils;
import com.android.haocai.utils.SignUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyBonusActivity extends BaseActivity implements ResponseCallback {
    /**
     * 总积分
     */
    private TextView totalPointsView;
    /**
     * 上传头像的总积分
     */
    private TextView uploadAvatarView;
    private TextView cookView;
    /**
     * 上传样本的总积分
     */
    private TextView uploadSampleView;
    /**
     * 上传菜谱的总积分
     */
    private TextView uploadMenuView;
    /**
     * 分享菜谱的总积分
     */
    private TextView menuShareView;
    private TextView beCookView;

    /**
     * Holds the last figures shown, filled from the saved JSON or from a reply. showBonusInfo
     * reads it and its detail, so both must be non-null when it runs.
     */
    private BonusInfoModel bonusInfo;

    @Override
    protected void initData() {
        showTip("我的积分");
        showIconTip(R.drawable.text_color_selector);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.error_tip_icon:
                // Feeds a back-key press through onKeyDown. The rules page opens only if the
                // inherited finishOnBack flag is set after that call.
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.KEYCODE_BACK,
                        0));
                if (finishOnBack) {
                    openBonusRule();
                }
                break;
            default:
                break;
        }
    }

    private void openBonusRule() {
        Intent i = new Intent(getApplicationContext(), BonusRuleActivity.class);
        startActivity(i);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_bonus);
    }

    @Override
    protected void initViews() {
        totalPointsView = (TextView) findViewById(R.id.total_points);
        uploadAvatarView = (TextView) findViewById(R.id.upload_avatar);
        cookView = (TextView) findViewById(R.id.cook);
        uploadSampleView = (TextView) findViewById(R.id.upload_sample);
        menuShareView = (TextView) findViewById(R.id.menu_share);
        uploadMenuView = (TextView) findViewById(R.id.upload_menu);
        beCookView = (TextView) findViewById(R.id.be_cook);

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // When nothing is saved the default is an empty string, which Gson turns into null. On a
        // first visit the cached display is therefore skipped and the screen waits for the
        // request.
        bonusInfo = new Gson().fromJson(
                (String) PreferenceUtils.get(this, PrefKeys.bonusKey, ""), BonusInfoModel.class);
        if (bonusInfo != null) {
            showBonusInfo();
        }
        // Requested on every creation, even when saved figures were shown, so those figures get
        // refreshed.
        requestBonusDetail();
    }

    private void requestBonusDetail() {
        BonusDetailRequest request = new BonusDetailRequest();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserInfoCache.getToken(this));
        map.put("sig", SignUtils.sign(AppUtils.buildQueryString(map), "YOUR_SIGN_KEY"));
        request.add(map);
        RequestSender.getInstance(this).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onSuccess(BaseResponse<?> result, int requestId) {
        // bonusInfo is replaced before the status check. Any reply reaching onSuccess is therefore
        // displayed, while only "S00" replies are saved.
        bonusInfo = (BonusInfoModel) result.getResult();
        if (result.getStatus().equals("S00")) {
            Gson gson = new Gson();
            PreferenceUtils.put(this, PrefKeys.bonusKey, gson.toJson(bonusInfo));
        }
        showBonusInfo();
    }

    @Override
    public void onFailure(BaseResponse<?> result, int requestId) {
        ErrorMessages.showError(getApplicationContext(), result.getStatus());
    }

    private void showBonusInfo() {
        // Appending "" turns each value into a string for setText.
        totalPointsView.setText(bonusInfo.getTotalPoints() + "");
        BonusDetailModel detail = bonusInfo.getDetail();
        uploadAvatarView.setText(detail.getUPLOAD_AVATAR() + "");
        cookView.setText(detail.getCOOK() + "");
        uploadMenuView.setText(detail.getUPLOAD_MENU() + "");
        uploadSampleView.setText(detail.getUPLOAD_SAMPLE() + "");
        menuShareView.setText(detail.getMENU_SHARE() + "");
        beCookView.setText(detail.getBE_COOK() + "");
    }
}
