/*
 * Copies the phone field's text into the activity's phone field before calling initBackButton, so
 * that method sees the latest entry.
 */
package com.android.haocai.activity;

import android.view.View;

class ZhucephoneClickListener implements android.view.View.OnClickListener
{

    ZhucephoneClickListener(Zhucephone zhucephoneActivity)
    {
        this.zhucephoneActivity = zhucephoneActivity;
    }

    final Zhucephone zhucephoneActivity;

    @Override
    public void onClick(View view)
    {
        zhucephoneActivity.phone = zhucephoneActivity.phoneEdit.getText().toString();
        zhucephoneActivity.initBackButton();
    }
}
