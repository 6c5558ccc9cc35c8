/*
 * Gson type token for List<CurveModel>, keeping the element type that a raw List class would lose
 * at runtime.
 */
package com.android.haocai.activity;

import com.android.haocai.model.CurveModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CurveModelListToken extends TypeToken<List<CurveModel>>
{

    CurveModelListToken(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;
}
