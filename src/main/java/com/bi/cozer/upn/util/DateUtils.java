/*
 * Reformats date strings for display. Inputs are either "yyyy-MM-dd HH:mm:ss" or "dd/MM/yyyy". Any
 * string that fails to parse yields an empty string instead of an error. The formatters are shared
 * statics built with the default locale, so month names follow the device language.
 */
package com.bi.cozer.upn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat formatDateOnlyDay = new SimpleDateFormat("dd");
    private static SimpleDateFormat formatDateOnlyMonth = new SimpleDateFormat("MMM");
    private static SimpleDateFormat formatDate = new SimpleDateFormat("dd MMMM yyyy");
    private static SimpleDateFormat formatDateWithHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat formatDateWithoutHour = new SimpleDateFormat("dd/MM/yyyy");

    public  static String formatOnlyDay(String date){
        String result = "";
        try {
            // Only the day of month is kept, zero-padded: a day of 5 gives "05".
            result = formatDateOnlyDay.format(formatDateWithHour.parse(date));
        } catch (ParseException e) {
        }
        return result;
    }

    public  static String formatOnlyMonth(String date){
        String result = "";
        try {
            // MMM gives the short month name in the default locale.
            result = formatDateOnlyMonth.format(formatDateWithHour.parse(date));
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * The input must carry the time, but the output drops it and shows day, full month name and
     * year.
     */
    public static String formatWithHour(String date) {
        String result = "";
        try {
            result = formatDate.format(formatDateWithHour.parse(date));
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Expects day first with slashes; an input in the dashed form fails to parse and returns an
     * empty string.
     */
    public static String formatDate(String date) {
        String result = "";
        try {
            result = formatDate.format(formatDateWithoutHour.parse(date));
        } catch (ParseException e) {
        }
        return result;
    }

    public static String formatFromDatePicker(Date date){
        return formatDate.format(date);
    }

    public static String formatFromDatePickerWithHour(Date date){
        // Produces the same pattern that formatOnlyDay, formatOnlyMonth and formatWithHour parse.
        return formatDateWithHour.format(date);
    }
}
