/*
 * Holds one category row's icon, name and description views, filled and then reused by
 * CategoryAdapter through the row's tag.
 */
package com.android.haocai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder {
	ImageView icon;
	TextView name;
	TextView description;
	final CategoryAdapter adapter;
	public CategoryViewHolder(CategoryAdapter adapter){
			this.adapter = adapter;
	}
}
