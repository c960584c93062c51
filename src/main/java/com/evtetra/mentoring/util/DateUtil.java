package com.evtetra.mentoring.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and date parts for the consultation screens.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** "Today" for a date of today, otherwise e.g. "05 Mar 2024". */
    public static String toTodayOrDate(Date date) {
        return DateUtils.isToday(date.getTime()) ? "Today" : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    /** E.g. "05 Mar 2024, 14:30". */
    public static String toDateWithTime(Date date) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(date);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** How far the date is from now, e.g. "in 2 days" or "5 minutes ago". */
    public static String getReadableDiffFromNow(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                .toString();
    }

    /** {day of month, zero-based month, year} of the date; of today when the date is null. */
    public static int[] getDateSplit(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return new int[] {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)};
    }

    public static int[] getDateSplitNow() {
        return getDateSplit(null);
    }

    /** The start of the given day; month is zero-based. */
    public static Date mergeDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
