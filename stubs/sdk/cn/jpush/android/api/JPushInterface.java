// Stand-in for the JPush push SDK: push is an outside service, so this only logs and reports
// each alias request as set.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

	public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
	public static final String EXTRA_ALERT = "alert";

	private static final String TAG = "JPush";

	public static void init(Context context) {
		Log.i(TAG, "init (stand-in, no push service)");
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags,
			TagAliasCallback callback) {
		Log.i(TAG, "alias " + alias + ", tags " + tags);
		// Answers 0 at once, inside the call; the real SDK answers later.
		callback.gotResult(0, alias, tags);
	}
}
