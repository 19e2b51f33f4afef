/*
 * Formats a double with exactly two decimals, so 3.456 becomes "3.46"; a formatting exception
 * yields an empty string.
 */
package app.util;

import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatDecimal(double input) {
        String result = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            result = df.format(input);
        } catch (Exception e) {
            e.getMessage();
        }
        return result;
    }

}
