/*
 * Dialog button handler that only closes its dialog, leaving the curve-step activity and its data
 * as they were.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

class CurveStepDismissListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepDismissListener(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
