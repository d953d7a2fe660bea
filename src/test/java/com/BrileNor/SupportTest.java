/*
 * Robolectric tests of the shared helpers, all run on a Welcome activity. They cover
 * Session_Maintance key storage, APIAccess.commonjson and Abstracter.isConnectedToServer against
 * WebServiceFake and a malformed URL, and Abstracter's keyboard, toast, progress and alert
 * helpers.
 */
package com.BrileNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.BrileNor.Support.APIAccess;
import com.BrileNor.Support.Abstracter;
import com.BrileNor.Support.Session_Maintance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The support calls the screens share. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
	Activity activity = Robolectric.setupActivity(Activity_Welcome.class);

	@Test
	public void sessionSavesReadsAndClears() {
		Session_Maintance.saveSession("nam", "Uma", activity);
		assertEquals("Uma", Session_Maintance.getSession("nam", activity));
		// A key that was never saved reads as an empty string, not null.
		assertEquals("", Session_Maintance.getSession("Nat_id", activity));
		// Clearing removes every key, not just one.
		Session_Maintance.clearSession(activity);
		assertEquals("", Session_Maintance.getSession("nam", activity));
	}

	@Test
	public void commonjsonGivesTheBodyOrNullOnAFailure() throws Exception {
		// The CRLF line break checks how commonjson joins the lines of the body.
		WebServiceFake service = new WebServiceFake("{\"a\":1}\r\n{\"b\":2}");
		try {
			// Any host works because WebServiceFake's proxy catches every plain HTTP request.
			String url = "http://api.example/api/webservice_kar.php?oper=x";
			// Each line comes back ending in "\n", including the last, and the CR is dropped.
			assertEquals("{\"a\":1}\n{\"b\":2}\n", APIAccess.getInstance().commonjson(url));
			assertTrue(Abstracter.isConnectedToServer(url, 1000));
		} finally {
			service.stop();
		}
		// Once the fake has stopped, a URL that cannot be parsed gives null and a failed
		// connection check.
		assertNull(APIAccess.getInstance().commonjson("not a url"));
		assertFalse(Abstracter.isConnectedToServer("not a url", 1000));
	}

	@Test
	public void toastsDialogsAndKeyboard() {
		EditText field = new EditText(activity);
		activity.setContentView(field);
		shadowOf(activity).setCurrentFocus(field);
		InputMethodManager keyboard = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(field, 0);
		// keySoft hides the keyboard for the view that has focus.
		Abstracter.keySoft(activity);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());

		Abstracter.makeToast(activity, "No internet connection");
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertEquals("No internet connection",
				((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

		ProgressDialog progress = Abstracter.createProgressDialog(activity);
		assertTrue(progress.isShowing());
		// The progress dialog is already showing when it is returned, and it cannot be cancelled.
		assertFalse(shadowOf(progress).isCancelable());

		Abstracter.dialogAlert(activity, "Saved");
		assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
