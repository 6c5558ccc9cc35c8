/*
 * Screen with one text field for a menu introduction; saving returns the text as typed, even if
 * empty, under extra_introduction and closes.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.haocai.R;
import com.umeng.analytics.MobclickAgent;

public class AddIntroductionActivity extends BaseActivity {

    private EditText introductionEdit;

    @Override
    protected void initData() {
        // The tip slot becomes the save action; its clicks reach onClick under tv_retry_tip.
        showTip("简介");
        showErrorTip("保存");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.view_add_introduction);
    }

    @Override
    protected void initViews() {
        introductionEdit = (EditText) findViewById(R.id.introduction_edit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_retry_tip: {
                // The component set on this intent plays no part in returning it; setResult just
                // passes the intent back to the caller with its extra.
                Intent intent = new Intent(this, MakeMenuPublishActivity.class);
                intent.putExtra("extra_introduction", introductionEdit.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page start and session resume, paired with the calls in onPause.
        MobclickAgent.onPageStart("AddIntroductionActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddIntroductionActivity");
        MobclickAgent.onPause(this);
    }
}
