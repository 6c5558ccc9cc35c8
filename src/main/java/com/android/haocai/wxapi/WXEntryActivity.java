/*
 * Activity that receives messages from WeChat through the ShareSDK handler base class. A message
 * request from WeChat starts this app through its launcher intent. When WeChat shows an
 * app-extension message, its extInfo text appears in a short toast. Other message types are
 * ignored.
 */
package com.android.haocai.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity
{
  public void onGetMessageFromWXReq(WXMediaMessage message)
  {
    startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
  }

  public void onShowMessageFromWXReq(WXMediaMessage message)
  {
    if ((message != null) && (message.mediaObject != null) && (message.mediaObject instanceof WXAppExtendObject))
    {
      Toast.makeText(this, ((WXAppExtendObject)message.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
    }
  }
}
