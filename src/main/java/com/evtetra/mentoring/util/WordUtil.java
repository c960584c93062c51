package com.evtetra.mentoring.util;

/**
 * Word helpers.
 */
public final class WordUtil {

    private WordUtil() {
    }

    /** The text with its first letter in capitals ("male" gives "Male"); empty or null as given. */
    public static String capsFirstLetter(String text) {
        return text == null || text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
