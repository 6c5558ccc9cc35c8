/*
 * Only onServicesDiscovered leads on to cooking. onUnsupported and onConnectFailed close the
 * progress dialog, and only a failed connection adds a toast. Readings, disconnects and command
 * ends are ignored.
 */
package com.android.haocai.activity;

import com.android.haocai.utils.BleCallback;
import com.android.haocai.utils.ToastUtils;

/**
 * Pot connection events for the detail screen's cook button: once the pot is ready the cooking
 * screen opens; a failed search closes the progress dialog.
 */
class MenuDetailCallback implements BleCallback {
	final MenuDetailActivity activity;

	MenuDetailCallback(MenuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnsupported() {
		// An unsupported device gets no message, only the dialog closed.
		dismissProgress();
	}

	@Override
	public void onDataReceived(int temperature) {
	}

	@Override
	public void onServicesDiscovered() {
		dismissProgress();
		// The next cook tap starts the connector again after the cooking screen returns.
		activity.resetScanOnResume = true;
		// Called after the flag is set, so the flag is already in place when the cooking screen
		// opens.
		activity.openCookingMenu();
	}

	@Override
	public void onConnectFailed() {
		dismissProgress();
		ToastUtils.show(activity, "没有找到好菜锅，请检查设备是否打开");
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onCommandDone() {
	}

	private void dismissProgress() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
