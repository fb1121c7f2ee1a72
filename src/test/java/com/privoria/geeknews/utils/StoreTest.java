/*
 * Checks Store's JSON save, read and delete, with the external storage state switched through
 * ShadowEnvironment. When media is mounted, a saved object reads back equal and reads null after
 * deletion. When unmounted, nothing is saved, so the read gives null.
 */
package com.privoria.geeknews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void saveReadAndDelete() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JSONObject json = new JSONObject("{\"root\":{\"TITLE\":\"新闻\"}}");

		Store.saveJSON(context, "news", json);
		// Compared as strings because JSONObject does not override equals.
		assertEquals(json.toString(), Store.readJSON(context, "news").toString());

		Store.delJSON(context, "news");
		assertNull(Store.readJSON(context, "news"));
	}

	@Test
	public void unmountedStorageSavesNothing() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Store.saveJSON(context, "news", new JSONObject("{\"a\":1}"));
		assertNull(Store.readJSON(context, "news"));
	}

}
