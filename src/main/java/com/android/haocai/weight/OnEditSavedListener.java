/*
 * Called by IngredientEditDialog after the confirmed values are written to the step.
 */
package com.android.haocai.weight;

public interface OnEditSavedListener {
    void onEditSaved();
}
