// Stand-in for ShareSDK's WeChat callback screen: WeChat is an outside app that never calls in
// here, so the two hooks that the app overrides are only declared.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void onGetMessageFromWXReq(WXMediaMessage message) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage message) {
	}
}
