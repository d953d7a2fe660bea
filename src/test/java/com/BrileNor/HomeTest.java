/*
 * Robolectric tests of Activity_Home. Each test sets up a fresh home screen and taps through it
 * with Ui. Where a test needs the web service, it creates WebServiceFake before tapping, then
 * calls runTasks to send the queued request and deliver the reply. stop tears that fake down after
 * each test. The tests check the Natchathiram-to-Raasi mapping, the order of field checks, the
 * request queries and the popup and range screens.
 */
package com.BrileNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Activity_Home: the day's reading, range readings, and the Natchathiram list that fills Raasi. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * One day's reading in the service's reply format, with %s standing for the date. It has two
	 * periods. The tests expect the first period's palan to show split into a reading and a
	 * "Remedy" line.
	 */
	static final String DAY = "{\"natchname\":\"Poosam\",\"palan\":\"Health Fear Avoid travel\","
			+ "\"date\":\"%s\",\"start_date\":\"6:10 AM\",\"end_date\":\"9:40 PM\","
			+ "\"natchname1\":\"Ayilyam\",\"start_date_palan\":\"Good day\","
			+ "\"start_date1\":\"9:40 PM\",\"end_date1\":\"11:00 PM\"}";
	/**
	 * Stays null in tests that never talk to the service, which is why stop checks for null.
	 */
	WebServiceFake service;
	Activity_Home home = Robolectric.setupActivity(Activity_Home.class);

	@After
	public void stop() {
		if (service != null) {
			service.stop();
		}
	}

	@Test
	public void eachNatchathiramFillsItsRaasi() {
		String[] raasi = { "Mesham", "Vrishabam", "Midhunam", "Kadagam", "Simmam", "Kanni",
				"Dhulam", "Viruchigam", "Dhanusu", "Magaram", "Kumbam", "Meenam" };
		for (int item = 0; item < 36; item++) {
			Ui.tap(home, R.id.edt_Nat);
			Ui.pick(item);
			assertEquals("item " + item, raasi[item / 3], home.Raasi.getText().toString());
			assertEquals(String.valueOf(item / 3), home.Rasi_id);
			assertEquals(String.valueOf(item), home.Nat_id);
		}
	}

	@Test
	public void enterToastsTheFirstEmptyFieldAndSendsNothing() throws Exception {
		service = new WebServiceFake("{\"response\":[]}");
		String[] toasts = { "Plese Enter Name", "Plese Enter Natchathiram", "Plese Enter Raasi",
				"Plese Enter Date" };
		int[] fields = { R.id.edt_name, R.id.edt_Nat, R.id.edt_Raasi, R.id.date };
		for (int i = 0; i < fields.length; i++) {
			Ui.tap(home, R.id.Enter);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			((EditText) home.findViewById(fields[i])).setText("x");
		}
		ConnectivityManager cm = (ConnectivityManager) home
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the connection check fails before any task is queued. So
		// runTasks sends nothing, and the query list stays empty.
		shadowOf(cm).setActiveNetworkInfo(null);
		Ui.tap(home, R.id.Enter);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		service.runTasks();
		assertTrue(service.queries.isEmpty());
	}

	@Test
	public void todaysReadingShowsBothPeriodsInTheirColours() throws Exception {
		// The date in the reply is "x" because the popup never shows it.
		service = new WebServiceFake("{\"response\":[" + String.format(DAY, "x") + "]}");
		((EditText) home.findViewById(R.id.edt_name)).setText("Ravi");
		Ui.tap(home, R.id.edt_Nat);
		Ui.pick(10);
		Ui.tap(home, R.id.date);
		Ui.pick(0);
		Ui.tap(home, R.id.Enter);
		service.runTasks();

		Calendar now = Calendar.getInstance();
		// The home screen builds the date as day-month-year without zero padding, for example
		// 5-3-2026.
		String today = now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
				+ now.get(Calendar.YEAR);
		assertEquals("raasiid=3&natchainc=10&frmdate=" + today + "&todate=" + today
				+ "&oper=astro_det_date", service.queries.get(0));
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals("Ravi", Ui.text(popup, R.id.natname));
		// This line shows the Natchathiram label picked on the screen (item 10), not the name in
		// the reply.
		assertEquals("Poosam (Pushya)", Ui.text(popup, R.id.rasiname));
		assertEquals("Natchathiram: Poosam", Ui.text(popup, R.id.text));
		assertEquals("Health Fear ", Ui.text(popup, R.id.timeaft));
		// The first period is shown in orange and the second in green.
		assertEquals(Color.parseColor("#CF800A"),
				((TextView) popup.findViewById(R.id.timeaft)).getCurrentTextColor());
		assertEquals("Remedy :Avoid travel", Ui.text(popup, R.id.redy));
		assertEquals("Start Time: 6:10 AM", Ui.text(popup, R.id.strattime));
		assertEquals("Natchathiram: Ayilyam", Ui.text(popup, R.id.natchathiram2));
		assertEquals("Good day", Ui.text(popup, R.id.timeaft1));
		assertEquals(Color.parseColor("#21B207"),
				((TextView) popup.findViewById(R.id.timeaft1)).getCurrentTextColor());
		// For this reply, the second period's remedy line is hidden.
		assertEquals(View.GONE, popup.findViewById(R.id.redy1).getVisibility());
		assertEquals("End Time: 11:00 PM", Ui.text(popup, R.id.endtime1));

		popup.findViewById(R.id.dialogButtonOK).performClick();
		// OK starts the home screen again.
		assertEquals(Activity_Home.class.getName(), Ui.nextStarted(home));
	}

	@Test
	public void chosenDatesOpenTheRangeReadings() throws Exception {
		Ui.tap(home, R.id.edt_Nat);
		// Item 25 lies in Raasi index 8, and date item 1 opens the from/to dialog instead of
		// today.
		Ui.pick(25);
		Ui.tap(home, R.id.date);
		Ui.pick(1);
		Dialog dates = ShadowDialog.getLatestDialog();
		dates.findViewById(R.id.edt_Date).performClick();
		Ui.pickDate(2026, 3, 5);
		dates.findViewById(R.id.to_Date).performClick();
		Ui.pickDate(2026, 3, 6);
		dates.findViewById(R.id.ChangeDate).performClick();
		Intent range = shadowOf(home).getNextStartedActivity();
		assertEquals(Activity_FromTo.class.getName(), range.getComponent().getClassName());

		// The fake must exist before Activity_FromTo is set up. Its constructor routes the queued
		// task and the proxy that the new screen's request uses.
		service = new WebServiceFake("{\"response\":[" + String.format(DAY, "5-3-2026") + ","
				+ String.format(DAY, "6-3-2026") + "]}");
		Activity_FromTo fromTo = Robolectric.buildActivity(Activity_FromTo.class, range).setup()
				.get();
		service.runTasks();
		assertEquals("raasiid=8&natchainc=25&frmdate=5-3-2026&todate=6-3-2026&oper=astro_det_date",
				service.queries.get(0));
		LinearLayout rows = fromTo.findViewById(R.id.fromto);
		// The screen adds one row per reply element, in order. Each row shows the palan's two
		// parts on separate lines.
		assertEquals(2, rows.getChildCount());
		assertEquals("6-3-2026", ((TextView) rows.getChildAt(1).findViewById(R.id.F_date))
				.getText().toString());
		assertEquals("Health Fear \nAvoid travel", ((TextView) rows.getChildAt(0)
				.findViewById(R.id.F_palan)).getText().toString());
	}

	@Test
	public void notifyTabOpensTheNotificationsScreen() {
		// The notify and people tabs each start their own screen.
		Ui.tap(home, R.id.notify);
		assertEquals(Activity_Notificatio_Class.class.getName(), Ui.nextStarted(home));
		Ui.tap(home, R.id.people);
		assertEquals(MainActivity.class.getName(), Ui.nextStarted(home));
	}
}
