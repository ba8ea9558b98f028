package com.lorvitix.yifenceng.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具. Timestamps are Unix seconds, as the server sends and expects them; dates picked on
 * screen are compared at minute precision ("yyyy-MM-dd HH:mm").
 */
public class DateUtils {

    private static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    public static String DateToString(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String calendarToString(Calendar calendar, String format) {
        return DateToString(calendar.getTime(), format);
    }

    /**
     * @return the parsed date, or null when str does not match format
     */
    public static Date stringToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format).parse(str);
        } catch (ParseException e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static String timeStampToString(long timeStamp, String format) {
        return DateToString(new Date(timeStamp * 1000L), format);
    }

    public static long dateToTimeStamp(Date date) {
        return date.getTime() / 1000;
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" times.
     *
     * @return 1 when date1 is earlier than date2, -1 when it is later, 0 when they are the same
     * minute or either cannot be read
     */
    public static int compare_date(String date1, String date2) {
        Date d1 = parseQuietly(date1);
        Date d2 = parseQuietly(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        if (d1.getTime() < d2.getTime()) {
            return 1;
        } else if (d1.getTime() > d2.getTime()) {
            return -1;
        }
        return 0;
    }

    private static Date parseQuietly(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(MINUTE_FORMAT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 一天之后, e.g. "2018-03-01 08:30" gives "2018-03-02 08:30"
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseQuietly(specifiedDay);
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendarToString(calendar, MINUTE_FORMAT);
    }

    /**
     * Today at 00:00, found by formatting now with a day pattern such as "yyyy-MM-dd" and reading
     * it back.
     */
    private static Calendar today(String format) {
        Calendar calendar = Calendar.getInstance();
        Date day = stringToDate(DateToString(calendar.getTime(), format), format);
        if (day != null) {
            calendar.setTime(day);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Moves the calendar back to Monday of its week.
     */
    private static Calendar toMonday(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar;
    }

    private static String seconds(Calendar calendar) {
        return String.valueOf(calendar.getTimeInMillis() / 1000);
    }

    /**
     * 本周开始: Monday 00:00 of this week
     */
    public static String startTimeStamp(String format) {
        return seconds(toMonday(today(format)));
    }

    /**
     * 本周结束: Sunday 23:59:59 of this week
     */
    public static String endTimeStamp(String format) {
        Calendar calendar = toMonday(today(format));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.SECOND, -1);
        return seconds(calendar);
    }

    /**
     * 上周开始: Monday 00:00 of last week
     */
    public static String lastStartTimeStamp(String format) {
        Calendar calendar = toMonday(today(format));
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return seconds(calendar);
    }

    /**
     * 上个月第一天 00:00
     */
    public static String getBeforeFirstMonthdate() {
        Calendar calendar = today(MINUTE_FORMAT);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return seconds(calendar);
    }

    /**
     * 上个月最后一天 23:59:59
     */
    public static String getBeforeLastMonthdate() {
        Calendar calendar = today(MINUTE_FORMAT);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return seconds(calendar);
    }

    /**
     * Start of the current term: February 1st for the spring term (February to August), else
     * September 1st.
     */
    private static Calendar semesterStart() {
        Calendar calendar = today(MINUTE_FORMAT);
        int month = calendar.get(Calendar.MONTH);
        if (month >= Calendar.FEBRUARY && month < Calendar.SEPTEMBER) {
            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        } else {
            if (month < Calendar.FEBRUARY) {
                calendar.add(Calendar.YEAR, -1);
            }
            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * 本学期开始
     */
    public static String getFirstThisSemester() {
        return seconds(semesterStart());
    }

    /**
     * 本学期结束: the last second before the next term starts
     */
    public static String getLastThisSemester() {
        Calendar calendar = semesterStart();
        int month = calendar.get(Calendar.MONTH);
        if (month == Calendar.FEBRUARY) {
            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
        } else {
            calendar.add(Calendar.YEAR, 1);
            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        }
        calendar.add(Calendar.SECOND, -1);
        return seconds(calendar);
    }

    /**
     * days 天前的此刻
     */
    public static String getDayForward(int days) {
        return String.valueOf(System.currentTimeMillis() / 1000 - days * 24L * 60 * 60);
    }

    /**
     * 当前时间的毫秒数, used to name uploaded files
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
