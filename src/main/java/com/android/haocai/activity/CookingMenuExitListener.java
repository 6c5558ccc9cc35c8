package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuExitListener implements android.content.DialogInterface.OnClickListener
{

    CookingMenuExitListener(CookingMenuActivityV4 cookingmenuactivityv4)
    {
        cookingActivity = cookingmenuactivityv4;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Closes the dialog, then leaves the cooking screen.
        dialoginterface.dismiss();
        cookingActivity.finish();
    }
}
