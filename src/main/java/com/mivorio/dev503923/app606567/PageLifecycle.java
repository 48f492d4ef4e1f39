package com.mivorio.dev503923.app606567;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Receives the lifecycle events of the pages and writes each to the log under the page's class name.
 */
final class PageLifecycle {

	private PageLifecycle() {
	}

	/**
	 * NONE, the only mode, leaves the content layout as it is.
	 */
	static void setup(Activity page, LinearLayout contentLayout, ContentMode mode) {
		log(page, "setup");
	}

	static void onStarted(Activity page) {
		log(page, "onStarted");
	}

	static void onResumed(Activity page) {
		log(page, "onResumed");
	}

	static void onPaused(Activity page) {
		log(page, "onPaused");
	}

	static void onStopped(Activity page) {
		log(page, "onStopped");
	}

	static void onBack(Activity page) {
		log(page, "onBack");
	}

	static void onDestroyed(Activity page) {
		log(page, "onDestroyed");
	}

	private static void log(Activity page, String event) {
		Log.i(page.getClass().getSimpleName(), event);
	}
}
