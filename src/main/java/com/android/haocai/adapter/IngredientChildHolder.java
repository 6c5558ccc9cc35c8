/*
 * Caches the name, quantity and delete icon views of one ingredient child row in
 * MenuExpandableAdapter.
 */
package com.android.haocai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IngredientChildHolder {
	final MenuExpandableAdapter adapter;
	TextView name;
	TextView quantity;
	ImageView deleteIcon;
		
	IngredientChildHolder(MenuExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
