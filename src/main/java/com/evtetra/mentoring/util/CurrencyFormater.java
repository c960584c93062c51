package com.evtetra.mentoring.util;

import com.evtetra.mentoring.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts of money the Indonesian way: 10000 gives "10.000", "Rp 10.000" and
 * "Rp 10.000 / minute".
 */
public final class CurrencyFormater {
    private static final Locale INDONESIA = new Locale("in", "ID");

    private CurrencyFormater() {
    }

    /** The amount rounded to whole units with grouping, e.g. "10.000". */
    public static String format(double amount) {
        NumberFormat format = NumberFormat.getNumberInstance(INDONESIA);
        format.setMaximumFractionDigits(0);
        return format.format(amount);
    }

    public static String formatRp(double amount) {
        return "Rp " + format(amount);
    }

    /** A per-minute rate. */
    public static String formatRate(double rate) {
        return formatRp(rate) + " / " + AndroidUtilities.getString(R.string.minute);
    }

    /** The symbol of a currency code ("IDR" gives "Rp"), or the code itself if it is not one. */
    public static String currency(String code) {
        try {
            return Currency.getInstance(code).getSymbol(INDONESIA);
        } catch (IllegalArgumentException e) {
            return code;
        }
    }
}
