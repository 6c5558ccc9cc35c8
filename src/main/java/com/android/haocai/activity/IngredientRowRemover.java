/*
 * Action callback bound to one ingredient row. When fired, it removes that row view from the
 * activity's ingredient container, so each row needs its own instance.
 */
package com.android.haocai.activity;

import com.android.haocai.weight.LayoutAddIngredients;
import com.android.haocai.weight.OnActionListener;

class IngredientRowRemover
        implements OnActionListener
{

    IngredientRowRemover(AddIngredientsActivity ingredientsActivity, LayoutAddIngredients ingredientRow)
    {
        this.ingredientsActivity = ingredientsActivity;
        this.ingredientRow = ingredientRow;
    }

    final AddIngredientsActivity ingredientsActivity;
    final LayoutAddIngredients ingredientRow;

    @Override
    public void onAction()
    {
        ingredientsActivity.ingredientContainer.removeView(ingredientRow);
    }
}
