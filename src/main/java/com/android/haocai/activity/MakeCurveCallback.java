/*
 * Turns the pot's callbacks into screen actions on MakeCurveActivity. onUnsupported and
 * onCommandDone do nothing here. Once services are found, the progress dialog closes and readings
 * start to flow into handleValue.
 */
package com.android.haocai.activity;

import com.android.haocai.utils.BleCallback;
import com.android.haocai.utils.CustomDialogBuilder;

/**
 * Pot events for the curve recording screen: readings go to handleValue, a lost link to the
 * disconnect dialog, and a failed connection to a dialog that offers to leave or retry.
 */
class MakeCurveCallback implements BleCallback {

    final MakeCurveActivity curveActivity;

    MakeCurveCallback(MakeCurveActivity curveActivity) {
        this.curveActivity = curveActivity;
    }

    @Override
    public void onUnsupported() {
    }

    @Override
    public void onDataReceived(int data) {
        // The reading is passed on unchanged; handleValue decides what to do with it.
        curveActivity.handleValue(data);
    }

    @Override
    public void onServicesDiscovered() {
        // The progress dialog may not exist yet, so it is only dismissed when set.
        if (curveActivity.progressDialog != null) {
            curveActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onConnectFailed() {
        if (curveActivity.progressDialog != null) {
            curveActivity.progressDialog.dismiss();
        }
        // The negative button finishes the screen through MakeCurveExitListener. The positive one
        // calls ensureBluetooth again through MakeCurveRetryListener.
        new CustomDialogBuilder(curveActivity).setTitle("连接已断开").setMessage("好菜锅连接失败，请检查设备是否正常运行")
                .setNegativeButton("返回开始", new MakeCurveExitListener(curveActivity))
                .setPositiveButton("重新链接", new MakeCurveRetryListener(curveActivity)).create().show();
    }

    @Override
    public void onDisconnected() {
        curveActivity.showConnectionLost();
    }

    @Override
    public void onCommandDone() {
    }
}
