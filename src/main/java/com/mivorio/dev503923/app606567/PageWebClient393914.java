package com.mivorio.dev503923.app606567;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of Custompage393914 while a page loads, and the load error dialog when
 * the page itself fails to load.
 */
class PageWebClient393914 extends WebViewClient {

	private final Custompage393914 page;

	PageWebClient393914(Custompage393914 page) {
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
