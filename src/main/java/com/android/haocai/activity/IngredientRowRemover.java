package com.android.haocai.activity;

import com.android.haocai.weight.LayoutAddIngredients;
import com.android.haocai.weight.OnActionListener;

/**
 * Removes the row it was built with from the ingredient container when that row fires its action.
 */
class IngredientRowRemover
        implements OnActionListener
{

    IngredientRowRemover(AddIngredientsActivity addingredientsactivity, LayoutAddIngredients layoutaddingredients)
    {
        ingredientsActivity = addingredientsactivity;
        ingredientRow = layoutaddingredients;
    }

    final AddIngredientsActivity ingredientsActivity;
    final LayoutAddIngredients ingredientRow;

    @Override
    public void onAction()
    {
        ingredientsActivity.ingredientContainer.removeView(ingredientRow);
    }
}
