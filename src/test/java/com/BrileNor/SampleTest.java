/*
 * Robolectric tests of Activity_sample and of TamilUtil.convertToTamil. The screen test checks
 * that the Raasi, name and Natchathiram fields share the converted font and hint. It picks from
 * the lists, then sends one request through the now choice and another through the dates dialog,
 * with WebServiceFake answering both. The conversion test checks where vowel signs land relative
 * to their consonants.
 */
package com.BrileNor;

import static com.BrileNor.Support.TamilUtil.BAMINI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.EditText;

import com.BrileNor.Support.TamilUtil;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Tamil screen, and the conversion of its text into the Bamini font's encoding. */
@RunWith(RobolectricTestRunner.class)
public class SampleTest {
	@Test
	public void tamilScreenPicksAndShowsTheServersMessage() throws Exception {
		WebServiceFake service = new WebServiceFake(
				"{\"response\":{\"httpCode\":200,\"message\":\"Recorded 242\",\"status\":1}}");
		try {
			Activity_sample sample = Robolectric.setupActivity(Activity_sample.class);
			EditText raasi = sample.findViewById(R.id.edt_Raasi);
			// The three fields share one typeface instance, and it is not the default one.
			Typeface bamini = raasi.getTypeface();
			assertNotEquals(Typeface.DEFAULT, bamini);
			assertSame(bamini, ((EditText) sample.findViewById(R.id.edt_name)).getTypeface());
			assertSame(bamini, ((EditText) sample.findViewById(R.id.edt_Nat)).getTypeface());
			String hint = "\u00e0\u00ae\u00b0\u00e0\u00ae\u00be\u00e0\u00ae\u0161\u00e0\u00ae\u00bf";
			// The hint is the result of convertToTamil on that string, so the hint is set through
			// the converter.
			assertEquals(TamilUtil.convertToTamil(BAMINI, hint), raasi.getHint().toString());

			Ui.tap(sample, R.id.edt_Raasi);
			Ui.pick(3);
			// The picked Raasi is shown as Unicode text in the field.
			assertEquals("கடகம்", raasi.getText().toString());
			Ui.tap(sample, R.id.edt_Nat);
			Ui.pick(7);
			Ui.tap(sample, R.id.Enter);
			// Choice 0 sends a request at once. Choice 1, below, opens the dates dialog first.
			Ui.pick(0);
			service.runTasks();
			// The test expects this exact query for the request.
			assertEquals("store_notify_status&USER_ID=242&STORE_ID=1", service.queries.get(0));
			Dialog popup = ShadowDialog.getLatestDialog();
			assertEquals("Your Palan:Recorded 242", Ui.text(popup, R.id.text));
			assertEquals("Your Natchathiram :பூசம்", Ui.text(popup, R.id.natname));

			Ui.tap(sample, R.id.Enter);
			Ui.pick(1);
			Dialog dates = ShadowDialog.getLatestDialog();
			Calendar now = Calendar.getInstance();
			assertEquals(now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/"
					+ now.get(Calendar.YEAR), Ui.text(dates, R.id.edt_Date));
			dates.findViewById(R.id.ChangeDate).performClick();
			service.runTasks();
			// ChangeDate sends a second request, and its reply shows in a new popup.
			assertEquals(2, service.queries.size());
			assertEquals("Your Palan:Recorded 242",
					Ui.text(ShadowDialog.getLatestDialog(), R.id.text));
		} finally {
			service.stop();
		}
	}

	@Test
	public void convertToTamilPlacesSignsAsTheFontDrawsThem() {
		// ே before its consonant, the pulli, ை before its consonant
		assertEquals("Nfl;il", TamilUtil.convertToTamil(BAMINI, "கேட்டை"));
		// ொ and ோ around their consonant
		assertEquals("nfhL", TamilUtil.convertToTamil(BAMINI, "கொடு"));
		assertEquals("Njhy;", TamilUtil.convertToTamil(BAMINI, "தோல்"));
		// the ு forms, and ஔ written as two characters
		assertEquals("KUfd;", TamilUtil.convertToTamil(BAMINI, "முருகன்"));
		assertEquals("xsit", TamilUtil.convertToTamil(BAMINI, "ஔவை"));
		// other characters pass through
		assertEquals("utp (Ravi) 5:00", TamilUtil.convertToTamil(BAMINI, "ரவி (Ravi) 5:00"));
	}
}
