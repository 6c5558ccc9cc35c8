/*
 * Binds each recipe menu summary into a row through ItemListAdapter, showing a rounded picture,
 * the owner's avatar, the title and four counters.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.CategoryMenusModel;

import java.util.List;

public class CategoryMenusAdapter2 extends ItemListAdapter<CategoryMenusModel> {

	public CategoryMenusAdapter2(Context context, int resource,
								 List<CategoryMenusModel> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, CategoryMenusModel item) {
		// Images are requested only when a URL is present; with a null URL neither image setter is
		// called for that view.
		if(item.getPic() != null) holder.setRoundImageUrl(R.id.round_image_view, item.getPic());
		if(item.getOwnerAvatar()!=null)holder.setImageUrl(R.id.avatar, item.getOwnerAvatar());
		holder.setText(R.id.title, item.getTitle());
		// The step and cook counts go through format strings from resources, while the like and
		// collect counts are shown as bare numbers.
		holder.setText(R.id.menu_step_num, String.format(context.getString(R.string.menu_step_num),
				item.getStepNum()));//做法步骤
		holder.setText(R.id.cook_num, String.format(context.getString(R.string.menu_cook_num),
				item.getCookNum()));//做过个数
		holder.setText(R.id.like_num, item.getLikeNum()+"");//喜欢个数
		holder.setText(R.id.collect_num, item.getCollectNum()+"");//收藏个数
	}

}
