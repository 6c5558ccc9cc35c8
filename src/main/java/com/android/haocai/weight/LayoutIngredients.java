/*
 * A row view that inflates its layout into itself and fills the name and quantity texts through
 * setData, which can be called again to refill the row.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;

/** One ingredient row of a menu: its name and its quantity. */
public class LayoutIngredients extends LinearLayout {

	private TextView nameView;
	private TextView quantityView;

	public LayoutIngredients(Context context, AttributeSet attr) {
		super(context, attr);
		// With this as the root, the inflated views join this layout, so the returned view is this
		// row.
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_ingredients, this);
		nameView = (TextView) view.findViewById(R.id.tv_ingredient_name);
		quantityView = (TextView) view.findViewById(R.id.tv_ingredient_quantity);
	}

	public void setData(String name, String quantity) {
		nameView.setText(name);
		quantityView.setText(quantity);
	}
}
