package com.mivorio.dev503923.app606567;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Makes the action bar background of a named style: the colour resource of that name.
 */
class PageStyler {

	Drawable style(Context context, String name) {
		int colorId = context.getResources().getIdentifier(name, "color", context.getPackageName());
		return new ColorDrawable(context.getResources().getColor(colorId));
	}
}
