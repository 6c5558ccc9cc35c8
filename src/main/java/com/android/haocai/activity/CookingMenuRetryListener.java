package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuRetryListener implements android.content.DialogInterface.OnClickListener
{

    CookingMenuRetryListener(CookingMenuActivityV4 cookingmenuactivityv4)
    {
        cookingActivity = cookingmenuactivityv4;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Dismisses, then checks Bluetooth and connects again.
        dialoginterface.dismiss();
        cookingActivity.checkBluetoothAndConnect();
    }
}
