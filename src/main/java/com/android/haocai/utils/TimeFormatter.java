/*
 * Subtracts the time from the current clock and picks the first bucket the gap falls under,
 * dividing down with truncation.
 */
package com.android.haocai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tells how long ago a time (epoch milliseconds) was: "刚刚", "5分钟前", "3小时前", "2天前", and
 * the date after a week. formatDuration and formatTime are one operation under two names.
 */
public class TimeFormatter {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	public static String formatTime(long time) {
		long ago = System.currentTimeMillis() - time;
		// A time in the future gives a negative gap and also lands here.
		if (ago < MINUTE) {
			return "刚刚";
		} else if (ago < HOUR) {
			// Integer division truncates: a gap of 119 seconds is 119000 / 60000, which gives 1
			// minute.
			return ago / MINUTE + "分钟前";
		} else if (ago < DAY) {
			return ago / HOUR + "小时前";
		} else if (ago < 7 * DAY) {
			return ago / DAY + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}

	public static String formatDuration(long time) {
		return formatTime(time);
	}
}
