/*
 * Closes itself as soon as it is created, so tapping the notification shows nothing lasting.
 */
package com.privoria.geeknews;

import android.app.Activity;
import android.os.Bundle;

public class NotifationActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.finish();
	}

}
