/*
 * Dismisses the dialog first, then calls ensureBluetooth. The new connection's events come back
 * through the screen's callback.
 */
package com.android.haocai.activity;

import android.content.DialogInterface;

/**
 * "重新链接" of the curve screen's connection dialogs: closes the dialog and connects again.
 */
class MakeCurveRetryListener implements DialogInterface.OnClickListener {

    final MakeCurveActivity curveActivity;

    MakeCurveRetryListener(MakeCurveActivity curveActivity) {
        this.curveActivity = curveActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        curveActivity.ensureBluetooth();
    }
}
