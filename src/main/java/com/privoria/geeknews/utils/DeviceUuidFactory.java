/*
 * Computes one device UUID when constructed. If the ANDROID_ID setting is present, the UUID is
 * name-based from that ID. Otherwise it is a random UUID kept under "device_id" in private
 * preferences, so later instances return the same value.
 */
package com.privoria.geeknews.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings.Secure;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一标识
 */
public class DeviceUuidFactory {

	private static final String PREFS_FILE = "device_id";

	private static final String PREFS_DEVICE_ID = "device_id";

	private UUID uuid;

	public DeviceUuidFactory(Context context) {

		String androidId = Secure.getString(context.getContentResolver(),
				Secure.ANDROID_ID);

		if (androidId != null) {
			try {
				// A name-based (MD5, version 3) UUID, so the same ANDROID_ID always yields the
				// same UUID.
				uuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// 没有ANDROID_ID时使用保存的随机UUID
		if (uuid == null) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
					Context.MODE_PRIVATE);
			String id = prefs.getString(PREFS_DEVICE_ID, null);
			if (id == null) {
				id = UUID.randomUUID().toString();
				prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
			}
			uuid = UUID.fromString(id);
		}

	}

	public UUID getDeviceUuid() {
		return uuid;
	}

}
