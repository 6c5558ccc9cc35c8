package com.android.haocai.activity;

import android.content.DialogInterface;

class CurveStepResetListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepResetListener(AddCurveStepActivity addcurvestepactivity)
    {
        curveActivity = addcurvestepactivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Saves the curve, then closes the dialog; the activity stays open.
        curveActivity.saveCurve();
        dialoginterface.dismiss();
    }
}
