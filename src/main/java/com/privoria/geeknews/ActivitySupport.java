/*
 * Base activity that inflates R.menu.main as the options menu; returning true makes the menu
 * display.
 */
package com.privoria.geeknews;

import android.app.Activity;
import android.view.Menu;

/**
 * Activity基类
 */
public class ActivitySupport extends Activity {

	/**
	 * 菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
