/*
 * Formats timestamps for display and compares them with the current time, building a new
 * SimpleDateFormat on each call. formatMillis hands a per-thread reusable Date to formatDate, and
 * isToday is isSameFormattedDate with a day-level pattern.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * One Date per thread, reused and overwritten by formatDate and formatMillis, so a caller must
     * not hold on to the instance it received.
     */
    public static ThreadLocal<Date> dateCache = new ThreadLocal<Date>(){
        @Override
        protected Date initialValue() {
            return new Date();
        }
    };

    public static ThreadLocal<Calendar> calendarCache = new ThreadLocal<Calendar>(){
        @Override
        protected Calendar initialValue() {
            // Each thread's Calendar is fixed to GMT+8; formatRelativeTime does not use it and
            // works in the device's default zone.
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
            return Calendar.getInstance(timeZone);
        }
    };

    /**
     * <H2>格式化绝对时间</H2>
     * <pre>不在当年的日期完整输出：yyyy-MM-dd HH:mm:ss</pre>
     * <pre>明天的日期输出：明日 HH:mm</pre>
     * <pre>相对今天为今天，跳过日期：HH:mm</pre>
     * <pre>昨天的日期输出：昨日 HH:mm</pre>
     * <pre>当年的其他日期：yyyy-MM-dd HH:mm</pre>
     * @param timeInMillis 需要格式化的时间在毫秒表示的时间下的时间戳
     * @return 返回格式化后的时间
     */
    public static String formatRelativeTime(long timeInMillis) {
        Calendar day = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        String prefixSections = null;
        day.setTimeInMillis(timeInMillis);
        String format;
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            // 相比较两个日期是否为同一年
            int diff = today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
            switch (diff) {
                case -1:
                    prefixSections = "明日";
                    format = "HH:mm";
                    break;
                case 0:
                    prefixSections = "";
                    format = "HH:mm";
                    break;
                case 1:
                    prefixSections = "昨日";
                    format = "HH:mm";
                    break;
                default:
                    format = "yyyy-MM-dd HH:mm";
                    break;
            }
        } else {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String result = dateFormat.format(day.getTime());

        // The empty prefix set for today is skipped here, so today's result has no leading space.
        if (!StringUtils2.isEmpty(prefixSections)) {
            result = prefixSections + " " + result;
        }
        return result;
    }

    public static String formatDate(Date date, String format) throws Exception {
        if (date == null) {
            // A null date means "now", using this thread's cached Date.
            date = dateCache.get();
            date.setTime(System.currentTimeMillis());
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String formatMillis(long millis, String format) throws Exception {
        Date date = dateCache.get();
        date.setTime(System.currentTimeMillis());
        // A millis of 0 means "now"; any other value, including negative ones, is formatted as
        // given.
        if (millis != 0) {
            date.setTime(millis);
        }
        return formatDate(date, format);
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Compares formatted text, so the pattern sets the granularity: "yyyy-MM" returns true for any
     * time in the current month, judged in the default time zone.
     */
    public static boolean isSameFormattedDate(long compareTimeInMillis, String dateFormat) {
        Date compareDate = new Date(compareTimeInMillis);
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String compareDateStr = formatter.format(compareDate);
        String currentTimeStr = formatter.format(new Date());
        if (compareDateStr.equals(currentTimeStr)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isToday(long timeMillis) {
        return isSameFormattedDate(timeMillis, "yyyy-MM-dd");
    }
}
