package com.mivorio.dev503923.app606567;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage393908 to an app that can open its URL.
 */
class DownloadHandler393908 implements DownloadListener {

	private final Custompage393908 page;

	DownloadHandler393908(Custompage393908 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
