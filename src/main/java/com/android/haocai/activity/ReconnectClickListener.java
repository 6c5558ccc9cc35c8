/*
 * Handles the retry button of the connection-failed dialog by closing it and having the cooking
 * activity, reached through the callback, check Bluetooth and connect again.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class ReconnectClickListener implements android.content.DialogInterface.OnClickListener
{

    ReconnectClickListener(CookingMenuConnectionCallback connectionCallback)
    {
        this.connectionCallback = connectionCallback;
    }

    final CookingMenuConnectionCallback connectionCallback;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        connectionCallback.cookingActivity.checkBluetoothAndConnect();
    }
}
