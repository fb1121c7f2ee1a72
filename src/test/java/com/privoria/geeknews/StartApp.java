/*
 * Runs the app end to end under Robolectric and prints results instead of asserting. It queues an
 * alert under an empty user id, sends boot-completed, then builds the service and the activity the
 * receiver requested. It prints the screen title, the URL its WebView loaded, and any
 * notifications posted within about 15 seconds.
 */
package com.privoria.geeknews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.privoria.geeknews.stubs.ServerStub;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 启动应用 (例子, 不是测试): mvn test -Dtest=StartApp
 * Robolectric 作为宿主, 替身服务器 stubs/ 代替应用服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Rule
	public ServerStub server = new ServerStub();

	@Test
	public void start() throws Exception {
		// Queued under an empty user id; this run writes no userid preference.
		server.queueAlert("", "新款车型今日上市");

		// 开机广播
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();

		// 宿主启动接收器要求的服务和界面
		Intent service = shadowOf(app).getNextStartedService();
		// Robolectric records start requests without running them, so the service is built from
		// the recorded intent and onStartCommand is called by hand.
		Robolectric.buildService(NoticeService.class, service).create().startCommand(0, 1);
		Intent main = shadowOf(app).getNextStartedActivity();
		ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
		// The class comes from the resolved ActivityInfo, so whichever activity the intent
		// resolves to is built and taken through setup() (create, start, resume).
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class), main).setup().get();
		WebView webView = activity.findViewById(R.id.webViews);
		System.out.println("界面: " + activity.getTitle() + "  " + shadowOf(webView).getLastLoadedUrl());

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		// Up to 150 checks, 100 ms apart, about 15 seconds in all.
		for (int wait = 0; wait < 150 && notifications.isEmpty(); wait++) {
			Thread.sleep(100);
			notifications = shadowOf(manager).getAllNotifications();
		}
		for (Notification notification : notifications)
			System.out.println("通知: " + notification.extras.getString(Notification.EXTRA_TITLE)
					+ "  " + notification.extras.getString(Notification.EXTRA_TEXT));
	}

}
