package com.mivorio.dev503923.app606567;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location request with the geolocationEnabled setting of Custompage393914.
 */
class ChromeClient393914 extends WebChromeClient {

	private final Custompage393914 page;

	ChromeClient393914(Custompage393914 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
