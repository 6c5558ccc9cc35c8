/*
 * Static helpers over the app's preferences for the signed-in user. The user record is stored as
 * JSON and parsed again on every read, and being logged in simply means that record parses to a
 * non-null object. Logout removes the account keys and clears cached and app files.
 */
package com.android.haocai.userinfo;

import android.content.Context;

import com.android.haocai.config.PrefKeys;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.utils.CacheCleaner;
import com.android.haocai.utils.PreferenceUtils;
import com.example.jpushdemo.AliasSetter;
import com.google.gson.Gson;

public class UserInfoCache {

    public static UserInfoModel getUserInfo(Context context) {
        String jsonString = (String) PreferenceUtils.get(context, PrefKeys.userInfoKey, "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, which is what a missing key yields here, so with
        // no stored user this gives null.
        UserInfoModel userInfo = gson.fromJson(jsonString, UserInfoModel.class);
        return userInfo;
    }

    public static String getUserId(Context context) {
        UserInfoModel userInfo = getUserInfo(context);
        // An empty string rather than null when no user is stored.
        return userInfo == null ? "" : userInfo.getId();
    }

    public static String getFirstLevelJson(Context context) {
        // An empty string when nothing is stored.
        return (String) PreferenceUtils.get(context, PrefKeys.firstLevelKey, "");
    }

    public static String getToken(Context context) {
        return (String) PreferenceUtils.get(context, PrefKeys.tokenKey, "");
    }

    /**
     * Removes the account's preferences, resets the push alias, then clears the caches and app
     * files. Drafts (the database) and the device's own settings stay.
     */
    public static void logout(Context context) {
        // Only these four keys are removed, so the first-level JSON and any other preferences
        // outlast logout.
        PreferenceUtils.remove(context, PrefKeys.planSortingKey);
        PreferenceUtils.remove(context, PrefKeys.userInfoKey);
        PreferenceUtils.remove(context, PrefKeys.tokenKey);
        PreferenceUtils.remove(context, PrefKeys.bonusKey);

        new AliasSetter(context, "fans").setAlias();

        CacheCleaner.clearCache(context);
        CacheCleaner.clearExternalCache(context);
        CacheCleaner.clearAppData(context);
    }

    public static boolean isLoggedIn(Context context) {
        // Parses the stored JSON on each call; nothing is cached in memory.
        return getUserInfo(context) != null;
    }
}
