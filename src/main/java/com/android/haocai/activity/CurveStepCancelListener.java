package com.android.haocai.activity;

import android.content.DialogInterface;

class CurveStepCancelListener implements android.content.DialogInterface.OnClickListener
{

    CurveStepCancelListener(AddCurveStepActivity addcurvestepactivity)
    {
        curveActivity = addcurvestepactivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Closes the dialog first, then leaves the screen without saving.
        dialoginterface.dismiss();
        curveActivity.finish();
    }
}
