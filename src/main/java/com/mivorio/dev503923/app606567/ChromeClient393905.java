package com.mivorio.dev503923.app606567;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location request with the geolocationEnabled setting of Custompage393905.
 */
class ChromeClient393905 extends WebChromeClient {

	private final Custompage393905 page;

	ChromeClient393905(Custompage393905 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
