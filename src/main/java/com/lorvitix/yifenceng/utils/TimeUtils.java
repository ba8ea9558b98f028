/*
 * Converts Unix timestamps in seconds into strings of several patterns and parses strings back
 * into seconds. It also labels an hour of the day and finds the Sunday that ends a Monday-based
 * week. Every method builds its own SimpleDateFormat or Calendar with the device's default time
 * zone and locale, so the same timestamp can give different text on different devices.
 * getTimeString is the exception to the seconds rule and takes milliseconds.
 */
package com.lorvitix.yifenceng.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    //return date:yyyy/MM/dd HH:mm:ss
    //时间戳专程格式
    public static String getStrTime(int cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The int seconds are widened and multiplied by 1000L as a long, so the millisecond value
        // cannot overflow; 86400 becomes 1970/01/02 00:00:00 in UTC.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    //return date:yyyy-MM-dd HH:mm
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Long.valueOf throws NumberFormatException for text that is not a whole number.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    //return date:yyyy.MM.dd
    //时间戳专程格式
    public static String getStrTime1(int cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    //return date : yyyy年MM月
    public static String getStrTime2(int cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    //return date : MM月dd日 HH:mm
    public static String getStrTime3(int cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }
    /**
     * Same conversion as the ones above, with year, month, day, hour and minute in the pattern.
     */
    public static String getStrTime4(int cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Like getStrTime, this works in seconds. It returns 0 when parsing fails.
     */
    public static long getTimeStamp(String timeStr,String format) {
        long time = 0;
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        try {
            // Dividing by 1000 turns milliseconds into seconds and drops any fractional second.
            time = format1.parse(timeStr).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }


    /**
     * time is in milliseconds. The first two characters of the "HH:mm" text are the 24-hour hour,
     * which picks the prefix: "0" in UTC gives "00:00", hour 0, prefixed with the label for 0 to
     * 6.
     */
    public static String getTimeString(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long lcc_time = Long.valueOf(time);
        String re_StrTime = sdf.format(new Date(lcc_time));
        String f_time = re_StrTime.substring(0, 2);
        String s_time = showTimeView(Integer.valueOf(f_time)) + re_StrTime;
        return s_time;
    }

    //展示上午下午
    public static String showTimeView(int time) {
        if (time >= 22 && time <= 24) {
            return "晚上";
        } else if (time >= 0 && time <= 6) {
            return "凌晨";
        } else if (time > 6 && time <= 12) {
            return "上午";
        } else if (time > 12 && time < 22) {
            return "下午";
        }
        return null;
    }

    /**
     * 时间转换
     *
     * @param time 秒
     * @return
     */
    public static Date string2Date(int time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the instant to text and parses it back with the same pattern, giving a Date for
        // that second.
        String d = format.format(new Long(time * 1000L));
        Date date = null;
        try {
            date = format.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取所在周星期日的日期
     */
    public static void getWeekByDate(int stringTime) {
        Date time = string2Date(stringTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 1 = Sunday, 2 = Monday, ...
        // A Sunday is moved back to Saturday so it counts as the end of the Monday-based week
        // rather than the start of the next one.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        System.out.println("要计算日期为:" + sdf.format(cal.getTime())); // 输出要计算日期
        cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为星期一

        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Moving back by DAY_OF_WEEK minus Monday lands on Monday: Wednesday (4) adds 2 - 4 = -2
        // days, then adding 6 reaches Sunday.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);// 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值

        //计算这周的最后一天
        cal.add(Calendar.DATE, 6);

        String imptimeEnd = sdf.format(cal.getTime());
        LogUtils.e("所在周星期日的日期：" + imptimeEnd);

    }

    /**
     * 传入当前时间戳，返回所在周周末的时间戳
     */
    public static int getEndTimeOfWeek(int time) throws ParseException {
        // Round-trips through getStrTime's text, so this pattern must match that one. The result
        // keeps the input's time of day, so Wednesday 10:30 gives the following Sunday at 10:30. A
        // Sunday input goes back to Saturday, then Monday, then +6 to the same Sunday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(format.parse(getStrTime(time)));
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 1 = Sunday, 2 = Monday, ...
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为星期一

        int day = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);// 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值

        //计算这周的最后一天
        cal.add(Calendar.DATE, 6);
        //得到时间戳
        int result = (int) (cal.getTime().getTime() / 1000);
        return result;

    }

    public static int getStartTimeOfWeek(int endTime) {
        // Subtracts exactly 604800 seconds (seven days), so the start is the previous Sunday at
        // the same clock time.
        return endTime - 7 * 24 * 60 * 60;
    }
}
