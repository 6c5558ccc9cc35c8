/*
 * Binds a group row whose label joins the group name with its collect count, and whose tag view
 * background marks whether the group is checked.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.GroupModel;

import java.util.List;

public class GroupAdapter extends ItemListAdapter<GroupModel> {

	public GroupAdapter(Context context, int itemLayout, List<GroupModel> groups) {
		super(context, itemLayout, groups);
	}

	@Override
	public void bindView(ViewHolder holder, GroupModel menuGroup) {
		// For a group named Soups with 3 collected items, the label reads "Soups(3)".
		String title=menuGroup.getName()+"("+menuGroup.getCollectNum()+")";
		holder.setText(R.id.user_name, title);
		
		TextView textView=(TextView)holder.findView(R.id.groupTag);
		
		// Both branches set a background, so a reused row does not keep the previous group's
		// checked state.
		if(menuGroup.isChecked()){
			textView.setBackgroundResource(R.drawable.icon_selected);
		}else{
			textView.setBackgroundResource(R.drawable.text_view_shape);
		}
	}

}
