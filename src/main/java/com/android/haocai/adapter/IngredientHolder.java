/*
 * Caches the name and quantity views of one IngredientAdapter row.
 */
package com.android.haocai.adapter;

import android.widget.TextView;

public class IngredientHolder {
	final IngredientAdapter adapter;
	TextView name;
	TextView quantity;
	
	public IngredientHolder(IngredientAdapter adapter){
		this.adapter=adapter;
	}

}
