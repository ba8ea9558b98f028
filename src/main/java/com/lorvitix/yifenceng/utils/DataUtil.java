/*
 * Builds Chinese date and weekday strings for display and computes percentages from numeric
 * strings. The date methods read a Calendar set to GMT+8 and write the parts into shared static
 * fields before joining them. getWeekString keeps the default time zone. The two percent methods
 * return 0 when either string is empty or "0"; otherwise they return the ratio times 100, rounded
 * to one decimal place.
 */
package com.lorvitix.yifenceng.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DataUtil {
	
	/**
	 * Overwritten on every call; they only ever hold the parts from the most recent call.
	 */
	private static String mYear,mMonth,mDay,mWay;
	private static String TAG = DataUtil.class.getSimpleName();
	public static String getDateString() {
		/**
		 * 获取当前日期
		 */
		final Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		// Calendar months are zero-based, hence +1: March is 2, shown as "3", and the fifth of
		// March gives "3月5日".
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码

		return mMonth+"月"+mDay+"日";
	}
	public static String StringData() {
		/**
		 * 获取当前日期
		 */
		final Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码

		// Parts are not zero-padded, so the fifth of March comes out as the year followed by
		// "-3-5".
		return mYear+"-"+mMonth+"-"+mDay;
	}
	public static String getWeekString(){
		/**
		 * 获取星期
		 */
		final Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the branches below;
		// this calendar uses the default time zone, not GMT+8.
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if("1".equals(mWay)){
			mWay ="周天";
		}else if("2".equals(mWay)){
			mWay ="周一";
		}else if("3".equals(mWay)){
			mWay ="周二";
		}else if("4".equals(mWay)){
			mWay ="周三";
		}else if("5".equals(mWay)){
			mWay ="周四";
		}else if("6".equals(mWay)){
			mWay ="周五";
		}else if("7".equals(mWay)){
			mWay ="周六";
		}
		return mWay;
	}


	/**
	 * String转成double  (numerator正确总数/分子,denominator总数/分母)
	 */
	public static double getPercentTage(String numerator, String denominator) {
		double plan=0;
		// The zero check compares text only; non-numeric text reaches parseDouble and throws
		// NumberFormatException.
		if (!TextUtils.isEmpty(numerator) && !TextUtils.isEmpty(denominator) && !numerator.equals("0") && !denominator.equals("0")) {
			// The ".#" pattern with US symbols keeps one fraction digit and a "." separator, so
			// parseDouble can read it back whatever the device locale; "2" of "3" gives 66.666…,
			// formatted "66.7".
			DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
			plan = Double.parseDouble(df.format((Double.parseDouble(numerator)*100) / Double.parseDouble(denominator)));
		}
		return plan;
	}
	/**
	 * 正确率计算
	 * @param right 正确数据
	 * @param toatal 总数
	 * @return 计算出来的正确率
	 */
	public static double getRightPercent(String right, String toatal) {
		double rightPercent=0;
		if (!TextUtils.isEmpty(right) && !TextUtils.isEmpty(toatal) && !right.equals("0") && !toatal.equals("0")) {
			DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
			// Same calculation as getPercentTage; for right "7" and total "8" it returns 87.5.
			rightPercent = Double.parseDouble(df.format(Double.parseDouble(right)*100 / Double.parseDouble(toatal)));
		}
		return rightPercent;
		
	}
}
