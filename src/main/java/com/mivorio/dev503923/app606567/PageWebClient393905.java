package com.mivorio.dev503923.app606567;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of Custompage393905 while a page loads, and the load error dialog when
 * the page itself fails to load.
 */
class PageWebClient393905 extends WebViewClient {

	private final Custompage393905 page;

	PageWebClient393905(Custompage393905 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showProgress = true;
		page.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgress = false;
		page.hideRefreshProgress();
	}

	// Called for main-frame errors only.
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		page.showDialog(0);
	}
}
