/*
 * BleCallback for CookingFragmentV3 that turns pot events into UI steps. Every ending event closes
 * the fragment's loading dialog. Only service discovery goes on to set needRefresh and open the
 * cooking screen.
 */
package com.android.haocai.fragment;

import com.android.haocai.utils.BleCallback;
import com.android.haocai.utils.ToastUtils;

/**
 * Pot connection events of the plan tab: once the pot's service is found the cooking screen opens
 * for the chosen menu; a failed connection closes the loading dialog with a message.
 */
class CookingFragmentCallback implements BleCallback {
	final CookingFragmentV3 fragment;

	CookingFragmentCallback(CookingFragmentV3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUnsupported() {
		dismissLoading();
	}

	/**
	 * Temperature readings are ignored here; this callback handles only the connection.
	 */
	@Override
	public void onDataReceived(int temperature) {
	}

	@Override
	public void onServicesDiscovered() {
		dismissLoading();
		fragment.needRefresh = true;
		fragment.openCookingMenu();
	}

	@Override
	public void onConnectFailed() {
		dismissLoading();
		ToastUtils.showToast(fragment.getActivity(), "好菜锅连接失败，请检查设备是否正常运行");
	}

	@Override
	public void onDisconnected() {
		dismissLoading();
	}

	@Override
	public void onCommandDone() {
	}

	/**
	 * The dialog may never have been created, hence the null check. Several events can call this,
	 * and dismissing a dialog that is already closed does nothing.
	 */
	private void dismissLoading() {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
	}
}
