/*
 * Dismisses its dialog, then has the cooking activity check Bluetooth and connect again, keeping
 * the user on the same screen instead of closing it.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuRetryListener implements android.content.DialogInterface.OnClickListener
{

    CookingMenuRetryListener(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        cookingActivity.checkBluetoothAndConnect();
    }
}
