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

/**
 * Plain list of ingredient names and quantities taken from the database records.
 */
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
	public Object getItem(int arg0) {
		return ingredients.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		IngredientHolder holder=null;
		// Only a freshly inflated row gets a new holder; a recycled row reuses the holder stored
		// in its tag.
		if(arg1==null){
			holder =new IngredientHolder(this);
			LayoutInflater inflater=(LayoutInflater) arg2.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1=inflater.inflate(R.layout.ingredient_list_item_layout, null);
			holder.name=(TextView) arg1.findViewById(R.id.ingredientname);
			holder.quantity=(TextView) arg1.findViewById(R.id.quantity);
			arg1.setTag(holder);
		}else{
			 holder = (IngredientHolder) arg1.getTag();
		}
		
		// Both texts are rebound every call because recycled rows still show the old ingredient.
		holder.name.setText(ingredients.get(arg0).getName());
		holder.quantity.setText(ingredients.get(arg0).getQuantity());
		return arg1;
	}

}
