/*
 * Drives each page's WebView through the clients the page itself installed, taken from the
 * Robolectric shadow rather than built by the test. The WebViewClient's start and finish calls
 * switch the Refresh item between a spinner and a button, and a main-frame error opens dialog 0.
 * Back steps through the history and then finishes the page. A download must start an ACTION_VIEW
 * intent, and a location request must be refused without being remembered. pressBack is shared
 * with PageExtrasTest.
 */
package com.mivorio.dev503923.app606567;

import static com.mivorio.dev503923.app606567.PageTest.PAGES;
import static com.mivorio.dev503923.app606567.PageTest.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Refresh, back, load error, download and location request, for each page through the clients that
 * the page itself sets on its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class PageWebTest {

	/**
	 * Any address works here: the page clients ignore the URL they are given.
	 */
	private static final String URL = "file:///android_asset/page/index.html";

	/**
	 * Runs the main looper's pending work first, so any menu update the page has queued is applied
	 * before the look-up; a ProgressBar found under the refresh id means the spinner is shown.
	 */
	private static boolean refreshShowsSpinner(Activity page) {
		shadowOf(Looper.getMainLooper()).idle();
		return page.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar;
	}

	/**
	 * Sends both the down and the up event, as a real key press does.
	 */
	static void pressBack(Activity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void refreshReloadsAndIsASpinnerWhileThePageLoads() {
		for (Class<? extends SherlockActivity> type : PAGES) {
			// Only created, so the load below starts before the menu exists; the spinner must
			// still appear after start and resume, which depends on the showProgress flag that
			// PageWebClient sets.
			ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(type).create();
			SherlockActivity page = controller.get();
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();

			client.onPageStarted(webView, URL, null);
			controller.start().postCreate(null).resume().visible();
			assertTrue(refreshShowsSpinner(page));
			// onPageFinished clears showProgress, so Refresh turns back into a plain item.
			client.onPageFinished(webView, URL);
			assertFalse(refreshShowsSpinner(page));
			client.onPageStarted(webView, URL, null);
			assertTrue(refreshShowsSpinner(page));

			assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
			// One click on Refresh gives exactly one reload.
			assertEquals(1, shadowOf(webView).getReloadInvocations());
		}
	}

	@Test
	public void backStepsThroughTheHistoryThenClosesThePage() {
		for (Class<? extends SherlockActivity> type : PAGES) {
			SherlockActivity page = Robolectric.buildActivity(type).setup().get();
			// Two entries: the first back returns to URL, and the second has no history left and
			// finishes the page.
			shadowOf(webView(page)).pushEntryToHistory(URL);
			shadowOf(webView(page)).pushEntryToHistory("file:///android_asset/page/b.html");

			pressBack(page);
			assertEquals(URL, webView(page).getUrl());
			assertFalse(page.isFinishing());
			pressBack(page);
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void loadErrorShowsTheErrorDialog() {
		for (Class<? extends SherlockActivity> type : PAGES) {
			SherlockActivity page = Robolectric.buildActivity(type).setup().get();
			WebView webView = webView(page);

			// The error code and description are ignored: PageWebClient calls showDialog(0) for
			// any main-frame error, which shows the DialogFactory dialog.
			shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", URL);

			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			// The dialog must belong to the page that got the error.
			assertSame(page, dialog.getOwnerActivity());
			assertTrue(dialog.isShowing());
			assertEquals(page.getString(R.string.page_load_error), shadowOf(dialog).getMessage());
		}
	}

	@Test
	public void downloadIsViewedByAnotherApp() {
		for (Class<? extends SherlockActivity> type : PAGES) {
			SherlockActivity page = Robolectric.buildActivity(type).setup().get();
			String download = "http://localhost/file.pdf";

			// Only the URL matters; DownloadHandler ignores the user agent, disposition, type and
			// length.
			shadowOf(webView(page)).getDownloadListener()
					.onDownloadStart(download, "agent", "attachment", "application/pdf", 10);

			Intent started = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse(download), started.getData());
		}
	}

	@Test
	public void locationRequestIsRefusedAndNotRemembered() {
		for (Class<? extends SherlockActivity> type : PAGES) {
			SherlockActivity page = Robolectric.buildActivity(type).setup().get();
			// Holds the origin, allow and retain arguments passed to the callback lambda, in that
			// order.
			Object[] answer = new Object[3];

			shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
					(origin, allow, retain) -> {
						answer[0] = origin;
						answer[1] = allow;
						answer[2] = retain;
					});

			// Allow is false because the pages' geolocationEnabled setting is false here; retain
			// is false in every case because ChromeClient always passes false.
			assertArrayEquals(new Object[] {"http://localhost", false, false}, answer);
		}
	}
}
