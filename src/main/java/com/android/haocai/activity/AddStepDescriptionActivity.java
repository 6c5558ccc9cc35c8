/*
 * Screen with one text field for a step description; saving returns the text as typed, even if
 * empty, under extra_description and closes.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.haocai.R;
import com.umeng.analytics.MobclickAgent;

public class AddStepDescriptionActivity extends BaseActivity {

    private EditText descriptionEdit;

    @Override
    protected void initData() {
        // Labels the tip slot as save; its clicks arrive in onClick as tv_retry_tip.
        showErrorTip("保存");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.view_add_step_description);
    }

    @Override
    protected void initViews() {
        descriptionEdit = (EditText) findViewById(R.id.description_edit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_retry_tip: {
                // Only the extra matters to the caller receiving this result; the class set here
                // does not route it anywhere.
                Intent intent = new Intent(this, MakeMenuPublishActivity.class);
                intent.putExtra("extra_description", descriptionEdit.getText().toString());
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
        // Starts analytics page timing and the session here; onPause ends both.
        MobclickAgent.onPageStart("AddStepDescriptionActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddStepDescriptionActivity");
        MobclickAgent.onPause(this);
    }
}
