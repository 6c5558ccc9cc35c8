/*
 * Fills one category menu row from a CategoryMenusModel: the picture goes through the large-image
 * loader, the owner avatar through the small one, and title plus counts become text. Step and cook
 * counts are inserted into format resources, while like and collect counts are shown as bare
 * numbers.
 */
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
		
		// A null picture or avatar skips the load call entirely, so that image view keeps whatever
		// it already shows.
		if(category.getPic()!=null){
			holder.setRoundImageUrl(R.id.cmenu_pic, category.getPic());
		}
		
		if(category.getOwnerAvatar()!=null){
			holder.setImageUrl(R.id.cmenu_avatar, category.getOwnerAvatar());
		}
		
		holder.setText(R.id.category_title, category.getTitle());
		
		holder.setText(R.id.num_steps, String.format(context.getString(R.string.num_of_steps), category.getStepNum()));
			
		holder.setText(R.id.num_cooks, String.format(context.getString(R.string.num_of_cooks), category.getCookNum()));
		
		// Counts are concatenated with "" because ViewHolder.setText only accepts a String.
		holder.setText(R.id.num_like, category.getLikeNum()+"");
		
		// The num_comment view receives the collect count, not a comment count.
		holder.setText(R.id.num_comment, category.getCollectNum()+"");
	}

}
