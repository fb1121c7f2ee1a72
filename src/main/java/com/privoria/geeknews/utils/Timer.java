/*
 * Collects stateless date and time helpers that render durations, relative ages and offsets from
 * the current clock as text. formateHour turns a fractional hour count into hour and minute text.
 * getFriendlyTime turns a timestamp into a rough age such as minutes or days ago. The getNow
 * methods read the system clock, optionally shift it by one Calendar field, then pass the parts to
 * the getTimeStr helpers for zero-padded formatting.
 */
package com.privoria.geeknews.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**公用时间工具
 *
 */
public class Timer {

	/**
	 * 
	 * 格式化时间小时
	 * 
	 */
	public String formateHour(double time) {

		String nStr = "";

		int h = 0;

		int m = 0;

		String hStr = "";

		String mStr = "";

		// Rounding to two decimals makes the fraction a hundredths value: 1.5 becomes "1.50",
		// giving h 1 and m 50, which is then scaled to 30 minutes for 1小时30分.
		String timeStr = String.format("%.2f", time);

		h = Integer.parseInt(timeStr.split("\\.")[0]);

		m = Integer.parseInt(timeStr.split("\\.")[1]);

		if (h != 0) {

			hStr = h + "小时";

		}

		if (m != 0) {

			// Converts hundredths of an hour to minutes with integer division: 25 gives 15, while
			// 1 gives 0 and still shows as 0分.
			mStr = m * 60 / 100 + "分";

		}

		if (hStr.equals("") && mStr.equals("")) {

			// Both parts zero, as for 0.0, yields 无 rather than an empty string.
			nStr = "无";

		} else {

			nStr = hStr + mStr;

		}

		return nStr;

	}

	@SuppressLint("SimpleDateFormat")
	public String getFriendlyTime(final String inputTime) {

		// Null, empty and unparseable input all give 未知时间.
		if (null == inputTime || inputTime.equals(""))
			return "未知时间";

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String result = "未知时间";

		try {

			Date d = df.parse(inputTime);
			long startTime = d.getTime();

			long endTime = System.currentTimeMillis();

			// Elapsed whole seconds; a timestamp in the future gives a negative value and falls
			// into the 刚刚 branch.
			int diff = (int) ((endTime - startTime) / 1000);// 秒差
			if (diff < 60) {
				result = "刚刚";
			} else if (diff >= 60 && diff < 60 * 60) {
				result = diff / 60 + "分钟前";
			} else if (diff >= 60 * 60 && diff < 60 * 60 * 24) {
				// For instance 7200 seconds gives 2小时前.
				result = diff / (60 * 60) + "小时前";
			} else if (diff >= 60 * 60 * 24 && diff < 60 * 60 * 24 * 30) {
				result = diff / (60 * 60 * 24) + "天前";
			} else if (diff >= 60 * 60 * 24 * 30 && diff < 60 * 60 * 24 * 30 * 12) {
				// Months count as 30 days and years as 12 such months, 360 days, so 400 days reads
				// 1年前.
				result = diff / (60 * 60 * 24 * 30) + "个月前";
			} else {
				result = diff / (60 * 60 * 24 * 30 * 12) + "年前";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取当前日期
	 */
	@SuppressLint("SimpleDateFormat")
	public String getNowDate() {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		return df.format(new Date());

	}

	/**
	 * 获取当前日期时间
	 */
	@SuppressLint("SimpleDateFormat")
	public String getNowTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}

	/**
	 * 获取当前时间加N分钟
	 * 
	 * @param minutes
	 *            分钟数
	 */
	public String getNowTimeMinute(int minutes) {

		Calendar calendar = new GregorianCalendar();

		calendar.add(Calendar.MINUTE, minutes);

		int year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based, hence the +1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		return getTimeStr(year, month, day, hour, minute, second);

	}

	/**
	 * 获取当前时间加N小时
	 * 
	 * @param hours
	 *            小时数
	 */
	public String getNowTimeHour(int hours) {

		Calendar calendar = new GregorianCalendar();

		// add rolls over into the next day, month or year, so adding 2 hours at 23:00 lands at
		// 01:00 the next day.
		calendar.add(Calendar.HOUR_OF_DAY, hours);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		return getTimeStr(year, month, day, hour, minute, second);

	}

	/**
	 * 获取当前时间加N天
	 * 
	 * @param days
	 *            天数
	 */
	public String getNowTimeDay(int days) {

		Calendar calendar = new GregorianCalendar();

		calendar.add(Calendar.DATE, days);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		return getTimeStr(year, month, day, hour, minute, second);

	}

	/**
	 * 获取当前加N天 年月日
	 * 
	 * @param days
	 *            天数
	 */
	public String getNowDate(int days) {

		Calendar calendar = new GregorianCalendar();

		calendar.add(Calendar.DATE, days);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);

		// Uses the date-only getTimeStr, giving yyyy-MM-dd with no clock part.
		return getTimeStr(year, month, day);

	}

	private String getTimeStr(int year, int month, int day, int hour,
			int minute, int second) {

		String yearStr = year + "";
		String monthStr = month + "";
		String dayStr = day + "";
		String hourStr = hour + "";
		String minuteStr = minute + "";
		String secondStr = second + "";

		// Each field below 10 gets a leading zero, so month 3, day 7 and hour 9 become 03, 07 and
		// 09; the year is left as it is.
		if (month < 10)
			monthStr = "0" + monthStr;

		if (day < 10)
			dayStr = "0" + dayStr;

		if (hour < 10)
			hourStr = "0" + hourStr;

		if (minute < 10)
			minuteStr = "0" + minuteStr;

		if (second < 10)
			secondStr = "0" + secondStr;

		String time = yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr
				+ ":" + minuteStr + ":" + secondStr;

		return time;

	}

	private String getTimeStr(int year, int month, int day) {

		String yearStr = year + "";
		String monthStr = month + "";
		String dayStr = day + "";

		if (month < 10)
			monthStr = "0" + monthStr;

		if (day < 10)
			dayStr = "0" + dayStr;

		String time = yearStr + "-" + monthStr + "-" + dayStr;

		return time;

	}

}
