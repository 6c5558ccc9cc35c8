// Stand-in for the ShareSDK share and sign-in SDK: a social platform whose sign-in always
// succeeds with a user made from the platform's name.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class Platform {

	private final PlatformDb db;
	private PlatformActionListener listener;

	Platform(String name) {
		db = new PlatformDb(name);
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		// Signing in never shows a login screen and never fails; it ends exactly as showUser does.
		showUser(null);
	}

	public void showUser(String account) {
		Log.i("ShareSDK", "signed in as " + db.getUserId());
		if (listener != null) {
			listener.onComplete(this, 0, new HashMap<String, Object>());
		}
	}

	public PlatformDb getDb() {
		return db;
	}
}
