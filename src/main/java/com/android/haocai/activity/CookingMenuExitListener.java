/*
 * Dismisses its dialog, then finishes the owning cooking activity so the user leaves the cooking
 * screen.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuExitListener implements android.content.DialogInterface.OnClickListener
{

    CookingMenuExitListener(CookingMenuActivityV4 cookingActivity)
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
