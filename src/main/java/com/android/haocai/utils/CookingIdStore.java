/*
 * Round-trips the id list through Gson: saveIds writes it as one JSON array string, getIds and
 * loadIds parse it back, and clear deletes the key so that reads give null again.
 */
package com.android.haocai.utils;

import android.content.Context;

import com.android.haocai.config.PrefKeys;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The ids of the menus waiting to be cooked, in the user's order, kept as JSON under
 * PrefKeys.planSortingKey (which logging out removes).
 */
public class CookingIdStore {

	/** The stored ids, or null when none are stored. */
	public static List<Integer> getIds(Context context) {
		String json = (String) PreferenceUtils.get(context, PrefKeys.planSortingKey, "");
		if (json.length() == 0) {
			return null;
		}
		// The anonymous TypeToken passes List<Integer> to Gson, which would otherwise build
		// Doubles for the numbers; for example "[3,1,2]" comes back as the Integers 3, 1, 2 in
		// that order.
		return new Gson().fromJson(json, new TypeToken<List<Integer>>() { }.getType());
	}

	/** The same as getIds. */
	public static List<Integer> loadIds(Context context) {
		return getIds(context);
	}

	public static void saveIds(Context context, List<Integer> ids) {
		PreferenceUtils.putString(context, PrefKeys.planSortingKey, new Gson().toJson(ids));
	}

	public static void clear(Context context) {
		PreferenceUtils.remove(context, PrefKeys.planSortingKey);
	}
}
