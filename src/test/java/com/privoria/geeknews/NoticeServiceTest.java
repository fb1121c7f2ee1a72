/*
 * Starts NoticeService with user id u7 stored in preferences and queues alerts on ServerStub. It
 * checks that only the alert for u7 becomes a notification. That notification's content intent
 * must open NotifationActivity, which finishes itself as soon as it is created.
 */
package com.privoria.geeknews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.privoria.geeknews.stubs.ServerStub;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeServiceTest {

	@Rule
	public ServerStub server = new ServerStub();

	@Test
	public void queuedAlertIsPostedAsNotification() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The alert expected below is queued for u7, so this id must be written before the service
		// starts.
		app.getSharedPreferences("System", Context.MODE_PRIVATE).edit().putString("userid", "u7").commit();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		Robolectric.buildService(NoticeService.class).create().startCommand(0, 1);

		// 第一次轮询: 没有提醒
		Thread.sleep(11000);
		// After 11 seconds with nothing queued, no notification may exist yet.
		assertEquals(0, shadowOf(manager).getAllNotifications().size());

		// The alert for another user is queued first; the size check of one below depends on it
		// never being shown.
		server.queueAlert("someone", "不是你的");
		server.queueAlert("u7", "新车降价");
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		// Checks up to 130 times, 100 ms apart (about 13 seconds), for the service to post, and
		// stops early once a notification appears.
		for (int wait = 0; wait < 130 && notifications.isEmpty(); wait++) {
			Thread.sleep(100);
			notifications = shadowOf(manager).getAllNotifications();
		}

		assertEquals(1, notifications.size());
		Notification notification = notifications.get(0);
		assertEquals("新车降价", notification.extras.getString(Notification.EXTRA_TEXT));
		// The click target is read from the intent saved in the notification's PendingIntent.
		assertEquals(NotifationActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// 点击通知打开的界面自己关闭
		assertTrue(Robolectric.buildActivity(NotifationActivity.class).create().get().isFinishing());
	}

}
