/*
 * Binds menu models into rows showing the picture, title, collect count and step count; getString
 * with an argument fills each count into the follow_num or step_num format string.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.MenuModel;

import java.util.List;

public class MenuAdapter extends ItemListAdapter<MenuModel> {

	public MenuAdapter(Context context, int resource, List<MenuModel> objects) {
		super(context, resource, objects);
	}


	@Override
	public void bindView(ViewHolder holder, MenuModel item) {
		holder.setImageUrl(R.id.menu_image, item.getPic());
		holder.setText(R.id.nick, item.getTitle());
		holder.setText(R.id.follow_num,
				context.getString(R.string.follow_num, item.getCollectNum()));
		holder.setText(R.id.step_num,
				context.getString(R.string.step_num, item.getStepNum()));
	}
}
