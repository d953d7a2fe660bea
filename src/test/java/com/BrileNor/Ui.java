/*
 * Test helpers that act as a user on Robolectric screens. Every action idles the main looper
 * afterwards, so clicks, dialog answers and started activities have taken effect before the next
 * assert.
 */
package com.BrileNor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on a screen: taps, list picks and date picks, each followed by the UI's work. */
class Ui {
	static void idle() {
		// Runs everything queued on the paused main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void pick(int item) {
		// Clicks a row of the latest AlertDialog, so that dialog must be a list dialog.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	/** Answers the date picker that is showing with the given day; month counts from 1. */
	static void pickDate(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0. For example, pickDate(2026, 3, 5) sets month
		// index 2, which is March.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String nextStarted(Activity activity) {
		// Takes the next started activity off Robolectric's queue, so each call returns a
		// different start. It throws a NullPointerException when nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
}
