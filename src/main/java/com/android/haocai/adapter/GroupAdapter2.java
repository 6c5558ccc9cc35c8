/*
 * Shows each group's name with its collect count in parentheses, so a count of 12 is displayed as
 * "(12)" next to the name.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.GroupModel;

import java.util.List;

public class GroupAdapter2 extends ItemListAdapter<GroupModel>{

	public GroupAdapter2(Context context, int resource,
			List<GroupModel> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, GroupModel item) {
		holder.setText(R.id.nick, item.getName());
		holder.setText(R.id.menuCount, "(" + item.getCollectNum() + ")");
	}

}
