package com.mivorio.dev503923.app606567;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Theme, action bar style and the menu items that every page shares.
 */
final class PageHelper {

	private PageHelper() {
	}

	/**
	 * The theme resource the page runs with, as its manifest gives it; 0 for none.
	 */
	static int resolveTheme(Activity activity) {
		try {
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	static void applyActionBarStyle(ActionBar actionBar, Drawable background) {
		actionBar.setBackgroundDrawable(background);
	}

	static void inflateMenuExtras(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.menu_extras, menu);
	}

	/**
	 * Handles the shared items: Share sends the address of the page shown. Returns false for any
	 * other item.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() != R.id.share) {
			return false;
		}
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
		activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
		return true;
	}
}
