// Stand-in for the ShareSDK share and sign-in SDK: the social platforms are outside services,
// so shares and sign-ins only log and report completion.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {

	public static void initSDK(Context context) {
		Log.i("ShareSDK", "init (stand-in, no platforms)");
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
