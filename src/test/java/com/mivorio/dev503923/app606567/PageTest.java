package com.mivorio.dev503923.app606567;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * A page opens its content, or the path of its navigation extra, and keeps its history.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * The four pages that PageWebTest loops over, each checked in this order.
	 */
	static final List<Class<? extends SherlockActivity>> PAGES = Arrays.asList(
			Custompage393905.class, Custompage393908.class, Custompage393914.class, Custompage393915.class);

	/**
	 * Intent extra key read by the pages; Launch fills it from -Dgo.
	 */
	static final String NAVIGATION_PAGE = "com.mivorio.dev503923.app606567.NAVIGATION_PAGE";

	/**
	 * Looks up the WebView by the id webView1, as PageHelper.handleMenuItem does for Share.
	 */
	static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	@Test
	public void eachPageShowsItsContentUnderTheClassicActionBar() throws Exception {
		for (Class<? extends SherlockActivity> type : PAGES) {
			SherlockActivity page = Robolectric.buildActivity(type).setup().get();

			// Opening the asset throws an IOException when the file is missing, which fails the
			// test, so the URL checked next names a real file.
			page.getAssets().open(type.getSimpleName() + "/index.html").close();
			assertEquals("file:///android_asset/" + type.getSimpleName() + "/index.html",
					shadowOf(webView(page)).getLastLoadedUrl());
			assertTrue(page.getSupportActionBar().isShowing());
			// The container view is looked up by its framework id in the android package.
			View bar = page.getWindow().getDecorView().findViewById(
					page.getResources().getIdentifier("action_bar_container", "id", "android"));
			// The container has no public getter for its background, so the private mBackground
			// field is read by reflection and its colour compared with R.color.classic.
			Field background = bar.getClass().getDeclaredField("mBackground");
			background.setAccessible(true);
			assertEquals(page.getResources().getColor(R.color.classic),
					((ColorDrawable) background.get(bar)).getColor());
		}
	}

	@Test
	public void navigationExtraOpensItsPathAndAnEmptyOneFallsBackToTheContent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custompage393908.class);

		intent.putExtra(NAVIGATION_PAGE, "/b.html");
		assertEquals("file:///android_asset/Custompage393908/b.html", lastLoadedUrl(intent));
		intent.putExtra(NAVIGATION_PAGE, "");
		assertEquals("file:///android_asset/Custompage393908/index.html", lastLoadedUrl(intent));
	}

	/**
	 * Builds a fresh page for each call, so the two loads above do not share a WebView.
	 */
	private static String lastLoadedUrl(Intent intent) {
		return shadowOf(webView(Robolectric.buildActivity(Custompage393908.class, intent).setup().get()))
				.getLastLoadedUrl();
	}

	@Test
	public void historyAndTheViewsStateAreBackWhenTheScreenIsRecreated() {
		ActivityController<Custompage393914> controller = Robolectric.buildActivity(Custompage393914.class).setup();
		WebView before = webView(controller.get());
		// Two entries leave b.html as the current page with index.html behind it, which the checks
		// after recreation rely on.
		shadowOf(before).pushEntryToHistory("file:///android_asset/Custompage393914/index.html");
		shadowOf(before).pushEntryToHistory("file:///android_asset/Custompage393914/b.html");
		// Every page must save its view hierarchy under the framework key
		// android:viewHierarchyState, the bundle that recreation hands back.
		for (Class<? extends SherlockActivity> type : PAGES) {
			Bundle saved = new Bundle();
			Robolectric.buildActivity(type).setup().saveInstanceState(saved);
			assertNotNull(saved.getBundle("android:viewHierarchyState"));
		}

		WebView after = webView(controller.recreate().get());

		// Recreation makes a new WebView, so the URL and back history must come through the saved
		// state, not through the old object.
		assertNotSame(before, after);
		assertEquals("file:///android_asset/Custompage393914/b.html", after.getUrl());
		assertTrue(after.canGoBack());
	}
}
