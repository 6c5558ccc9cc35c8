/*
 * Gson type token for List<IngredientModel>, needed because a raw List class loses the element
 * type at runtime.
 */
package com.android.haocai.activity;

import com.android.haocai.model.IngredientModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class IngredientListToken extends TypeToken<List<IngredientModel>>
{

    IngredientListToken(AddIngredientsActivity ingredientsActivity)
    {
        this.ingredientsActivity = ingredientsActivity;
    }

    final AddIngredientsActivity ingredientsActivity;
}
