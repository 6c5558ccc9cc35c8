// Stand-in for ShareSDK's WeChat message: what WeChat hands to WechatHandlerActivity.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	public Object mediaObject;
}
