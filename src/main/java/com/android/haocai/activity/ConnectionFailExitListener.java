/*
 * Handles the exit button of the connection-failed dialog by dismissing it and finishing the
 * cooking activity, which it reaches through the callback that built the dialog.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class ConnectionFailExitListener implements android.content.DialogInterface.OnClickListener
{

    ConnectionFailExitListener(CookingMenuConnectionCallback connectionCallback)
    {
        this.connectionCallback = connectionCallback;
    }

    final CookingMenuConnectionCallback connectionCallback;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        connectionCallback.cookingActivity.finish();
    }
}
