package com.android.haocai.activity;

import com.android.haocai.weight.LayoutAddIngredients;
import com.android.haocai.weight.OnActionListener;

/**
 * Behaves like IngredientRowRemover: removes its own row from the ingredient container.
 */
class IngredientRowRemoverAlt
        implements OnActionListener
{

    IngredientRowRemoverAlt(AddIngredientsActivity addingredientsactivity, LayoutAddIngredients layoutaddingredients)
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
