/*
 * Turns Unix-second timestamps and second or minute durations into display strings. The calendar
 * and format helpers convert seconds to milliseconds and use the default time zone and locale.
 * getWeekend brings both the given time and now to Monday midnight through mondayOf, then counts
 * whole weeks between them.
 */
package com.lorvitix.yifenceng.hottopic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间的显示. Times are Unix seconds.
 */
public class DataUtils {

    private static Calendar calendar(long seconds) {
        Calendar calendar = Calendar.getInstance();
        // Multiplying as a long matters: an int number of seconds times 1000 would overflow past
        // about 24.8 days, that is 2147483 seconds.
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    public static int getMonth(int time) {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; March reads as 2 and returns 3.
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    public static int getDay(int time) {
        return calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * e.g. "14:05"
     */
    public static String getStrHourAndSec(int time) {
        return format(time, "HH:mm");
    }

    /**
     * e.g. "3月15日 14:05 "
     */
    public static String getDataTime(int time) {
        return format(time, "M月d日 HH:mm ");
    }

    /**
     * e.g. "2018-03-15 14:05"
     */
    public static String getExpirationDate(int time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 所在周: "本周", "上周", or the week's Monday to Sunday such as "3月12日-3月18日"
     */
    public static String getWeekend(int time) {
        Calendar monday = mondayOf(calendar(time));
        Calendar thisMonday = mondayOf(Calendar.getInstance());
        // Divides by one week in milliseconds as a double and rounds, so a 23- or 25-hour day
        // across a daylight-saving change still gives a whole count. A future week gives a
        // negative count and falls through to the date range.
        long weeks = Math.round((thisMonday.getTimeInMillis() - monday.getTimeInMillis()) / (7 * 24 * 3600 * 1000.0));
        if (weeks == 0) {
            return "本周";
        } else if (weeks == 1) {
            return "上周";
        }
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
        return sdf.format(monday.getTime()) + "-" + sdf.format(sunday.getTime());
    }

    private static Calendar mondayOf(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so MONDAY - dayOfWeek steps back to
        // Monday; Wednesday, 4, moves by -2. Sunday moves back 6 and counts as the week's last
        // day. The passed calendar is changed in place.
        calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return calendar;
    }

    /**
     * How long ago: "刚刚" within the hour, then "N小时前", then "N天前".
     */
    public static String getHourOrDay(int time) {
        // A future time gives a negative diff and so "刚刚". Division truncates: 7199 seconds gives
        // "1小时前".
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < 3600) {
            return "刚刚";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        }
        return diff / (24 * 3600) + "天前";
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        // For example, 3725 gives hour 1, minute 125 / 60 = 2 and second 5, shown as "01:02:05".
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Seconds as "N分N秒", e.g. 150 gives "2分30秒".
     */
    public static String secMinuteToTime(int time) {
        return time / 60 + "分" + time % 60 + "秒";
    }

    /**
     * Seconds, possibly fractional, as "N分N秒".
     */
    public static String secToMin(float time) {
        // Math.round rounds half up, so 89.5 seconds becomes 90 and gives "1分30秒".
        return secMinuteToTime(Math.round(time));
    }

    /**
     * Minutes as "N分钟", or "N小时N分钟" from one hour on.
     */
    public static String minuteToTime(int time) {
        if (time >= 60) {
            // The minute part is dropped when it is zero: 120 gives "2小时" and 125 gives "2小时5分钟".
            return time / 60 + "小时" + (time % 60 > 0 ? time % 60 + "分钟" : "");
        }
        return time + "分钟";
    }
}
