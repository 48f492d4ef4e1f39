package com.mivorio.dev503923.app606567;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts the views of each page in the app's shared preferences, under the page's class name.
 */
final class PageAnalytics {

	private PageAnalytics() {
	}

	static void track(Activity page) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(page);
		String key = page.getClass().getName();
		preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
	}
}
