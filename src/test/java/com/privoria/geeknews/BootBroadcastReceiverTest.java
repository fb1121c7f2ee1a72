/*
 * Sends the boot-completed broadcast to the Robolectric application. It checks that the receiver
 * started NoticeService and launched an ACTION_MAIN activity that resolves to MainActivity.
 */
package com.privoria.geeknews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.privoria.geeknews.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

	@Test
	public void bootStartsServiceAndMainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it must be idled before the started
		// service and activity are recorded.
		ShadowLooper.idleMainLooper();

		assertEquals(NoticeService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
		// context such as a receiver.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(MainActivity.class.getName(),
				app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
	}

}
