/*
 * Checks that the device UUID follows ANDROID_ID. Two factories built with the same ID agree, and
 * switching to a different ID gives a different UUID.
 */
package com.privoria.geeknews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.provider.Settings.Secure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUuidFactoryTest {

	@Test
	public void uuidFollowsAndroidId() {
		Context context = RuntimeEnvironment.getApplication();
		// With ANDROID_ID set, the factory takes its name-based branch rather than the stored
		// random UUID.
		Secure.putString(context.getContentResolver(), Secure.ANDROID_ID, "a1b2c3");
		String first = new DeviceUuidFactory(context).getDeviceUuid().toString();
		assertEquals(first, new DeviceUuidFactory(context).getDeviceUuid().toString());

		Secure.putString(context.getContentResolver(), Secure.ANDROID_ID, "d4e5f6");
		assertNotEquals(first, new DeviceUuidFactory(context).getDeviceUuid().toString());
	}

}
