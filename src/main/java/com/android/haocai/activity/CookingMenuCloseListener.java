package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuCloseListener
        implements android.content.DialogInterface.OnClickListener
{

    CookingMenuCloseListener(CookingMenuActivityV4 cookingmenuactivityv4)
    {
        cookingActivity = cookingmenuactivityv4;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Dismisses, then closes the cooking screen.
        dialoginterface.dismiss();
        cookingActivity.finish();
    }
}
