package id.com.braretec.chatlist.ui.util;

import java.util.Date;

/**
 * Dates of the chat list.
 */
public class DateUtil {

    /**
     * The same time cut to whole seconds, as Qiscus keeps comment times (null stays null).
     */
    public static Date reformatQiscusDate(Date date) {
        return date == null ? null : new Date(date.getTime() / 1000 * 1000);
    }
}
