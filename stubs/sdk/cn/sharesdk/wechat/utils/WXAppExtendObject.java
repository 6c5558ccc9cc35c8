// Stand-in for ShareSDK's WeChat app-extend content: extra info for this app.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

	public String extInfo;
}
