package com.android.haocai.activity;

import android.content.DialogInterface;

class ConnectionFailExitListener implements android.content.DialogInterface.OnClickListener
{

    ConnectionFailExitListener(CookingMenuConnectionCallback cookingmenuconnectioncallback)
    {
        connectionCallback = cookingmenuconnectioncallback;
    }

    final CookingMenuConnectionCallback connectionCallback;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Dismisses first, then closes the cooking screen held by the callback.
        dialoginterface.dismiss();
        connectionCallback.cookingActivity.finish();
    }
}
