/*
 * Dismisses its dialog and finishes the curve-step activity without touching the menu record or
 * the database, unlike the save listener.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CurveStepCancelListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepCancelListener(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        curveActivity.finish();
    }
}
