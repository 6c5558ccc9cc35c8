/*
 * Avatar holder that is built in code, since its only constructor takes just a Context. It
 * inflates layout_user_avatar into itself, and setAvatarUrl passes the picture address and the
 * stored context to AppUtils.loadSmallImage.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.utils.AppUtils;

public class LayoutUserAvatar extends LinearLayout {

	private ImageView avatarView;
	private Context context;

	public LayoutUserAvatar(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_user_avatar, this);
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
	}

	public void setAvatarUrl(String pic) {
		AppUtils.loadSmallImage(context, avatarView, pic);
	}

}
