/*
 * Scales by the display's density, or by the scaled density for sp, and rounds to whole pixels;
 * dp2px only widens its int to float.
 */
package com.android.haocai.utils;

import android.content.Context;

/**
 * Converts dp and sp sizes to pixels for the current screen.
 */
public class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds positive sizes to the nearest pixel: 10dp at
		// density 2.75 is 27.5, which gives 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static int sp2px(Context context, int sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
