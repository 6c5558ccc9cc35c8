/*
 * Click handler that opens the Zhucephone screen with an explicit intent; the current activity is
 * not finished, so going back returns to it.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.view.View;

class PrepareToPhoneClickListener implements android.view.View.OnClickListener
{

    PrepareToPhoneClickListener(Zhuceprepare prepareActivity)
    {
        this.prepareActivity = prepareActivity;
    }

    final Zhuceprepare prepareActivity;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(prepareActivity.getApplicationContext(), Zhucephone.class);
        prepareActivity.startActivity(intent);
    }
}
