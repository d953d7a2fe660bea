/*
 * Robolectric tests of the Activity_Notification service and the Activity_Notificatio_Class
 * screen. The service keeps a check posted on its static handler hand, as the runnable r. The
 * tests move the default time zone so the clock reads a chosen time of day, run the main looper,
 * and look for notification 10. restore removes the check and resets the zone after each test. The
 * screen test saves a profile in the session and checks the query built from it and the rows
 * shown.
 */
package com.BrileNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrileNor.Support.Session_Maintance;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The daily notification service and the notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/**
	 * Captured when the test instance is built, so restore can put the zone back.
	 */
	final TimeZone zone = TimeZone.getDefault();

	@After
	public void restore() {
		// hand is static, so a check left posted would keep running into the next test.
		Activity_Notification.hand.removeCallbacks(Activity_Notification.r);
		TimeZone.setDefault(zone);
	}

	ServiceController<Activity_Notification> service;

	static NotificationManager manager() {
		return (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Runs the service for a second in a zone where the clock reads the given time of day. */
	Notification postedWhenClockReads(int seconds) {
		long day = 24 * 3600 * 1000L;
		// This is the zone offset that makes local time of day equal the target, with 2 * day
		// keeping the left side positive before the %. Example: the target is 05:00:30 and the UTC
		// time of day is 15:00:30. Then (5h - 15h + 48h) % 24h = 14h, which is over half a day and
		// becomes -10h.
		long offset = (seconds * 1000L - System.currentTimeMillis() % day + 2 * day) % day;
		// Offsets over half a day are turned negative so they stay within a plausible ±12 hours.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset),
				"Test"));
		service = Robolectric.buildService(Activity_Notification.class).create()
				.startCommand(0, 1);
		// Advancing the main looper one second lets the service's first check run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(manager()).getNotification(10);
	}

	@Test
	public void postsNotificationTenOnceWhenTheClockReadsFive() {
		// 5 * 3600 + 30 seconds is 05:00:30.
		Notification posted = postedWhenClockReads(5 * 3600 + 30);
		assertEquals(Activity_Notificatio_Class.class.getName(), shadowOf(posted.contentIntent)
				.getSavedIntent().getComponent().getClassName());
		assertNotNull(manager().getNotificationChannel(posted.getChannelId()));
		// not again in the rest of that minute
		manager().cancelAll();
		// Twenty more seconds of checks still fall in the same minute (up to about 05:00:51). None
		// of them may post again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertNull(shadowOf(manager()).getNotification(10));
	}

	@Test
	public void postsNothingAtAnyOtherTimeAndStopsCheckingWhenDestroyed() {
		// 05:10:30 posts nothing, but the check stays posted on hand until destroy removes it.
		assertNull(postedWhenClockReads(5 * 3600 + 630));
		Runnable check = Activity_Notification.r;
		assertTrue(Activity_Notification.hand.hasCallbacks(check));
		service.destroy();
		assertFalse(Activity_Notification.hand.hasCallbacks(check));
	}

	@Test
	public void screenListsTheRowsForTheSessionsProfile() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The screen reads name, Rasi_id and Nat_id from the session. The expected query joins
		// them with ~ as Uma~3~10.
		Session_Maintance.saveSession("nam", "Uma", app);
		Session_Maintance.saveSession("Rasi_id", "3", app);
		Session_Maintance.saveSession("Nat_id", "10", app);
		WebServiceFake service = new WebServiceFake("{\"response\":["
				+ "{\"username\":\"Uma\",\"natchname\":\"Poosam\",\"natchapalan\":\"Good day\"},"
				+ "{\"username\":\"Uma\",\"natchname\":\"Ayilyam\",\"natchapalan\":\"Failure\"}]}");
		try {
			Activity_Notificatio_Class screen = Robolectric
					.setupActivity(Activity_Notificatio_Class.class);
			service.runTasks();
			assertEquals("natcname=Uma~3~10&oper=astro_det", service.queries.get(0));
			LinearLayout rows = screen.findViewById(R.id.fromto);
			assertEquals(2, rows.getChildCount());
			// The test expects each row's F_palan to show the element's natchname.
			assertEquals("Ayilyam", ((TextView) rows.getChildAt(1).findViewById(R.id.F_palan))
					.getText().toString());
		} finally {
			service.stop();
		}
	}
}
