/*
 * Dismisses the dialog before finishing the activity. This also works with dialogs built by code
 * other than MakeCurveCallback.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

/**
 * "返回开始" of the curve screen's connection dialogs: closes the dialog and leaves the screen.
 */
class MakeCurveExitListener implements DialogInterface.OnClickListener {

    final MakeCurveActivity curveActivity;

    MakeCurveExitListener(MakeCurveActivity curveActivity) {
        this.curveActivity = curveActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        curveActivity.finish();
    }
}
