/*
 * ShareSDK result listener for the menu detail screen. Only a completed share leads to the bonus
 * request, which always runs on the UI thread.
 */
package com.android.haocai.activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** When a menu has been shared, asks the backend for the share bonus on the main thread. */
class ShareResultListener implements PlatformActionListener {
	final MenuDetailActivity activity;

	ShareResultListener(MenuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// onComplete is not tied to the main thread, so shareBonus goes through runOnUiThread.
		// When the caller is already on the main thread, runOnUiThread runs it at once.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.shareBonus();
			}
		});
	}
}
