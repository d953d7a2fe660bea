package com.BrileNor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher activity and the two languages open their screens. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	static Activity launch() throws ClassNotFoundException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.BrileNor");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		String name = info.activityInfo.name;
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
				main.setComponent(new ComponentName("com.BrileNor", name))).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void languagesOpenTheirScreens() throws Exception {
		Activity welcome = launch();
		assertEquals(Activity_Welcome.class, welcome.getClass());

		welcome.findViewById(R.id.Eng).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity_Home.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

		welcome.findViewById(R.id.tam).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity_sample.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
