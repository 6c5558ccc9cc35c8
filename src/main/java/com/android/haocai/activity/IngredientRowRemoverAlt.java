/*
 * Works the same as IngredientRowRemover: when fired, it removes from the activity's ingredient
 * container the row captured by its constructor, so each row needs its own instance.
 */
package com.android.haocai.activity;

import com.android.haocai.weight.LayoutAddIngredients;
import com.android.haocai.weight.OnActionListener;

class IngredientRowRemoverAlt
        implements OnActionListener
{

    IngredientRowRemoverAlt(AddIngredientsActivity ingredientsActivity, LayoutAddIngredients ingredientRow)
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
