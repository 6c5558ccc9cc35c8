/*
 * Caches one comment row's six views so CommentAdapter2 can rebind a recycled row without looking
 * them up again; the holder lives in the row's tag.
 */
package com.android.haocai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {
	ImageView avatar;
	TextView nick;
	TextView toNick;
	TextView content;
	TextView likeCount;
	TextView time;
	final CommentAdapter2 adapter;
	public CommentViewHolder(CommentAdapter2 adapter){
		this.adapter = adapter;
	}
}
