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
		int textViewId=R.id.user_name;
		// Reads name(count), e.g. a group named Soup with 4 collects shows "Soup(4)".
		String title=menuGroup.getName()+"("+menuGroup.getCollectNum()+")";
		holder.setText2(textViewId, title);
		
		int tagViewId=R.id.groupTag;
		TextView textView=(TextView)holder.findView(tagViewId);
		
		// The background is set in both branches so a recycled row drops any previous checked
		// look.
		if(menuGroup.isChecked()){
			textView.setBackgroundResource(R.drawable.icon_selected);
		}else{
			textView.setBackgroundResource(R.drawable.text_view_shape);
		}
	}

}
