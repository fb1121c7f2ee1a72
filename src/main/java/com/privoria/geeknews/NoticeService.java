/*
 * Runs a background thread that, every ten seconds, asks the server for a new alert for the saved
 * user id. When an alert arrives, it posts a system notification whose text comes from the reply.
 * onStartCommand creates the single MessageThread lazily, so repeated start requests reuse the
 * running loop. Tapping the notification opens NotifationActivity.
 */
package com.privoria.geeknews;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.privoria.geeknews.utils.Network;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeService extends Service {

	/**
	 * 通知线程
	 */
	private MessageThread messageThread = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// 开启线程，已在运行则不再开启
		if (messageThread == null) {
			messageThread = new MessageThread();
			messageThread.isrunning = true;
			messageThread.start();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	// 服务器消息
	public String getServerMessage() {
		return "YES";
	}

	// 线程类
	@SuppressLint("NewApi")
	class MessageThread extends Thread {

		public boolean isrunning = true;

		public void run() {

			while (isrunning) {

				try {

					Thread.sleep(10000);

					// The user id is reread from the "System" preferences on every pass, so a
					// changed id takes effect on the next poll; a missing id sends an empty value.
					SharedPreferences sprefs = getSharedPreferences("System",
							Context.MODE_PRIVATE);
					JSONObject object = Network
							.post("api/NewAlerts.action?id="
									+ sprefs.getString("userid", ""));
					// Network.post yields null on a transport error and an object whose root is 0
					// on a non-200 reply, so both skip the notification; getString turns a numeric
					// 0 into "0".
					if (null != object
							&& !object.getString("root").equals("0")) {

						object = object.getJSONObject("root");

						// 点击通知后打开的界面
						Intent intent = new Intent(NoticeService.this,
								NotifationActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						PendingIntent pend = PendingIntent.getActivity(
								NoticeService.this, 1000, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);

						// 获取消息管理器
						NotificationManager notifMgr = (NotificationManager) NoticeService.this
								.getSystemService(Context.NOTIFICATION_SERVICE);

						// 获取icon图片
						Resources resources = NoticeService.this.getResources();

						Notification.Builder notifBuilder = new Notification.Builder(
								NoticeService.this).setDefaults(
								Notification.DEFAULT_SOUND).setContentIntent(
								pend);

						notifBuilder
								.setSmallIcon(R.drawable.ic_launcher)
								.setLargeIcon(
										BitmapFactory.decodeResource(resources,
												R.drawable.ic_launcher))
								.setTicker("汽车报价推送");
						notifBuilder.setWhen(System.currentTimeMillis())
								.setContentTitle("汽车报价")
								.setContentText(object.getString("TITLE"));

						Notification notify = notifBuilder.build();

						// The fixed id 1000 makes each new alert replace the previous notification
						// instead of stacking.
						notifMgr.notify(1000, notify);

					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}

	}

}
