// Stand-in for the ShareSDK one-key share screen: there is no platform to share to, so show()
// logs what would be shared and reports the share as done.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

	private final HashMap<String, Object> fields = new HashMap<String, Object>();
	private PlatformActionListener callback;

	public void setSite(String site) {
		fields.put("site", site);
	}

	public void setTitle(String title) {
		fields.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		fields.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		fields.put("text", text);
	}

	public void setImagePath(String imagePath) {
		fields.put("imagePath", imagePath);
	}

	public void setUrl(String url) {
		fields.put("url", url);
	}

	public void setSiteUrl(String siteUrl) {
		fields.put("siteUrl", siteUrl);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Log.i("ShareSDK", "share " + fields);
		if (callback != null) {
			// No share screen opens: the callback hears at once, with a null platform and this
			// object's own field map, not a copy.
			callback.onComplete(null, 0, fields);
		}
	}
}
