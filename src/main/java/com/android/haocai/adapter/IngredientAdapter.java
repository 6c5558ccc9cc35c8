/*
 * Lists MenuIngredientDao entries as name and quantity rows in a plain BaseAdapter. Each row
 * reuses its views through an IngredientHolder kept in the row's tag.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.database.MenuIngredientDao;

import java.util.List;

public class IngredientAdapter extends BaseAdapter {

	private List<MenuIngredientDao> ingredients;
	
	public IngredientAdapter(List<MenuIngredientDao> ingredients){
		this.ingredients=ingredients;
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
		// Row ids are simply the positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IngredientHolder holder=null;
		// A new row is inflated and its two TextViews are looked up once. A recycled row returns
		// them from its tag, so the tag must be set before the row is handed back.
		if(convertView==null){
			holder =new IngredientHolder(this);
			LayoutInflater inflater=(LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.ingredient_list_item_layout, null);
			holder.name=(TextView) convertView.findViewById(R.id.ingredientname);
			holder.quantity=(TextView) convertView.findViewById(R.id.quantity);
			convertView.setTag(holder);
		}else{
			 holder = (IngredientHolder) convertView.getTag();
		}
		
		// Both fields are rebound for this position on every call, since a recycled row still
		// shows the values of the position it held before.
		holder.name.setText(ingredients.get(position).getName());
		holder.quantity.setText(ingredients.get(position).getQuantity());
		return convertView;
	}

}
