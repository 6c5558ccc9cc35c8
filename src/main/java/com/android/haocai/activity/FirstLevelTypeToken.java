/*
 * Its getType() keeps the element type for Gson, so Gson builds FirstLevelCategoriesModel objects
 * instead of generic maps. The activity is only stored.
 */
package com.android.haocai.activity;

import com.android.haocai.model.FirstLevelCategoriesModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps the List<FirstLevelCategoriesModel> element type of the cached
 * category list.
 */
class FirstLevelTypeToken extends TypeToken<List<FirstLevelCategoriesModel>>
{

    FirstLevelTypeToken(FirstLevelActivity firstLevelActivity)
    {
        this.firstLevelActivity = firstLevelActivity;
    }

    final FirstLevelActivity firstLevelActivity;
}
