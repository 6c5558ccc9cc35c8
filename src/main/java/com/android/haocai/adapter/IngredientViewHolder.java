/*
 * Package-private cache of one ingredient row's name, quantity and delete-icon views, which
 * IngredientAdapter2 keeps on the row's tag.
 */
package com.android.haocai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IngredientViewHolder {
	TextView name;
	TextView quantity;
	ImageView deleteIcon;

	final IngredientAdapter2 adapter;

	IngredientViewHolder(IngredientAdapter2 adapter) {
		this.adapter = adapter;
	}
}
