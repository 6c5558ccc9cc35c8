/*
 * Holds key strings that other code stores and reads values under. The fields are not final, so
 * reassigning one changes every later lookup.
 */
package com.android.haocai.config;

public class PrefKeys {
    public static String userInfoKey = "user_info";//用户信息
    public static String tokenKey = "token";//token的key
    public static String avatarKey = "usertx";
    public static String firstLevelKey = "firstlevel";
    public static String indexKey = "INDEX";
    public static String timeKey = "time";
    public static String bonusKey = "BONUS";
    public static String planSortingKey = "plansorting";
}
