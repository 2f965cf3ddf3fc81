package com.bravotro.drinkclock.utils;

import java.util.Locale;

public class NumberFormatter {
    /**
     * Format float number to show decimal number at most one digit.
     *
     * @param number Number to format
     * @return Formatted number
     */
    public static String formatFloat(float number) {
        float decimal = number - (int) number;
        // Fractions under 0.1 are dropped: 2.05 gives "2", while 2.36 gives "2.4".
        if (decimal < 0.1) {
            return String.valueOf((int) number);
        } else {
            // Width 10 pads with spaces, which trim removes. The default locale may use a comma as
            // the decimal separator.
            return String.format(Locale.getDefault(), "%10.1f", number).trim();
        }
    }
}
