package com.mivorio.dev503923.app606567;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location request with the geolocationEnabled setting of Custompage393908.
 */
class ChromeClient393908 extends WebChromeClient {

	private final Custompage393908 page;

	ChromeClient393908(Custompage393908 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
