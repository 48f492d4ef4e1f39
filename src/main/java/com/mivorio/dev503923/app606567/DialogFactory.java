package com.mivorio.dev503923.app606567;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes the dialogs that the pages show.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	/**
	 * Dialog 0: the page could not be loaded.
	 */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
