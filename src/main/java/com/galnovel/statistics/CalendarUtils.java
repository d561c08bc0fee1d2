/*
 * Date helpers. isToday parses a date string with a per-thread "yyyy-MM-dd" format and checks
 * whether it falls on the current calendar day. getTime and getTimeFromData format a millisecond
 * value or a Date as "yyyy-MM-dd HH:mm:ss", which isToday can read back because parsing ignores
 * the time part.
 */
package com.galnovel.statistics;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
日历相关工具方法
 */
public class CalendarUtils {
	private final static int DAY = 24 * 60 * 60 * 1000;
	public static boolean isToday(String strtoday) throws ParseException{
		
		Calendar cl = Calendar.getInstance();
		Date today = new Date(System.currentTimeMillis());
		cl.setTime(today);
		
		Calendar c = Calendar.getInstance();
		// Throws ParseException when the string does not begin with a "yyyy-MM-dd" date.
		Date d = getDateFormat().parse(strtoday);
		c.setTime(d);
		// Both year and day-of-year must match; the same day-of-year in different years returns
		// false.
		if(c.get(Calendar.YEAR) == cl.get(Calendar.YEAR)){
			int day = c.get(Calendar.DAY_OF_YEAR) - cl.get(Calendar.DAY_OF_YEAR);
			if(day == 0){
				return true;
			}
		}
		return false;
	}
	/*ThreadLocal解决SimpleDateFormat线程安全问题*/
	private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
	public static SimpleDateFormat getDateFormat(){
		// One formatter is created lazily per thread on its first call and then reused by that
		// thread.
		if(DateLocal.get() == null){
			DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
		}
		return DateLocal.get();
	}
	/**
	 * 毫秒值转yyyy-MM-dd HH:mm:ss格式
	 * */
	public static String getTime(long datetime) {
		// A new formatter is built on every call, using the default time zone, so the output
		// matches the local day that isToday compares against.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String time = sDateFormat.format(new Date(datetime));
		return time;
	}
	@SuppressLint("SimpleDateFormat")
	public static String getTimeFromData(Date data) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String time = sDateFormat.format(data);
		return time;
	}
}
