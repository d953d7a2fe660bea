/*
 * Replaces Robolectric's Toast.makeText with one that also puts a TextView holding the text into
 * the toast's view.
 */
package com.BrileNor;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * A device gives a text toast a view holding its text; Robolectric's ShadowToast gives none, which
 * Abstracter.makeToast needs. Registered for every run in robolectric.properties.
 */
@Implements(Toast.class)
public class ShadowViewToast extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// The parent's makeText still records the toast, so ShadowToast.getTextOfLatestToast keeps
		// working.
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView view = new TextView(context);
		view.setText(text);
		toast.setView(view);
		return toast;
	}
}
