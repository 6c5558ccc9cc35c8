// Stand-in for the ShareSDK share and sign-in SDK: the signed-in user of a platform, the same
// user each time for the same platform name.
package cn.sharesdk.framework;

public class PlatformDb {

	private final String name;

	PlatformDb(String name) {
		this.name = name;
	}

	public String getUserId() {
		return "standin-" + name;
	}

	public String getToken() {
		// A fixed made-up token, not one any platform issued.
		return "standin-token-" + name;
	}

	public String getUserName() {
		return name + " user";
	}

	/** No picture: null. */
	public String getUserIcon() {
		return null;
	}
}
