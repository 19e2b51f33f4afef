package common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a price with a fixed number of decimals, rounding half up (e.g. format(12.5, 2) gives
 * "12.50"); an empty or unreadable text counts as 0.
 */
public class PriceFormatter {

    public static String format(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String value, int scale) {
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            number = BigDecimal.ZERO;
        }
        return number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value, int scale) {
        return format(value, scale);
    }

    public static String formatPrice(String value, int scale) {
        return format(value, scale);
    }
}
