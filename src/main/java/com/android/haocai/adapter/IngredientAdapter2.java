/*
 * Lists IngredientDao entries, each row showing a name and a quantity plus a delete icon whose
 * visibility follows the entry's delete flag. Rows are inflated once from ingredient_item, and
 * their views are kept in an IngredientViewHolder on the tag. The list reuses them when it
 * recycles rows. The inflater is created once, from the constructor's context.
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
import com.android.haocai.database.IngredientDao;

import java.util.List;

public class IngredientAdapter2 extends BaseAdapter {
	private Context context;
	private List<IngredientDao> ingredients;
	private LayoutInflater inflater;

	public IngredientAdapter2(Context context, List<IngredientDao> ingredients) {
		this.context = context;
		this.ingredients = ingredients;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ingredients.size();
	}

	@Override
	public Object getItem(int position) {
		return ingredients.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, not any value stored in the entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IngredientViewHolder holder = null;
		if (convertView == null) {
			holder = new IngredientViewHolder(this);
			convertView = inflater.inflate(R.layout.ingredient_item, null);

			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.quantity = (TextView) convertView.findViewById(R.id.quantity);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_icon);

			convertView.setTag(holder);
		} else {
			holder = (IngredientViewHolder) convertView.getTag();
		}

		holder.name.setText(ingredients.get(position).getName());
		holder.quantity.setText(ingredients.get(position).getQuantity());
		// Only a flag of exactly 1 shows the icon; every other value, including 0, takes it out of
		// the layout with GONE instead of merely hiding it.
		if (ingredients.get(position).getDelete() == 1) {
			holder.deleteIcon.setVisibility(View.VISIBLE);
		} else {
			holder.deleteIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

}
