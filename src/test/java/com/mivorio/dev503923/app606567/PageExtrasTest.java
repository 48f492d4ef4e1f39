/*
 * Builds pages under Robolectric and checks two shared behaviours: the Share menu item sends the
 * address the WebView shows through a chooser, and opening, backing out of and closing pages
 * reaches PageAnalytics and PageLifecycle. View counts are read from the default shared
 * preferences under each page's full class name, and events from the log under its simple class
 * name. It borrows the webView and pressBack helpers of PageTest and PageWebTest.
 */
package com.mivorio.dev503923.app606567;

import static com.mivorio.dev503923.app606567.PageTest.webView;
import static com.mivorio.dev503923.app606567.PageWebTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared Share item, and the page events that reach PageLifecycle and PageAnalytics.
 */
@RunWith(RobolectricTestRunner.class)
public class PageExtrasTest {

	@Test
	public void shareSendsTheAddressShownAndOtherItemsGoToThePage() {
		Custompage393915 page = Robolectric.buildActivity(Custompage393915.class).setup().get();
		String shown = "file:///android_asset/Custompage393915/b.html";
		// Pushing a history entry makes the WebView report this address, so the shared text is
		// compared with a known page rather than the index page loaded at start.
		shadowOf(webView(page)).pushEntryToHistory(shown);
		Menu menu = new MenuBuilder(page);
		// The menu must hold the page's own Refresh item and the Share item that
		// PageHelper.inflateMenuExtras adds.
		page.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.refresh));
		assertNotNull(menu.findItem(R.id.share));

		// True here because PageHelper.handleMenuItem returns true for the share id.
		assertTrue(shadowOf(page).clickMenuItem(R.id.share));

		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Intent.createChooser carries the wrapped send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));
		// Home is not the share id, so PageHelper.handleMenuItem returns false, and the page
		// returns false as well.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
	}

	@Test
	public void eachOpeningIsCountedAndEachEventLogged() {
		// Two openings of the same page give a count of 2; Custompage393914 is never opened, so
		// its key falls back to the default 0.
		Robolectric.buildActivity(Custompage393905.class).setup();
		Robolectric.buildActivity(Custompage393905.class).setup();
		ActivityController<Custompage393908> controller = Robolectric.buildActivity(Custompage393908.class).setup();
		pressBack(controller.get());
		controller.pause().stop().destroy();

		// Every page shares the app's default preferences, so the last controller's activity reads
		// the counts written by all of them.
		SharedPreferences views = PreferenceManager.getDefaultSharedPreferences(controller.get());
		assertEquals(2, views.getInt(Custompage393905.class.getName(), 0));
		assertEquals(1, views.getInt(Custompage393908.class.getName(), 0));
		assertEquals(0, views.getInt(Custompage393914.class.getName(), 0));
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Custompage393908")) {
			events.add(item.msg);
		}
		// onBack sits between onResumed and onPaused because the back press comes before the
		// explicit pause, stop and destroy.
		assertEquals(Arrays.asList("setup", "onStarted", "onResumed", "onBack", "onPaused", "onStopped",
				"onDestroyed"), events);
	}
}
