/*
 * Makes the JPush alias call for an AliasSetter. Message 1001 carries the alias string in obj,
 * which goes to setAliasAndTags with null tags and the setter's callback. Any other message code
 * is only logged.
 */
package com.example.jpushdemo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

class AliasHandler extends Handler {
    final AliasSetter setter;
    AliasHandler(AliasSetter setter) {
        this.setter = setter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        case 1001:
            // 调用 JPush 接口来设置别名。
            Log.d("JPush", "Set alias in handler.");
            JPushInterface.setAliasAndTags(setter.context,
                    (String) msg.obj,
                    null,
                    setter.callback);
            break;

        default:
            Log.i("JPush", "Unhandled msg - " + msg.what);
        }
    }
}
