/*
 * Fills a list with first-level categories, each row showing an icon, a name and a description.
 * For a new row, getView inflates category_item once and looks up its three views. It stores them
 * in a CategoryViewHolder on the row's tag, and when the list hands back a recycled row it reuses
 * that holder so only the data binding runs. The icon is loaded through AppUtils when the category
 * has a picture; otherwise a bundled default background is set.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.FirstLevelCategoriesModel;
import com.android.haocai.utils.AppUtils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter{

	private List<FirstLevelCategoriesModel> categories;
	private Context context;
	public CategoryAdapter(List<FirstLevelCategoriesModel> categories,Context context){
		this.categories = categories;
		this.context  = context;
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row position itself serves as the id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if(convertView == null){
			holder = new CategoryViewHolder(this);
			convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.category_item, null); 
			holder.icon = (ImageView) convertView.findViewById(R.id.category_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.category_item_name);
			holder.description = (TextView) convertView.findViewById(R.id.category_item_description);
			convertView.setTag(holder);
		}
		else{
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// A null picture falls back to bg_default, so in that case a reused row does not keep the
		// previous category's icon.
		if(categories.get(position).getPic()!=null){
			AppUtils.loadLargeImage(context,holder.icon, categories.get(position).getPic());
		}else{
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_default));
		}
		holder.description.setText(categories.get(position).getDescription());
		holder.name.setText(categories.get(position).getName());
		return convertView;
	}

}
