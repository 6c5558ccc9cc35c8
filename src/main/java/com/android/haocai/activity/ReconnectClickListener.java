package com.android.haocai.activity;

import android.content.DialogInterface;

class ReconnectClickListener implements android.content.DialogInterface.OnClickListener
{

    ReconnectClickListener(CookingMenuConnectionCallback cookingmenuconnectioncallback)
    {
        connectionCallback = cookingmenuconnectioncallback;
    }

    final CookingMenuConnectionCallback connectionCallback;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Dismisses first, then retries the connection through the activity held by the callback.
        dialoginterface.dismiss();
        connectionCallback.cookingActivity.checkBluetoothAndConnect();
    }
}
