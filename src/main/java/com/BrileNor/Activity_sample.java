/*
 * Lets the user pick a Raasi and a Natchathiram from Tamil lists, choose today or another date,
 * and then fetch a palan message from a web service and show it with the picks in a popup. Tapping
 * either field opens a list dialog that stores the picked text in Rsi_Name or Nat_name. The Result
 * button opens the date choice, and both date paths start a fresh ResultDetail task. The task asks
 * mHandler to show and hide a shared progress dialog, parses the reply into messageNotification,
 * and builds the popup on the UI thread. year, month and day start at today and are changed by the
 * date picker before setDate writes them into the date field.
 */
package com.BrileNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.BrileNor.Support.APIAccess;
import com.BrileNor.Support.Abstracter;
import com.BrileNor.Support.TamilUtil;

import java.util.Calendar;

import org.json.JSONObject;

public class Activity_sample extends Activity{

	Button Result,Btn_Show;
	ImageView Raasimg;
	/**
	 * Message codes handled by mHandler; ResultDetail sends SHOW_PROGRESS and HIDE_PROGRESS around
	 * the fetch.
	 */
	protected static final int CHECK_INTERNET = 0;
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	protected static final int DATE_DIALOG_ID = 6;
	protected ProgressDialog progressDialog;
	ResultDetail resultDetail;
	Button btnCalendar;
	/**
	 * Date picker state, seeded with today in onCreate. month is zero-based, as Calendar and
	 * DatePicker give it, so setDate adds one when showing it.
	 */
	private int year;
	private int month;
	private int day;
	Context context;
	/**
	 * Filled by parseResponse from the reply's message field and shown as the palan; stays empty
	 * until a parse gets that far.
	 */
	private String messageNotification = "";
	private int statusNotification = 1;
	ListView listView;
	public AlertDialog alertDialog;
	/**
	 * Choices in palanDate's dialog: index 0 runs the fetch at once and any other index opens the
	 * date chooser.
	 */
	final String[] Date = {
		    "Today",
		    "Choose Date"
		};
	EditText Raasi,Name,Nat,txtDate, txtTime;
	/**
	 * Raw text of the picked list items; both stay null until the user picks, and string
	 * concatenation in the popup then shows the word null.
	 */
	String Nat_name,Rsi_Name;
	TextView Natcha_Name,Raasi_Name,Crt_Name;
	TextView text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);

		Result = (Button)findViewById(R.id.Enter);
		Raasi=(EditText)findViewById(R.id.edt_Raasi);
		Name=(EditText)findViewById(R.id.edt_name);

		Nat=(EditText)findViewById(R.id.edt_Nat);

		// The Bamini font is set on all three fields so the hints built by
		// TamilUtil.convertToTamil with the BAMINI scheme display in that font.
		Typeface tfBamini = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");
		Name.setTypeface(tfBamini);
		Raasi.setTypeface(tfBamini);
		Nat.setTypeface(tfBamini);
		String tamil_name = "\u00e0\u00ae\u00aa\u00e0\u00af\u2020\u00e0\u00ae\u00af\u00e0\u00ae\u00b0\u00e0\u00af\ufffd";
		String tamil_raasi="\u00e0\u00ae\u00b0\u00e0\u00ae\u00be\u00e0\u00ae\u0161\u00e0\u00ae\u00bf";
		String tamil_nat="\u00e0\u00ae\u00a8\u00e0\u00ae\u0178\u00e0\u00af\ufffd\u00e0\u00ae\u0161\u00e0\u00ae\u00a4\u00e0\u00af\ufffd\u00e0\u00ae\u00a4\u00e0\u00ae\u00bf\u00e0\u00ae\u00b0\u00e0\u00ae\u00ae\u00e0\u00af\ufffd";

		Name.setHint(TamilUtil.convertToTamil(TamilUtil.BAMINI, tamil_name));
		Raasi.setHint(TamilUtil.convertToTamil(TamilUtil.BAMINI, tamil_raasi));
		Nat.setHint(TamilUtil.convertToTamil(TamilUtil.BAMINI, tamil_nat));

		
		
		// Seeds the picker state so the date chooser opens on the current day.
		final Calendar c = Calendar.getInstance();
		year  = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day   = c.get(Calendar.DAY_OF_MONTH);
		Raasi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopUp();

			}
		});
		Nat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopUpNat();

			}
		});
		Result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				palanDate();

			}
		});


	}

	private void showPopUp() {
		// The item text is kept in Rsi_Name as well as shown, because ResultDetail reads the
		// field, not the EditText, when it builds the popup.
		final CharSequence[] items = getResources().getStringArray(R.array.adobe_Tamil);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				Activity_sample.this);
		alertDialog.setTitle("Raasi");
		alertDialog.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				Raasi.setText(items[item]);
				Rsi_Name=(String) items[item];

			}
		});
		AlertDialog alert = alertDialog.create();
		alert.show();
	}
	private void showPopUpNat() {
		// Same pattern as showPopUp with the Natchathiram list; the pick goes to Nat_name for the
		// result popup.
		final CharSequence[] name = getResources().getStringArray(R.array.adobe_NatTamil);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				Activity_sample.this);
		alertDialog.setTitle("Natchathiram");
		alertDialog.setItems(name, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				Nat.setText(name[item]);
				Nat_name=(String) name[item];

			}
		});
		AlertDialog alert = alertDialog.create();
		alert.show();
	}
	private void palanDate() {
		// show the dialog
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				Activity_sample.this);
		alertDialog.setTitle("Choose Date");
		alertDialog.setItems(Date, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// A new ResultDetail is made on each run because an AsyncTask instance can be
				// executed only once; the field keeps the latest one for onDestroy.
				if(item==0){
					resultDetail = new ResultDetail();
					resultDetail.execute();

				}
				else{
					final Dialog dialog1 = new Dialog(Activity_sample.this,R.style.MyTheme);
					dialog1.setContentView(R.layout.activity_date);
					dialog1.setTitle("Your Demo Text");
					Button dialogButton = (Button) dialog1.findViewById(R.id.ChangeDate);
					txtDate = (EditText) dialog1.findViewById(R.id.edt_Date);
					txtDate.setOnClickListener(new View.OnClickListener() {
						@SuppressWarnings("deprecation")
						@Override
						public void onClick(View v) {
							// showDialog reaches onCreateDialog below; the activity creates a
							// managed dialog once per id and then reuses it.
							showDialog(DATE_DIALOG_ID);

						}
					});
					// Must run after txtDate is bound above, since setDate writes into it; it
					// fills the field from the picker state, e.g. day 5 and month 0 show as 5/1/
					// followed by the year.
					setDate();
					dialogButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							resultDetail = new ResultDetail();
							resultDetail.execute();

						}
					});
					dialog1.show();
					

				}

			}
		});
		AlertDialog alert = alertDialog.create();
		alert.show();


	}
	/**
	 * Stores the picked date and refreshes the text field; it is reached only from the date
	 * chooser opened after txtDate was set.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int myear,
                                      int monthOfYear, int dayOfMonth) {
                    year = myear;
                    month = monthOfYear;
                    day = dayOfMonth;
                    setDate();
                }
            };
            
            @SuppressWarnings("deprecation")
			@Override
            protected Dialog onCreateDialog(int id) {
                // Only DATE_DIALOG_ID builds a dialog; any other id returns null.
                switch (id) {
                    case DATE_DIALOG_ID:
                        return new DatePickerDialog(this, mDateSetListener,year, month, day);       
                }
                return null;
            }
    
            private void setDate() {
                txtDate.setText(day + "/" + (month + 1) + "/" + year);
            }
	// Loads the palan message from the web service and shows it in a popup dialog.
	public class ResultDetail extends AsyncTask<Void, Void, Integer>{
		@Override
		protected Integer doInBackground(Void... params) {
			// Returns 0 when the response parsed and 1 otherwise. onPostExecute shows the popup
			// only after a parse, and a toast after a failure.
			boolean result = parseResponse(APIAccess.getInstance().commonjson("http://service.example/api/webservice_kar.php?store_notify_status&USER_ID=242&STORE_ID=1"));
			if(result)
				return 0;
			else 
				return 1;

		}

		@Override
		protected void onPreExecute() {
			// Showing and hiding the progress dialog go through mHandler, which builds the dialog
			// once and reuses it.
			mHandler.sendEmptyMessage(SHOW_PROGRESS);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			mHandler.sendEmptyMessage(HIDE_PROGRESS);
			super.onPostExecute(result);
			if (result != 0) {
				Abstracter.makeToast(Activity_sample.this, Abstracter.loadFAILED);
				return;
			}
			
			final Dialog dialog1 = new Dialog(Activity_sample.this,R.style.MyTheme);
				dialog1.setContentView(R.layout.activity_popup);
				dialog1.setTitle("Your Demo Text");
				text = (TextView) dialog1.findViewById(R.id.text);
				Natcha_Name = (TextView) dialog1.findViewById(R.id.natname);
				Raasi_Name = (TextView) dialog1.findViewById(R.id.rasiname);
				Crt_Name = (TextView) dialog1.findViewById(R.id.crtname);


				Natcha_Name.setText("Your Natchathiram :"+Nat_name);
				Raasi_Name.setText("Your Raasi:"+Rsi_Name);
				Crt_Name.setText("Your Raasi:"+"Demo Natchiram");
				text.setText("Your Palan:"+messageNotification);

				Button dialogButton = (Button) dialog1.findViewById(R.id.dialogButtonOK);
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// OK replaces this activity with a fresh instance.
						dialog1.dismiss();
						Intent i = new Intent(Activity_sample.this, Activity_sample.class);
						startActivity(i);
						finish();
					}
				});
				dialog1.show();

		}

	}


	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case CHECK_INTERNET:
				Abstracter.makeToast(Activity_sample.this, "No internet connection");
				mHandler.removeMessages(CHECK_INTERNET);				
				break;
			case SHOW_PROGRESS:
				// The progress dialog is created lazily on the first SHOW_PROGRESS and kept in the
				// field for later shows and for onDestroy.
				if(progressDialog == null){
					progressDialog = Abstracter.createProgressDialog(Activity_sample.this);
					progressDialog.show();
				}
				else
				{
					progressDialog.show();
				}
				// Drops any queued duplicates of the same code so a burst of requests is handled
				// once.
				mHandler.removeMessages(SHOW_PROGRESS);
				break;
			case HIDE_PROGRESS:
				// Any exception from dismissing is printed and swallowed so HIDE_PROGRESS handling
				// still finishes.
				try {

					if(progressDialog != null){
						progressDialog.dismiss();
					
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.removeMessages(HIDE_PROGRESS);
				break;
			}            
		}
	};

	private boolean parseResponse(String commonjson) {
		// Expects an object with a response object holding an int httpCode, a string message and
		// an int status; any exception, such as a missing key, makes the result false.
		try{
			JSONObject jObj = new JSONObject(commonjson);
			jObj = jObj.getJSONObject("response");
			// The value is not kept, but getInt still throws if httpCode is missing or not a
			// number, which fails the parse.
			jObj.getInt("httpCode");
			// message is stored before status is read, so a reply with a message but a bad status
			// leaves the new message in place while returning false.
			messageNotification = jObj.getString("message");
			statusNotification = jObj.getInt("status");

			return true;
		}catch(Exception e){
			return false;
		}


	}

	@Override
	protected void onDestroy() {
		// resultDetail and progressDialog may still be null here if no fetch was ever started.
		Abstracter.stopFetch(resultDetail, progressDialog);
		super.onDestroy();
	}
}
