/*
 * Plain JUnit checks of the app's own Timer in this package, not java.util.Timer. They cover hour
 * formatting, friendly relative times for null, empty, unparseable, current and two-hour-old
 * timestamps, and now-plus-hours and now-plus-days strings in the yyyy-MM-dd HH:mm:ss and
 * yyyy-MM-dd forms.
 */
package com.privoria.geeknews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class TimerTest {

	Timer timer = new Timer();

	SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Test
	public void formateHour() {
		assertEquals("1小时30分", timer.formateHour(1.5));
		assertEquals("无", timer.formateHour(0));
	}

	@Test
	public void getFriendlyTime() {
		assertEquals("未知时间", timer.getFriendlyTime(null));
		assertEquals("未知时间", timer.getFriendlyTime(""));
		assertEquals("未知时间", timer.getFriendlyTime("昨天"));
		assertEquals("刚刚", timer.getFriendlyTime(timer.getNowTime()));
		// Five extra seconds keep the age above two hours when the clock moves, so 2 h 0 min 5 s
		// still reads as two hours.
		String twoHoursAgo = time.format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000 - 5000));
		assertEquals("2小时前", timer.getFriendlyTime(twoHoursAgo));
	}

	@Test
	public void nowPlusHoursAndDays() throws Exception {
		long hence = time.parse(timer.getNowTimeHour(3)).getTime();
		// Allows up to 2 seconds between Timer's clock read and this one.
		assertTrue(Math.abs(hence - System.currentTimeMillis() - 3 * 3600 * 1000) < 2000);

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 5);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()), timer.getNowDate(5));
	}

}
