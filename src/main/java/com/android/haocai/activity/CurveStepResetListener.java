/*
 * Dialog button handler that calls saveCurve on the curve-step activity and then dismisses the
 * dialog; it does not itself finish the activity.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CurveStepResetListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepResetListener(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        curveActivity.saveCurve();
        dialog.dismiss();
    }
}
