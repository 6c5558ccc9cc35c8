package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.CategoryMenusModel;

import java.util.List;

public class CategoryMenusAdapter extends ItemListAdapter<CategoryMenusModel> {
	public CategoryMenusAdapter(Context context, int itemLayout, List<CategoryMenusModel> categories) {
		super(context, itemLayout, categories);
	}

	@Override
	public void bindView(ViewHolder holder, CategoryMenusModel category) {
		
		// Images are requested only when a URL is present.
		if(category.getPic()!=null){
			int viewId=R.id.cmenu_pic;
			holder.setRoundImageUrl(viewId, category.getPic());
		}
		
		if(category.getOwnerAvatar()!=null){
			int viewId2=R.id.cmenu_avatar;
			holder.setImageUrl(viewId2, category.getOwnerAvatar());
		}
		
		int viewId3=R.id.category_title;
		holder.setText2(viewId3, category.getTitle());
		
		int viewId4=R.id.num_steps;
		int stepRes=R.string.num_of_steps;
		// num_of_steps and num_of_cooks must each hold one format slot for their count.
		holder.setText2(viewId4, String.format(context.getString(stepRes), category.getStepNum()));
			
		int viewId5=R.id.num_cooks;
		int cookRes=R.string.num_of_cooks;
		holder.setText2(viewId5, String.format(context.getString(cookRes), category.getCookNum()));
		
		int viewId6=R.id.num_like;
		// Counts are concatenated with "" because setText2 only accepts a String.
		holder.setText2(viewId6, category.getLikeNum()+"");
		
		int viewId7=R.id.num_comment;
		// The num_comment view shows getCollectNum().
		holder.setText2(viewId7, category.getCollectNum()+"");
	}

}
