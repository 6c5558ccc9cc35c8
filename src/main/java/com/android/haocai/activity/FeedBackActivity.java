/*
 * Collects free-text feedback and posts it to the server along with the user's token and a request
 * signature. A hint appears when the screen opens, and an empty submission is refused with a
 * toast. A successful post closes the screen, while a failed one leaves it open with no message.
 */
package com.android.haocai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.haocai.R;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.FeedBackRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements
		ResponseCallback {

	private EditText feedbackInput;

	@Override
	protected void initData() {
		showErrorTip(getString(R.string.feedback_hint_dialog));
		setTitle(R.string.title_feed_back);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	protected void initViews() {
		feedbackInput = (EditText)findViewById(R.id.activity_feedback_input);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		// Submission fires on clicks on the tv_retry_tip view, which this screen does not bind
		// itself.
		case R.id.tv_retry_tip:
			if(TextUtils.isEmpty(feedbackInput.getText())) {
				ToastUtils.show(this, getString(R.string.please_type_feedback));
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put("content", feedbackInput.getText().toString());
				params.put("token", UserInfoCache.getToken(this));
				// The signature is computed over the query string of content and token only, and
				// is then added as a third parameter, so it never covers itself.
				String sign = SignUtils.encrypt(AppUtils.buildQueryString(params), "SIGN_KEY_PLACEHOLDER");
				params.put("sig", sign);
				FeedBackRequest request = new FeedBackRequest();
				request.add(params);
				RequestSender.getInstance(this).sendPost(request, this, 0);
			}
			break;
		}
	}

	@Override
	public void onRequestStart(int flag) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int flag) {
		finish();
		ToastUtils.show(this, getString(R.string.feedback_submit_success));
	}

	/**
	 * Failures are ignored here, so the typed text stays in place for another try.
	 */
	@Override
	public void onFailure(BaseResponse<?> response, int flag) {

	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedBackActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedBackActivity");
		MobclickAgent.onPause(this);
	}
}
