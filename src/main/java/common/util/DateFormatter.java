package common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a point in time with one of the app's date patterns. It is given either as epoch
 * milliseconds or as a text: a text of digits counts as milliseconds, one like
 * "2024-05-01 08:00:00" (or "2024-05-01") is read as a date, and any other text is returned as it
 * is ("" for null).
 */
public class DateFormatter {

    public enum Pattern {
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

        private final String value;

        Pattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String format(long millis, Pattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.CHINA).format(new Date(millis));
    }

    public static String format(String time, Pattern pattern) {
        if (time == null) {
            return "";
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            return format(Long.parseLong(text), pattern);
        }
        for (Pattern p : new Pattern[]{Pattern.YYYY_MM_DD_HH_MM_SS, Pattern.YYYY_MM_DD_HH_MM, Pattern.YYYY_MM_DD}) {
            try {
                Date date = new SimpleDateFormat(p.getValue(), Locale.CHINA).parse(text);
                return format(date.getTime(), pattern);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return time;
    }
}
