/*
 * Gson type token for List<CurveModel>, which is needed because a plain List class loses the
 * element type at runtime.
 */
package com.android.haocai.activity;

import com.android.haocai.model.CurveModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CookingCurveListToken extends TypeToken<List<CurveModel>>
{

    CookingCurveListToken(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;
}
