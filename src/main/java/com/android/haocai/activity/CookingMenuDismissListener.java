/*
 * Closes its dialog and nothing more, so the cooking activity and its running session are left
 * untouched.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CookingMenuDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    CookingMenuDismissListener(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
