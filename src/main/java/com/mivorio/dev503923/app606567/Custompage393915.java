/*
 * Shows one WebView page inside an ActionBarSherlock activity. onCreate styles the action bar,
 * sets up the WebView with JavaScript, DOM and database storage and zoom, and attaches the chrome,
 * page and download handlers. It then loads one of three things: an asset page named by the
 * intent's navigation extra, history restored from saved state, or the default URL from a string
 * resource. Each lifecycle callback reports to PageLifecycle, and pause and resume also pause or
 * resume the WebView and cookie syncing.
 */
package com.mivorio.dev503923.app606567;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage393915 extends SherlockActivity {

	private static PageStyler styler = new PageStyler();
	/**
	 * -1 means no theme has been resolved yet, and onCreate fills it in from PageHelper.
	 */
	int themeId = -1;
	private int pendingValue = -1;
	boolean cacheEnabled = true;
	boolean showProgress = false;
	WebView webView;
	boolean geolocationEnabled = false;
	/**
	 * Drives all four zoom and viewport settings in onCreate, so they are always switched on or
	 * off together.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String name) {
		if (webView == null) {
			return;
		}
		try {
			// Looking the method up by name means a WebView without it ends in
			// NoSuchMethodException and the call is skipped, with no crash.
			Method method = WebView.class.getMethod(name);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Stays null until onCreateOptionsMenu runs, so showing or hiding progress before the menu
	 * exists does nothing.
	 */
	private MenuItem refreshItem;

	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			// Swaps the item's icon for an indeterminate spinner; hideRefreshProgress passes null
			// to bring the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Reported before super, since super.onBackPressed may finish the activity.
		PageLifecycle.onBack(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage393915);

		// The field starts at -1, so a new instance always resolves its theme here.
		if (themeId == -1) {
			themeId = PageHelper.resolveTheme(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			PageHelper.applyActionBarStyle(actionBar, styler.style(this, "classic"));
		}

		// Must run before onResume and onPause call CookieSyncManager.getInstance, which fails
		// when no instance has been created.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient393915(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebClient393915(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state only exists from API 8 (FROYO), so older devices skip this setting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadHandler393915(this));

		String goTo = "";
		Intent intent = getIntent();
		if (intent != null) {
			goTo = intent.getStringExtra("com.mivorio.dev503923.app606567.NAVIGATION_PAGE");
		}
		if (goTo != null && !goTo.equals("")) {
			webView.loadUrl("file:///android_asset/Custompage393915" + goTo);
		} else if(savedInstanceState != null) {
			// Restores the history that onSaveInstanceState stored, so a recreated activity does
			// not drop back to the start page.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage393915_webview_content));			
		}

		PageLifecycle.setup(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);
		PageAnalytics.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
			// Dialog id 0 is built by DialogFactory, and every other id goes to the framework.
			case 0:
				return DialogFactory.createDialog(this);
			default:
				return super.onCreateDialog(id);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		PageHelper.inflateMenuExtras(menuInflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	
	@Override
	protected void onDestroy() {
		PageLifecycle.onDestroyed(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through WebView history first. Returning true consumes the key, so the
		// activity's back handling and PageLifecycle.onBack only run once that history is used up.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true when refresh or PageHelper handles the item; super decides only when neither
		// does.
		boolean consumed = true;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!PageHelper.handleMenuItem(this, item)) {
				consumed = super.onOptionsItemSelected(item);
			}
		}

		return consumed;
	}

	
	@Override
	protected void onPause() {
		// PageLifecycle is told before super, and the WebView pause and cookie-sync stop run after
		// it.
		PageLifecycle.onPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The reverse of onPause: the WebView and cookie sync resume after super, and
		// PageLifecycle is told last.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		PageLifecycle.onResumed(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Puts the WebView history into the bundle that onCreate passes to restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycle.onStarted(this);
		getSupportActionBar();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycle.onStopped(this);
	}
}
