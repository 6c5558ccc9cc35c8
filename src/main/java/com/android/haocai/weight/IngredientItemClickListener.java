/*
 * Fills an IngredientEditDialog's name and quantity fields from the tapped ingredient; the step is
 * only changed when the user confirms.
 */
package com.android.haocai.weight;

import android.view.View;
import android.widget.AdapterView;

import com.android.haocai.database.MenuIngredientDao;

class IngredientItemClickListener implements AdapterView.OnItemClickListener {
    final IngredientEditDialog dialog;
    IngredientItemClickListener(IngredientEditDialog dia) {
        dialog = dia;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items must be MenuIngredientDao objects for this cast.
        MenuIngredientDao i = (MenuIngredientDao) adapterView.getItemAtPosition(position);
        dialog.nameEdit.setText(i.getName());
        dialog.quantityEdit.setText(i.getQuantity());
    }
}
