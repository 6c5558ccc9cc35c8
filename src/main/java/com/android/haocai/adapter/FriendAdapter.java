/*
 * Binds friend summaries into rows showing the nickname, a gender label, the avatar and the
 * introduction text.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.haocai.R;
import com.android.haocai.model.SimpleFriendModel;

import java.util.List;

public class FriendAdapter extends ItemListAdapter<SimpleFriendModel> {

	public FriendAdapter(Context context, int resource,
			List<SimpleFriendModel> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, SimpleFriendModel item) {
		holder.setText(R.id.nick,item.getNick());
		// Only the exact value "M" picks the first label; any other gender value gets the second.
		holder.setText(R.id.sex,item.getGender().equals("M")? "厨男":"厨娘"); 
		// A null or empty avatar URL shows the bundled default_head image instead of loading one.
		if(TextUtils.isEmpty(item.getAvatar())){
			ImageView avatar = (ImageView) holder.findView(R.id.avatar);
			avatar.setImageResource(R.drawable.default_head);
		}else{
			holder.setImageUrl(R.id.avatar, item.getAvatar());
		}
		// The introduction text goes into the view whose id is username.
		holder.setText(R.id.username,item.getIntroduction());
	}
}
