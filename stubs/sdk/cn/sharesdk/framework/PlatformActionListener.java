// Stand-in for the ShareSDK share and sign-in SDK: told when a share or sign-in has finished.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	/**
	 * @param platform the signed-in platform; null for a OnekeyShare share
	 * @param action always 0 in this stand-in
	 * @param res the share's fields for a share, empty for a sign-in
	 */
	void onComplete(Platform platform, int action, HashMap<String, Object> res);
}
