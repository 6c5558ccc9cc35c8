/*
 * Flips the tapped ingredient's delete flag and has the adapter redraw. The redraw shows the new
 * mark, read from the same IngredientDao objects.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.haocai.database.IngredientDao;

/**
 * A tap on a row of the basket's flat list marks or unmarks that ingredient.
 */
class IngredientDeleteToggleListener implements AdapterView.OnItemClickListener {

    final IngredientsActivity ingredientsActivity;

    IngredientDeleteToggleListener(IngredientsActivity ingredientsActivity) {
        this.ingredientsActivity = ingredientsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ingredients directly, so the adapter must show them in the same order
        // and with no header rows.
        IngredientDao ingredient = ingredientsActivity.ingredients.get(position);
        // Only 1 becomes 0; any other value, for example 0 or 2, becomes 1.
        ingredient.setDelete(ingredient.getDelete() == 1 ? 0 : 1);
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
    }
}
