/*
 * Reacts to any broadcast it receives by starting NoticeService and then launching an ACTION_MAIN
 * activity; the new-task flag lets this non-activity context start it.
 */
package com.privoria.geeknews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(context, NoticeService.class);
		context.startService(serviceIntent);

		Intent intentUser = new Intent(Intent.ACTION_MAIN);
		intentUser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intentUser);

	}
}
