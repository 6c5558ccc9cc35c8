/*
 * Dismisses its dialog and then finishes the cooking activity. The dialog is closed first so it is
 * not left showing over a finishing activity.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuCloseListener
        implements android.content.DialogInterface.OnClickListener
{

    CookingMenuCloseListener(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        cookingActivity.finish();
    }
}
