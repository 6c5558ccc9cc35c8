package com.android.haocai.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * Receives WeChat callbacks for this app.
 */
public class WXEntryActivity extends WechatHandlerActivity
{
  public void onGetMessageFromWXReq(WXMediaMessage paramWXMediaMessage)
  {
    // A request from WeChat only brings up this app's launch activity.
    startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
  }

  public void onShowMessageFromWXReq(WXMediaMessage paramWXMediaMessage)
  {
    // Only app-extend messages are shown, and their extInfo appears as a short toast.
    if ((paramWXMediaMessage != null) && (paramWXMediaMessage.mediaObject != null) && (paramWXMediaMessage.mediaObject instanceof WXAppExtendObject))
    {
      String str = ((WXAppExtendObject)paramWXMediaMessage.mediaObject).extInfo;
      Toast.makeText(this, str, 0).show();
    }
  }
}
