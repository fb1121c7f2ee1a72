/*
 * Drives MainActivity under Robolectric with ServerStub running. The first test checks the home
 * page load and that the loading image is hidden when the page finishes. It also checks that the
 * refresh item reloads, and that the action bar's up arrow appears after links are followed and
 * disappears after going back. The second test checks that a followed link is reported to the
 * stats endpoint with the same UUID-formatted device id from two separate activity instances.
 */
package com.privoria.geeknews.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privoria.geeknews.R;
import com.privoria.geeknews.stubs.ServerStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public ServerStub server = new ServerStub();

	/**
	 * True when the DISPLAY_HOME_AS_UP bit is set in the action bar's display options.
	 */
	private static boolean upShown(MainActivity activity) {
		return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
	}

	@Test
	public void mainScreenLoadsRefreshesAndGoesBack() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.webViews);
		View image = activity.findViewById(R.id.imageViews);

		assertTrue(activity.getActionBar().isShowing());
		assertTrue(!upShown(activity));
		assertEquals("http://home.sample.example/index.html", shadowOf(webView).getLastLoadedUrl());

		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The WebViewClient callbacks are called directly because the test WebView does not load
		// pages itself.
		client.onPageFinished(webView, "http://home.sample.example/index.html");
		assertEquals(View.INVISIBLE, image.getVisibility());

		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_refresh));
		assertEquals(1, shadowOf(webView).getReloadInvocations());

		// 两次点击链接, 返回两次回到首页
		client.shouldOverrideUrlLoading(webView, "http://home.sample.example/a.html");
		client.shouldOverrideUrlLoading(webView, "http://home.sample.example/b.html");
		assertTrue(upShown(activity));
		// The test WebView reports canGoBack as false unless told otherwise, so this lets the home
		// button go back in history.
		shadowOf(webView).setCanGoBack(true);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(upShown(activity));
		// Two links followed, then two home clicks: two goBack calls in total and the up arrow is
		// gone again.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(2, shadowOf(webView).getGoBackInvocations());
		assertTrue(!upShown(activity));
	}

	@Test
	public void followedLinkIsReportedWithDeviceUuid() throws Exception {
		String link = "http://home.sample.example/news?id=1&p=2";
		List<String> uuids = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			WebView webView = activity.findViewById(R.id.webViews);
			shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
			// Polls the stats every 50 ms, up to 100 times, until this iteration's report arrives.
			// The list is rebuilt on each pass, so it holds one entry per activity seen so far.
			for (int wait = 0; wait < 100 && uuids.size() <= i; wait++) {
				Thread.sleep(50);
				uuids.clear();
				for (String[] stat : server.getStats())
					if (link.equals(stat[1]))
						uuids.add(stat[0]);
			}
		}

		assertEquals(2, uuids.size());
		// Thirty-six lowercase hex digits and dashes, the UUID.toString() form.
		assertTrue(uuids.get(0).matches("[0-9a-f-]{36}"));
		// Both instances must report the same id, since it comes from the same device.
		assertEquals(uuids.get(0), uuids.get(1));
	}

}
