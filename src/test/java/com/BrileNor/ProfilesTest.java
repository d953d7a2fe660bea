/*
 * Robolectric tests of the saved-profile screens. MainActivity lists the names from DBHelper.
 * DisplayContact adds a profile when its id extra is 0, and otherwise shows a profile read-only
 * until Edit. Deletes go through a confirming alert, and the renumbered ids keep each list
 * position matching id position + 1. The tests read rows straight from DBHelper and drive the
 * screens with Ui.
 */
package com.BrileNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BrileNor.Support.Abstracter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved profiles, from MainActivity and DisplayContact. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
	/**
	 * Opens the same Palan.db the screens use. The tests rely on the table being empty when each
	 * test starts.
	 */
	DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

	/**
	 * Taps the positive button of the latest alert, then idles so the delete and the follow-up
	 * restart run.
	 */
	static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
	}

	/**
	 * Returns columns 1 to 5 and leaves out the id. Integer columns come back as strings such as
	 * "1". The result is null when no row has that id.
	 */
	String[] row(int id) {
		Cursor c = db.getData(id);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new String[] { c.getString(1), c.getString(2), c.getString(3), c.getString(4),
					c.getString(5) };
		} finally {
			c.close();
		}
	}

	@Test
	public void addSavesThePickedNatchathiramAndNeedsAName() {
		MainActivity list = Robolectric.setupActivity(MainActivity.class);
		Ui.tap(list, R.id.add);
		Intent add = shadowOf(list).getNextStartedActivity();
		// An id extra of 0 tells DisplayContact that this is a new profile.
		assertEquals(0, add.getIntExtra("id", -1));
		DisplayContact contact = Robolectric.buildActivity(DisplayContact.class, add).setup().get();

		Ui.tap(contact, R.id.TextStreet);
		// Item 4 is Rohini in Raasi 4 / 3 = 1 (Vrishabam). It is saved as Rasi_id 1 and Nat_id 4.
		Ui.pick(4);
		Ui.tap(contact, R.id.button1);
		assertEquals("Please Enter Name ", ShadowToast.getTextOfLatestToast());
		assertTrue(db.getAllContacts().isEmpty());

		((EditText) contact.findViewById(R.id.editTextName)).setText("Ravi");
		Ui.tap(contact, R.id.button1);
		assertEquals(Arrays.asList("Ravi", "Vrishabam", "Rohini(Rohini)", "1", "4"),
				Arrays.asList(row(1)));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted(contact));
		ListView names = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.listView1);
		assertEquals("Ravi", names.getAdapter().getItem(0));
	}

	@Test
	public void viewShowsTheProfileLockedThenEditAndDelete() {
		db.insertContact("Ravi", "Vrishabam", "Rohini(Rohini)", 1, 4);
		DisplayContact contact = Robolectric.buildActivity(DisplayContact.class,
				new Intent().putExtra("id", 1)).setup().get();
		TextView name = contact.findViewById(R.id.editTextName);
		assertEquals("Ravi", name.getText().toString());
		assertEquals("Rohini(Rohini)",
				((TextView) contact.findViewById(R.id.TextStreet)).getText().toString());
		// An existing profile opens locked: the name cannot take focus and the save button is
		// hidden.
		assertFalse(name.isFocusable());
		assertEquals(View.INVISIBLE, contact.findViewById(R.id.button1).getVisibility());

		shadowOf(contact).clickMenuItem(R.id.Edit_Contact);
		assertTrue(name.isFocusable());
		assertEquals(View.VISIBLE, contact.findViewById(R.id.button1).getVisibility());
		name.setText("Ravi K");
		Ui.tap(contact, R.id.button1);
		// The save rewrites row 1 in place, and no second row appears.
		assertEquals(Arrays.asList("Ravi K", "Vrishabam", "Rohini(Rohini)", "1", "4"),
				Arrays.asList(row(1)));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted(contact));

		shadowOf(contact).clickMenuItem(R.id.Delete_Contact);
		confirm();
		assertEquals(null, row(1));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted(contact));
	}

	@Test
	public void listShowsProfilesStartsTheServiceAndLongPressDeletes() {
		db.insertContact("Ravi", "Vrishabam", "Rohini(Rohini)", 1, 4);
		db.insertContact("Uma", "Kadagam", "Poosam (Pushya)", 3, 10);
		db.insertContact("Raja", "Meenam", "Revadhi (Revati)", 11, 35);
		MainActivity list = Robolectric.setupActivity(MainActivity.class);
		ListView names = list.findViewById(R.id.listView1);
		assertEquals(3, names.getAdapter().getCount());
		assertEquals(Activity_Notification.class.getName(), shadowOf(list.getApplication())
				.getNextStartedService().getComponent().getClassName());

		// Deleting position 0 (Ravi) moves Uma to id 1 and Raja to id 2. The next long press at
		// position 1 then deletes Raja.
		assertTrue(names.getOnItemLongClickListener().onItemLongClick(names, null, 0, 0));
		confirm();
		names.getOnItemLongClickListener().onItemLongClick(names, null, 1, 1);
		confirm();
		assertEquals(1, names.getAdapter().getCount());
		assertEquals("Uma", names.getAdapter().getItem(0));
		assertEquals(Arrays.asList("Uma"), db.getAllContacts());
		assertEquals("Uma", row(1)[0]);
	}

	@Test
	public void emptyListStartsNoServiceAndTabsAndBackMoveOn() {
		MainActivity list = Robolectric.setupActivity(MainActivity.class);
		// With no profiles, the notification service is not started.
		assertEquals(null, shadowOf(list.getApplication()).getNextStartedService());
		Ui.tap(list, R.id.notify);
		assertEquals(Activity_Notificatio_Class.class.getName(), Ui.nextStarted(list));
		Ui.tap(list, R.id.home);
		assertEquals(Activity_Home.class.getName(), Ui.nextStarted(list));
		// The back key moves the task to the back instead of finishing the screen.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(list).isTaskMovedToBack());
	}

	@Test
	public void todayForAProfileAsksForItsRaasiAndNatchathiram() throws Exception {
		db.insertContact("Uma", "Kadagam", "Poosam (Pushya)", 3, 10);
		db.insertContact("Ravi", "Vrishabam", "Rohini(Rohini)", 1, 4);
		WebServiceFake service = new WebServiceFake("{\"response\":[]}");
		MainActivity list = Robolectric.setupActivity(MainActivity.class);
		ListView names = list.findViewById(R.id.listView1);
		try {
			names.performItemClick(null, 0, 0);
			Ui.pick(0);
			service.runTasks();
			// With an empty reply, the screen toasts the failure and shows no reading popup.
			assertEquals(Abstracter.loadFAILED, ShadowToast.getTextOfLatestToast());
			assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.natname));
		} finally {
			service.stop();
		}
		// a list older than the table: a tap on a row that is gone opens nothing
		db.deleteContact(2);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		names.performItemClick(null, 1, 1);
		assertSame(chooser, ShadowAlertDialog.getLatestAlertDialog());

		service = new WebServiceFake("{\"response\":[" + String.format(HomeTest.DAY, "x") + "]}");
		try {
			names.performItemClick(null, 0, 0);
			Ui.pick(0);
			service.runTasks();
			// This screen zero-pads the date as dd-MM-yyyy, unlike the home screen.
			String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
			assertEquals("raasiid=3&natchainc=10&frmdate=" + today + "&todate=" + today
					+ "&oper=astro_det_date", service.queries.get(0));
			TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.natname);
			// The popup is headed with the profile's name, not the name from the reply.
			assertEquals("Uma", name.getText().toString());
		} finally {
			service.stop();
		}
	}
}
