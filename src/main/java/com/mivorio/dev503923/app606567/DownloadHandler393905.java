package com.mivorio.dev503923.app606567;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage393905 to an app that can open its URL.
 */
class DownloadHandler393905 implements DownloadListener {

	private final Custompage393905 page;

	DownloadHandler393905(Custompage393905 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
