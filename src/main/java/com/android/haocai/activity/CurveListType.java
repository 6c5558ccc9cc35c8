/*
 * Lets Gson see the full List<CurveModel> type through getType(). A plain List class would lose
 * the element type to erasure.
 */
package com.android.haocai.activity;

import com.android.haocai.model.CurveModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type token for the menu's curve, a List<CurveModel>, on the detail screen. */
class CurveListType extends TypeToken<List<CurveModel>> {
	final MenuDetailActivity activity;

	CurveListType(MenuDetailActivity activity) {
		this.activity = activity;
	}
}
