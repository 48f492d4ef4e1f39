package com.mivorio.dev503923.app606567;

/**
 * What a page's content layout holds beside its WebView.
 */
enum ContentMode {
	NONE
}
