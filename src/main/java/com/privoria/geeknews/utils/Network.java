/*
 * Wraps Apache HttpClient requests to the service host and turns each response body into a
 * JSONObject. Every call builds its own client with a 3-second connect timeout and a 5-second read
 * timeout, then shuts it down afterwards. get returns null on any failure or non-200 status. The
 * post overloads all funnel into the four-argument post, which returns null on transport errors
 * and an object whose root is 0 when the status is not 200.
 */
package com.privoria.geeknews.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Network {

	/**
	 * Joined directly to the relative uri, so callers pass paths like "api/..." without a leading
	 * slash.
	 */
	public static String HOST = "http://service.sample.example/";

	/**
	 * 发送GET请求
	 */
	public static JSONObject get(String uri) {

		BufferedReader in = null;
		StringBuffer sb = null;
		JSONObject obj = null;

		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(HOST + uri);
		try {

			HttpConnectionParams.setConnectionTimeout(client.getParams(), 3000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 5000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				in = new BufferedReader(new InputStreamReader(response
						.getEntity().getContent()));
				sb = new StringBuffer();
				String data = "";
				// Lines are joined without their line breaks before parsing.
				while ((data = in.readLine()) != null) {
					sb.append(data);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}

		if (null != sb) {
			/** 将json格式的字符串转成json对象 **/
			JSONTokener jsonParser = new JSONTokener(sb.toString());
			try {
				// A body that is not valid JSON leaves obj null.
				obj = (JSONObject) jsonParser.nextValue();
			} catch (JSONException e) {

			}
		}

		return obj;

	}

	/**
	 * 发送POST请求
	 */
	public static JSONObject post(String uri) {

		return post(HOST, uri, null, null);

	}

	/**
	 * 发送POST请求
	 */
	public static JSONObject post(String uri, Context context) {

		return post(HOST, uri, null, context);

	}

	public static JSONObject post(String host, String uri,
			List<NameValuePair> params, Context context) {

		BufferedReader in = null;
		StringBuffer sb = null;
		JSONObject obj = null;

		HttpClient client = new DefaultHttpClient();
		// host and uri are concatenated as given; MainActivity passes its own host while the
		// shorter overloads pass HOST.
		HttpPost request = new HttpPost(host + uri);

		System.out.println(host + uri);

		try {

			if (null != params) {
				// Optional form parameters go as a UTF-8 url-encoded body; with null the POST has
				// no body and everything rides in the query string.
				HttpEntity formEntity = new UrlEncodedFormEntity(params,
						"UTF-8");
				request.setEntity(formEntity);
			}

			HttpConnectionParams.setConnectionTimeout(client.getParams(), 3000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 5000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				in = new BufferedReader(new InputStreamReader(response
						.getEntity().getContent()));
				sb = new StringBuffer();
				String dataLine = "";
				while ((dataLine = in.readLine()) != null) {
					sb.append(dataLine);
				}
			}
		} catch (ClientProtocolException e) {
			// Transport failures return null at once; the finally block still closes the reader
			// and shuts down the client.
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {

					in.close();

				} catch (IOException e1) {

					e1.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}

		if (null != sb) {
			/** 将json格式的字符串转成json对象 **/
			JSONTokener jsonParser = new JSONTokener(sb.toString());

			try {
				obj = (JSONObject) jsonParser.nextValue();

			} catch (JSONException e) {
			}
		} else {

			// Reached when the status was not 200; callers such as NoticeService read root 0 as no
			// data.
			JSONTokener jsonParser = new JSONTokener("{'root':0}");
			try {
				obj = (JSONObject) jsonParser.nextValue();
			} catch (JSONException e) {
			}
		}

		return obj;

	}

}
