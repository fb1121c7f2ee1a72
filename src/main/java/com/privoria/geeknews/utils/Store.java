/*
 * Caches JSON objects as <filename>.dat files under a datas folder in the app's external files
 * directory. saveJSON writes only when external storage is mounted writable. readJSON parses the
 * file back and returns null when it is missing or unreadable, and delJSON removes it. All three
 * build the same path, so one filename names one cache entry across calls.
 */
package com.privoria.geeknews.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Store {

	/* Checks if external storage is available for read and write */
	private static boolean isExternalStorageAvailable() {
		// True only for the fully mounted state; read-only media returns false here.
		boolean state = false;
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			state = true;
		}
		return state;
	}

	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		boolean state = false;
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			state = true;
		}
		return state;
	}

	/**
	 * 缓存JSON
	 */
	public static void saveJSON(Context context, String filename, JSONObject json) {

		if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
			try {

				String path = context.getExternalFilesDir(null) + "/datas/";
				String fileNames = filename + ".dat";
				File fdir = new File(path);
				// mkdir creates only the final datas folder and simply returns false when it
				// already exists.
				fdir.mkdir();
				FileOutputStream fs = new FileOutputStream(new File(path
						+ fileNames));
				// The JSON text is written in one piece, overwriting any earlier cache for the
				// same filename.
				byte[] buffer = json.toString().getBytes();
				try {
					fs.write(buffer);
				} finally {
					fs.close();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 读取JSON缓存
	 */
	public static JSONObject readJSON(Context context, String filename) {
		JSONObject obj = null;

		if (!isExternalStorageReadOnly()) {
			try {

				StringBuffer sb = new StringBuffer();

				String path = context.getExternalFilesDir(null) + "/datas/";
				String fileNames = filename + ".dat";
				File file = new File(path + fileNames);
				FileInputStream fis = new FileInputStream(file);
				InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
				BufferedReader br = new BufferedReader(isr);
				String dataLine = null;
				try {
					while ((dataLine = br.readLine()) != null) {
						sb.append(dataLine);
					}
				} finally {
					fis.close();
				}

				/** 将json格式的字符串转成json对象 **/
				JSONTokener jsonParser = new JSONTokener(sb.toString());
				try {
					// Content that does not parse leaves obj null.
					obj = (JSONObject) jsonParser.nextValue();
				} catch (JSONException e) {

				}

			} catch (FileNotFoundException e) {
				// A missing cache file lands here and the method returns null.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return obj;
	}

	public static void delJSON(Context context, String filename) {

		// Same path rule as saveJSON, so the filename passed there deletes that cache; a missing
		// file is simply left alone.
		String path = context.getExternalFilesDir(null) + "/datas/";
		String fileNames = filename + ".dat";

		File file = new File(path + fileNames);

		if (file != null)
			file.delete();

	}

}
