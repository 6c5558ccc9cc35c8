/*
 * Binds each menu sample's picture, owner avatar, owner nickname and like count, all read from the
 * nested sample object of MenuSampleInfoModel.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.MenuSampleInfoModel;

import java.util.List;

public class MenuSampleAdapter extends ItemListAdapter<MenuSampleInfoModel> {
	public MenuSampleAdapter(Context context, int resource,
			List<MenuSampleInfoModel> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, MenuSampleInfoModel item) {
		holder.setImageUrl(R.id.image, item.getSample().getPic());
		holder.setImageUrl(R.id.avatar, item.getSample().getOwnerAvatar());
		holder.setText(R.id.nick, item.getSample().getOwnerNick());
		// String.valueOf turns the numeric like count into the text that is shown.
		holder.setText(R.id.like_count
				, String.valueOf(item.getSample().getLikeCount()));
	
	}
}
