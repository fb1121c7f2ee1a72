/*
 * Shows the home page in a JavaScript-enabled WebView and hides the imageViews view once a page
 * finishes loading. Each link the user follows is reported to a statistics endpoint through
 * UrlStatTask. The step counter tracks how many link navigations lie behind the current page. It
 * decides when the action bar's up arrow appears and when pressing it should hide the arrow again.
 */
package com.privoria.geeknews.activitys;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privoria.geeknews.ActivitySupport;
import com.privoria.geeknews.R;
import com.privoria.geeknews.utils.DeviceUuidFactory;
import com.privoria.geeknews.utils.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MainActivity extends ActivitySupport {

	// 历史访问次数
	int step = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(false);

		final WebView webView = findViewById(R.id.webViews);

		webViewSettings(webView);

		webView.loadUrl("http://home.sample.example/index.html");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				MainActivity.this.findViewById(R.id.imageViews)
						.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Every link followed adds one step, shows the up arrow and starts a separate
				// background report; returning false lets the WebView load the URL itself.
				step++;
				UrlStatTask urlStatTask = new UrlStatTask(url);
				urlStatTask.execute((Void) null);

				getActionBar().setDisplayHomeAsUpEnabled(true);
				return false;

			}
		});

	}

	/**
	 * WebView設定
	 * 
	 * @param webView
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void webViewSettings(WebView webView) {

		WebSettings webSettings = webView.getSettings();

		// 打开js支持
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);

	}

	/**
	 * 菜单点击事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.menu_refresh) {
			final WebView webView = findViewById(R.id.webViews);
			webView.reload();
		}

		if (item.getItemId() == android.R.id.home) {

			final WebView webView = findViewById(R.id.webViews);

			// Up goes back one page when history allows; after two links, for example, step falls
			// from 2 to 1 and the arrow stays, then from 1 to 0 and the arrow is hidden.
			if (webView.canGoBack()) {
				step--;
				webView.goBack();
			}

			if (step <= 0) {
				getActionBar().setDisplayHomeAsUpEnabled(false);
				// Clamped at zero so a back press without history cannot leave the counter
				// negative.
				step = 0;
			}
		}

		return false;

	}

	public class UrlStatTask extends AsyncTask<Void, Void, Boolean> {

		private String url = "";

		public UrlStatTask(String url) {
			this.url = url;
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(
					MainActivity.this);

			// 访问地址作为参数值需要编码
			String encodedUrl = url;
			if (url != null) {
				try {
					// Encoding keeps the page URL's own ? and & characters from splitting the
					// statistics query string.
					encodedUrl = URLEncoder.encode(url, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// Sends the encoded URL and the device UUID to the statistics host; the reply is
			// ignored and the task always reports false.
			Network.post("http://stats.sample.example/",
					"api/UrlStat.action?APPID=YOUR_APP_ID" + "&targetid=" + ""
							+ "&macadd=" + "" + "&ipadd=" + ""
							+ "&openUDID=" + "" + "&UUID="
							+ deviceUuidFactory.getDeviceUuid() + "&url=" + encodedUrl,
					null, null);

			return false;

		}

		@Override
		protected void onPostExecute(final Boolean success) {

		}

		@Override
		protected void onCancelled() {
		}
	}

}
