package com.mivorio.dev503923.app606567;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: does the launcher's part under Robolectric, the app's host here. It finds the launcher
 * pages through the package manager, starts the one named by -Dpage (default the first) with -Dgo as
 * its navigation extra when given, and prints the page and the URL it loaded. Not part of the tests:
 * run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> pages = context.getPackageManager().queryIntentActivities(main, 0);
		String wanted = System.getProperty("page");
		for (ResolveInfo page : pages) {
			String name = page.activityInfo.name;
			if (wanted == null || name.endsWith("." + wanted)) {
				Intent intent = new Intent(main).setClassName(context, name);
				if (System.getProperty("go") != null) {
					intent.putExtra(PageTest.NAVIGATION_PAGE, System.getProperty("go"));
				}
				Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
						.setup().get();
				System.out.println(name + " loaded "
						+ shadowOf(PageTest.webView(activity)).getLastLoadedUrl());
				return;
			}
		}
		throw new IllegalArgumentException("No launcher page " + wanted);
	}
}
