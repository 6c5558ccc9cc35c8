package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    CookingMenuDismissListener(CookingMenuActivityV4 cookingmenuactivityv4)
    {
        cookingActivity = cookingmenuactivityv4;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Only closes the dialog; the cooking screen keeps running.
        dialoginterface.dismiss();
    }
}
