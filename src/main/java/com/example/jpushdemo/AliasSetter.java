/*
 * Sets a JPush alias: setAlias posts message 1001 with the stored alias to the handler, whose
 * result callback may repost it. The callback and handler get this during field setup, before
 * context is assigned, and read context only later.
 */
package com.example.jpushdemo;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.TagAliasCallback;

public class AliasSetter {
	Context context;
	final TagAliasCallback callback = new AliasResultCallback(this);
	final Handler handler = new AliasHandler(this);

	private String alias;

	public AliasSetter(Context c, String alias) {
		context = c;
		this.alias = alias;
	}

	public void setAlias() {
		handler.sendMessage(handler.obtainMessage(1001, alias));
	}
}
