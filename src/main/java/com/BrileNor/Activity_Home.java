/*
 * Collects a name, a Natchathiram picked from a list and a date, fetches a reading for that choice
 * from a web service, and shows it in a popup; a second path passes a date range to
 * Activity_FromTo. Picking a Natchathiram also fills in the Raasi and sets the shared ids Nat_id
 * and Rasi_id, which both the fetch and the range path read. The year, month and day fields start
 * at the current date and are overwritten by the date picker, and setDate routes each pick to a
 * text field by id. ResultDetail shows progress through mHandler and runs parseResponse on the
 * background thread to fill shared fields. The popup is then built from those fields on the UI
 * thread.
 */
package com.BrileNor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BrileNor.Support.APIAccess;
import com.BrileNor.Support.Abstracter;
import com.BrileNor.Support.Session_Maintance;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class Activity_Home extends Activity {
	/**
	 * Items of the palanDate popup; its click handler treats index 0 as today and any other index
	 * as a range choice.
	 */
	final String[] Date = { "Today", "Choose Date" };
	Context context;
	public AlertDialog alertDialog;
	Button Result, Btn_Show, btnCalendar;
	EditText Raasi, Nat, date, name, txtDate, txtToDate, txtTime;
	TextView notify, people, home;
	ImageView Raasimg;
	/**
	 * Stores the picked date in the shared year, month and day fields before setDate copies them
	 * into a text field; monthOfYear is zero-based, as in Calendar, and is stored that way.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myear, int monthOfYear, int dayOfMonth) {
			year = myear;
			month = monthOfYear;
			day = dayOfMonth;
			setDate();
		}
	};
	ListView listView;
	/**
	 * Nat_id and Rasi_id are set only by showPopUpNat, and crtdate only by the Today choice or a
	 * from-date pick; ResultDetail builds its request from these three.
	 */
	String Nat_id, Rasi_id, jdate, jsObj, Raasi_name, crtdate,crt_time,Nat_name,Rsi_Name;
	TextView Crt_Name, Natcha_Name, Raasi_Name, Text1, text, Timeaf, Remady,
			Timenw, timeaft,add;
	/**
	 * Filled by parseResponse from the last element of the response array; the names ending in 1
	 * hold that element's second Natchathiram entry.
	 */
	String  N_date, jsob, N_name,N_Palan, todate, Start_time, End_time, Remedy, palan,N_date1,
			 N_name1,N_Palan1, Start_time1, End_time1, Remedy1, palan1;
	TextView Timeaf1, Remady1, Timenw1, timeaft1, timeaft11,
			Remady11, timeaft2, Remady2;
	TextView Strat_Time1, End_Time1,Strat_Time,End_Time;
	/**
	 * Message codes handled by mHandler; the task callbacks send SHOW_PROGRESS and HIDE_PROGRESS,
	 * and CHECK_INTERNET only shows a toast.
	 */
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	protected static final int CHECK_INTERNET = 0;
	private int year;
	private int month;
	private int day;
	/**
	 * Id passed to showDialog so that onCreateDialog builds the DatePickerDialog.
	 */
	protected static final int DATE_DIALOG_ID = 999;
	int id;
	private String messageNotification = "";
	/**
	 * Created on the first SHOW_PROGRESS and reused afterwards; onDestroy passes it to
	 * Abstracter.stopFetch.
	 */
	protected ProgressDialog progressDialog;
	/**
	 * Holds only the task started by the latest valid Enter click; earlier tasks are no longer
	 * referenced here.
	 */
	ResultDetail resultDetail;
	/**
	 * Built during field initialisation, so it is bound to the main thread's looper and the dialog
	 * calls below run on the UI thread even when sent from task callbacks.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case CHECK_INTERNET:
				Abstracter.makeToast(Activity_Home.this,
						"No internet connection");
				// Drops any further queued copies of the same code, so several sends in a row act
				// once.
				mHandler.removeMessages(CHECK_INTERNET);
				break;
			case SHOW_PROGRESS:
				// The dialog is built once and kept, so later shows reuse the same instance.
				if (progressDialog == null) {
					progressDialog = Abstracter
							.createProgressDialog(Activity_Home.this);
					progressDialog.show();
				} else {
					progressDialog.show();
				}
				mHandler.removeMessages(SHOW_PROGRESS);
				break;
			case HIDE_PROGRESS:
				// Any exception from dismiss is printed and otherwise ignored.
				try {
					if (progressDialog != null)
						progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.removeMessages(HIDE_PROGRESS);
				break;
			}
		}
	};

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		Result = (Button) this.findViewById(R.id.Enter);
		Raasi = (EditText) this.findViewById(R.id.edt_Raasi);
		Nat = (EditText) this.findViewById(R.id.edt_Nat);
		date = (EditText) this.findViewById(R.id.date);
		name = (EditText) this.findViewById(R.id.edt_name);
		home = (TextView) this.findViewById(R.id.home);
		people = (TextView) this.findViewById(R.id.people);
		// Gives the home entry its focused background; the people and notify entries open other
		// activities below.
		home.setBackgroundResource(R.drawable.home_focus);
		notify = (TextView) this.findViewById(R.id.notify);
		// Both the picker and the Today choice start from the device's current date.
		final Calendar mcurrentDate = Calendar.getInstance();
		year = mcurrentDate.get(Calendar.YEAR);
		month = mcurrentDate.get(Calendar.MONTH);
		day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
		// people opens MainActivity and notify opens Activity_Notificatio_Class; neither passes
		// extras.
		people.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Activity_Home.this, MainActivity.class);
				startActivity(i);
			}
		});
		notify.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Activity_Home.this, Activity_Notificatio_Class.class);
				startActivity(i);
			}
		});
		// The Natchathiram field is filled through a list dialog rather than by typing, and a
		// choice there also fills Raasi.
		Nat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopUpNat();
			}
		});
		Result.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 // With a connection, the fields are checked in the order name, Natchathiram,
				 // Raasi, date; the first empty one gets a toast and nothing is fetched. A fetch
				 // starts only when all four hold text.
				 if(Abstracter.checkConnection(Activity_Home.this)){
						{
					System.out.println("sakjfcbask.bfc");
					System.out.println("name" + name);
					System.out.println("name" + name.getText().toString());
					System.out.println("Nat" + Nat.getText().toString());
					System.out.println("Raasi" + Raasi.getText().toString());
					if (name.getText().toString().equals("")) {
						Toast.makeText(Activity_Home.this, "Plese Enter Name",
								Toast.LENGTH_LONG).show();
					} else if (Nat.getText().toString().equals("")) {
						Toast.makeText(Activity_Home.this,
								"Plese Enter Natchathiram", Toast.LENGTH_LONG)
								.show();
					} else if (Raasi.getText().toString().equals("")) {
						Toast.makeText(Activity_Home.this, "Plese Enter Raasi",
								Toast.LENGTH_LONG).show();
					} else if (date.getText().toString().equals("")) {
						Toast.makeText(Activity_Home.this, "Plese Enter Date",
								Toast.LENGTH_LONG).show();
					} else {
						// Each click makes a fresh task, since an AsyncTask can be executed only
						// once; the field keeps the newest one for onDestroy.
						resultDetail = new ResultDetail();
						resultDetail.execute();
						System.out.println("success");
					}
						}
				 }else{
					 Abstracter.makeToast(Activity_Home.this, "No internet connection");
				 }
			}
		});
		// Like Nat, the date field is set only through the palanDate popup.
		date.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				palanDate();
			}
		});
	}

	/**
	 * Shows the Natchathiram list from the adobe_Item string array; the tapped index becomes
	 * Nat_id, which is also saved to the session, and the entry's text decides the Raasi.
	 */
	private void showPopUpNat() {
		String[] name = getResources().getStringArray(R.array.adobe_Item);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_Home.this);
		alertDialog.setTitle("Natchathiram");
		alertDialog.setItems(name, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int items) {
				Nat.setText(name[items]);
				Nat_name=name[items];
				// The id is the item's position, not read from its text, so reordering
				// R.array.adobe_Item changes the ids sent to the service.
				Nat_id = String.valueOf(items);
				Session_Maintance.saveSession("Nat_id", Nat_id, Activity_Home.this);
				Log.i("Natc_id", "Nat_id:" + Nat_id);
				System.out.println("Nat NAme" + Nat);
				// The tests run in order, and the first group whose labels the chosen text
				// contains sets Raasi, Rsi_Name and Rasi_id, which runs from 0 up to 11. The match
				// is a case-sensitive substring test, so an entry matches when it includes a label
				// anywhere. If no group matches, all three keep their earlier values; Rsi_Name and
				// Rasi_id are null before any match.
				if (Nat_name.contains("Ashwini(Ashwini)")
						|| Nat_name.contains("Bharani(Apabharani)")
						|| Nat_name.contains("Karthigai(Krithika - Padham-1)")) {
					Raasi.setText("Mesham");
					Rsi_Name="Mesham";
					Rasi_id = "0";
				} else if (Nat_name
						.contains("Karthigai(Krithika - Padham-2,3,4)")
						|| Nat_name.contains("Rohini(Rohini)")
						|| Nat_name
								.contains("Mrigashirisham (Mrigashirsha - Padham-1,2)")) {
					Raasi.setText("Vrishabam");
					Rsi_Name="Vrishabam";
					Rasi_id = "1";
				} else if (Nat_name
						.contains("Mrigashirisham (Mrigashirsha - Padham-3,4)")
						|| Nat_name.contains("Thiruvathirai")
						|| Nat_name
								.contains("Punarpoosam (Punarvasu - Padham-1,2,3)")) {
					Raasi.setText("Midhunam");
					Rsi_Name="Midhunam";
					Rasi_id = "2";
				} else if (Nat_name
						.contains("Punarpoosam (Punarvasu- Padham-4)")
						|| Nat_name.contains("Poosam")
						|| Nat_name.contains("Ayilyam")) {
					Raasi.setText("Kadagam");
					Rsi_Name="Kadagam";
					Rasi_id = "3";
				} else if (Nat_name.contains("Magham")
						|| Nat_name.contains("Pooram")
						|| Nat_name
								.contains("Utthiram (Uttaraphalguni - Padham-1)")) {
					Raasi.setText("Simmam");
					Rsi_Name="Simmam";
					Rasi_id = "4";
				} else if (Nat_name
						.contains("Utthiram (Uttaraphalguni- Padham-1,2,4)")
						|| Nat_name.contains("Hastham")
						|| Nat_name
								.contains("Chitthirai (Chitra- Padham-1,2)")) {
					Raasi.setText("Kanni");
					Rsi_Name="Kanni";
					Rasi_id = "5";
				} else if (Nat_name
						.contains("Chitthirai (Chitra - Padham-3,4)")
						|| Nat_name.contains("Swadhi")
						|| Nat_name
								.contains("Vishagam (Vishakha- Padham-1,2,3)")) {
					Raasi.setText("Dhulam");
					Rsi_Name="Dhulam";
					Rasi_id = "6";
				} else if (Nat_name
						.contains("Vishagam (Vishakha- Padham-4)")
						|| Nat_name.contains("Anusham")
						|| Nat_name.contains("Kettai")) {
					Raasi.setText("Viruchigam");
					Rsi_Name="Viruchigam";
					Rasi_id = "7";
				} else if (Nat_name.contains("Moolam")
						|| Nat_name.contains("Pooradam")
						|| Nat_name
								.contains("Uthiradam (Utthirashada- Padham-1)")) {
					Raasi.setText("Dhanusu");
					Rsi_Name="Dhanusu";
					Rasi_id = "8";
				} else if (Nat_name
						.contains("Uthiradam (Utthirashad- Padham-1,2,3)")
						|| Nat_name.contains("Thiruvonam")
						|| Nat_name.contains("Avittam (Sravishta- Padham-1,2)")) {
					Raasi.setText("Magaram");
					Rsi_Name="Magaram";
					Rasi_id = "9";
				} else if (Nat_name
						.contains("Avittam (Sravishta- Padham-3,4)")
						|| Nat_name.contains("Sadhayam")
						|| Nat_name
								.contains("Poorattadhi\t(Purvaproshtapada- Padham-1,2,3)")) {
					Raasi.setText("Kumbam");
					Rsi_Name="Kumbam";
					Rasi_id = "10";
				} else if (Nat_name
						.contains("Poorattadhi (Purvaproshtapada- Padham-4)")
						|| Nat_name.contains("Utthirattadhi")
						|| Nat_name.contains("Revadhi")) {
					Raasi.setText("Meenam");
					Rsi_Name="Meenam";
					Rasi_id = "11";
				}
			}
		});
		AlertDialog alert = alertDialog.create();
		alert.show();
	}

	/* Date Popup */
	private void palanDate() {
		// Offers today or a range. Today writes the stored date into the date field and crtdate,
		// and a range opens a dialog whose button starts Activity_FromTo.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_Home.this);
		alertDialog.setTitle("Choose Date");
		alertDialog.setItems(Date, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					// Uses the year, month and day fields, which hold the onCreate date until a
					// picker pick replaces them. Month is zero-based, so 1 is added: month index 0
					// is written as 1. Day and month are not zero-padded.
					date.setText(day + "-" + (month + 1) + "-" + year + "");
					crtdate = date.getText().toString();
				} else {
					// The two range fields are kept in the txtDate and txtToDate fields so that
					// setDate, called later from the picker callback, can write into them.
					final Dialog dialog1 = new Dialog(Activity_Home.this, R.style.MyTheme);
					dialog1.setContentView(R.layout.activity_date);
					dialog1.setTitle("Select Date");
					Button dialogButton = (Button) dialog1
							.findViewById(R.id.ChangeDate);
					txtDate = (EditText) dialog1.findViewById(R.id.edt_Date);
					txtToDate = (EditText) dialog1.findViewById(R.id.to_Date);
					txtDate.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							// id tells setDate which field receives the picked date: 0 for txtDate
							// and 1 for txtToDate.
							id = 0;
							showDialog(DATE_DIALOG_ID);
						}
					});
					txtToDate.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							id = 1;
							showDialog(DATE_DIALOG_ID);
						}
					});
					dialogButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Passes the range fields' text as it stands, together with the last
							// chosen Rasi_id and Nat_id.
							if(Abstracter.checkConnection(Activity_Home.this)){
						Intent i = new Intent(Activity_Home.this,
								Activity_FromTo.class);
						i.putExtra("Rasi_id", Rasi_id);
						i.putExtra("Nat_id", Nat_id);
						i.putExtra("f_date", txtDate.getText().toString());
						i.putExtra("t_date", txtToDate.getText().toString());
						startActivity(i);
							}else{
								Abstracter.makeToast(Activity_Home.this, "No internet connection");
							}
							}
					});
					dialog1.show();
				}
			}

		});
		AlertDialog alert = alertDialog.create();
		alert.show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog keeps the dialog it first creates for this id and reuses it, so the picker's
		// starting date comes from year, month and day only on the first call. Any other id yields
		// null.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, year, month,
					day);
		}
		return null;
	}

	/* Set Date */
	private void setDate() {
		// Formats the shared fields as day-month-year with month plus one; id 0 writes the from
		// field and crtdate, and any other value writes the to field and todate.
		if (id == 0) {
			txtDate.setText(day + "-" + (month + 1) + "-" + year + "");
			crtdate = txtDate.getText().toString();
			System.out.println("From date:" + crtdate);
		} else {
			txtToDate.setText(day + "-" + (month + 1) + "-" + year + "");
			todate = txtToDate.getText().toString();
			System.out.println("todate date:" + todate);
		}
	}

	/**
	 * Returns true when the JSON parses and both palan texts split, and false on any exception.
	 * The loop reads every element of the response array, but each pass overwrites the same
	 * fields, so only the last element's values remain. With an empty array the fields keep what
	 * they held; on a first call N_Palan is null, contains throws and the method returns false.
	 */
	private boolean parseResponse(String commonjson) {
		Log.i("Today Your Palan is", "Today Your Palan is:" + commonjson);
		JSONObject jsonobj;
		try {
			jsonobj = new JSONObject(commonjson);
			JSONArray jarray = jsonobj.getJSONArray("response");
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject D = jarray.getJSONObject(i);
				N_name = D.getString("natchname");
				N_Palan = D.getString("palan");
				Start_time = D.getString("start_date");
				End_time = D.getString("end_date");
				N_name1 = D
						.getString("natchname1");
				N_Palan1 = D.getString("start_date_palan");
				Start_time1= D.getString("start_date1");
				End_time1 = D.getString("end_date1");
				System.out.println("In Respose " + N_Palan+ N_Palan1);
			}
			// Splits the raw palan at the first remedy marker found in this order: the text before
			// it becomes palan, and the text after it becomes Remedy, prefixed with Avoid or, for
			// share markers, Donate. For example, "Good day Avoid travel" splits into "Good day "
			// and " travel", giving Remedy "Avoid travel". Since split drops trailing empty
			// strings, a marker at the very end leaves one piece, separated[1] throws and the
			// method returns false; a second marker cuts Remedy short at it.
			if (N_Palan.contains("Aviod")) {
				String[] separated = N_Palan.split("Aviod");
				palan = separated[0];
				Remedy = "Avoid" + separated[1];
			} else if (N_Palan.contains("Avoid")) {
				String[] separated = N_Palan.split("Avoid");
				palan = separated[0];
				Remedy = "Avoid" + separated[1];
			} else if (N_Palan.contains("share")) {
				String[] separated = N_Palan.split("share");
				palan = separated[0];
				Remedy = "Donate" + separated[1];
			} else if (N_Palan.contains("Share")) {
				String[] separated = N_Palan.split("Share");
				palan = separated[0];
				Remedy = "Donate" + separated[1];
			} else {
				palan = N_Palan;
				Remedy = "";
			}

			// Same split for the second entry's text, filling palan1 and Remedy1.
			if (N_Palan1.contains("Aviod")) {
				String[] separated = N_Palan1.split("Aviod");
				palan1 = separated[0];
				Remedy1 = "Avoid" + separated[1];
			} else if (N_Palan1.contains("Avoid")) {
				String[] separated = N_Palan1.split("Avoid");
				palan1 = separated[0];
				Remedy1 = "Avoid" + separated[1];
			} else if (N_Palan1.contains("share")) {
				String[] separated = N_Palan1.split("share");
				palan1 = separated[0];
				Remedy1 = "Donate" + separated[1];
			} else if (N_Palan1.contains("Share")) {
				String[] separated = N_Palan1.split("Share");
				palan1 = separated[0];
				Remedy1 = "Donate" + separated[1];
			} else {
				palan1 = N_Palan1;
				Remedy1 = "";
			}
			System.out.println("Remedy" + Remedy+Remedy1);
			return true;
		} catch (Exception e) {
			try {
				e.printStackTrace();
				return false;
			} catch (Exception e1) {
				e.printStackTrace();
				return false;
			}
		}

	}

	/* Pop Up */
	public class ResultDetail extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			// Both frmdate and todate carry crtdate, so the request asks for the single chosen
			// day.
			String url = "http://api.example/api/webservice_kar.php?raasiid="
					+ Rasi_id + "&natchainc=" + Nat_id + "&frmdate=" +crtdate+ "&todate="+crtdate+"&oper=astro_det_date";
			String commonjson = APIAccess.getInstance().commonjson(url);
			// 0 means the response parsed; 1 makes onPostExecute show a failure toast instead of
			// the popup.
			return parseResponse(commonjson) ? 0 : 1;
		}

		@Override
		protected void onPreExecute() {
			// Sent before the background work starts, so the progress dialog is up while the
			// request runs.
			mHandler.sendEmptyMessage(SHOW_PROGRESS);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			// A failed fetch or parse shows its toast instead of the popup.
			mHandler.sendEmptyMessage(HIDE_PROGRESS);
			super.onPostExecute(result);
			if (result != 0) {
				Abstracter.makeToast(Activity_Home.this, Abstracter.loadFAILED);
				return;
			}
			// The popup has two sections, one filled from the fields ending in 1 and one from the
			// first entry; keywords in the raw palan text choose each section's colour and whether
			// the remedy line shows.
			final Dialog dialog1 = new Dialog(Activity_Home.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog1.setContentView(R.layout.activity_popup);
			text = (TextView) dialog1.findViewById(R.id.text);
			Natcha_Name = (TextView) dialog1.findViewById(R.id.natname);
			Raasi_Name = (TextView) dialog1.findViewById(R.id.rasiname);
			Crt_Name = (TextView) dialog1.findViewById(R.id.crtname);
			Timeaf = (TextView) dialog1.findViewById(R.id.timenow);
			Remady = (TextView) dialog1.findViewById(R.id.redy);
			Timenw = (TextView) dialog1.findViewById(R.id.textaft);
			timeaft = (TextView) dialog1.findViewById(R.id.timeaft);
			Strat_Time=(TextView)dialog1.findViewById(R.id.strattime);
			End_Time=(TextView)dialog1.findViewById(R.id.endtime);
			Remady1 = (TextView) dialog1.findViewById(R.id.redy1);
			Text1 = (TextView) dialog1.findViewById(R.id.natchathiram2);
			timeaft1 = (TextView) dialog1.findViewById(R.id.timeaft1);
			Strat_Time1=(TextView)dialog1.findViewById(R.id.strattime1);
			End_Time1=(TextView)dialog1.findViewById(R.id.endtime1);
			Natcha_Name.setText(name.getText().toString());
			Raasi_Name.setText(Nat_name);
			System.out.println("Palan fst" + N_Palan+Remedy);
			System.out.println("Palan second" + N_Palan1+Remedy1);	
			// Any exception while filling the sections is printed, and the popup is still shown
			// with whatever was set before it.
			try {
				System.out.println("Palan1" + N_Palan);
				// The branches test the raw N_Palan1 text in order, and the first keyword found
				// wins, so text containing both Not Bad and Failure takes a Not Bad branch. Each
				// branch shows the start and end times, the name and the palan part, and hides the
				// remedy line when Remedy1 is empty. Only the last else hides it whatever Remedy1
				// holds.
				if (N_Palan1.contains("Not Bad")
						&& N_name1.contains("Poosam")) {
					System.out.println("Palan2" + N_Palan);
					System.out.println("Success1");
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);				
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#e50000"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#e50000"));
					}
				} else if (N_Palan1.contains("Not Bad")
						&& N_name1.contains("Thiruvadhirai")) {
					System.out.println("Palan2" + N_Palan);
					System.out.println("Success1");
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);				
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#e50000"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#e50000"));
					}
				} else if (N_Palan1.contains("Not Bad")) {
					System.out.println("Success1");
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#e50000"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan1.contains("Health Fear")) {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CF800A"));
					}
				} else if (N_Palan1.contains("Failure")) {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#CC1B04"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan1.contains("LateProgress")) {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#CC1B04"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan1.contains("Money Lose")) {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CF800A"));
					}
				} else if (N_Palan1.contains("Wealth Lose")) {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy1.equals("")) {
						Remady1.setVisibility(View.GONE);
					} else {
						Remady1.setText("Remedy :" + Remedy1);
						Remady1.setTextColor(Color.parseColor("#CF800A"));
					}
				} else {
					Strat_Time1.setText("Start Time: " +Start_time1);
					End_Time1.setText("End Time: " +End_time1);
					Text1.setText("Natchathiram: " + N_name1);
					timeaft1.setText(palan1);
					timeaft1.setTextColor(Color.parseColor("#21B207"));
					Remady1.setVisibility(View.GONE);
				}

				// Same keyword order for the first entry, with one more Not Bad case for names
				// containing Rohini, which leaves the palan text colour as the layout sets it.
				if (N_Palan.contains("Not Bad")
						&& N_name.contains("Poosam")) {
					System.out.println("Palan2" + N_Palan);
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#e50000"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#e50000"));
					}
				} else if (N_Palan.contains("Not Bad")
						&& N_name.contains("Thiruvadhirai")) {
					System.out.println("Palan2" + N_Palan);
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#e50000"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#e50000"));
					}
				} else if (N_Palan.contains("Not Bad")
						&& N_name.contains("Rohini")) {
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan.contains("Not Bad")) {
					System.out.println("Palan2" + N_Palan);
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#e50000"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#e50000"));
					}
				} else if (N_Palan.contains("Health Fear")) {
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CF800A"));
					}
				} else if (N_Palan.contains("Failure")) {
					System.out.println("Success3");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#CC1B04"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan.contains("LateProgress")) {
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#CC1B04"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CC1B04"));
					}
				} else if (N_Palan.contains("Money Lose")) {
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CF800A"));
					}
				} else if (N_Palan.contains("Wealth Lose")) {
					System.out.println("Success1");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#CF800A"));
					if (Remedy.equals("")) {
						Remady.setVisibility(View.GONE);
					} else {
						Remady.setText("Remedy :" + Remedy);
						Remady.setTextColor(Color.parseColor("#CF800A"));
					}
				} else {
					System.out.println("Success5");
					Strat_Time.setText("Start Time: " +Start_time);
					End_Time.setText("End Time: " +End_time);
					text.setText("Natchathiram: " + N_name);
					timeaft.setText(palan);
					timeaft.setTextColor(Color.parseColor("#21B207"));
					Remady.setVisibility(View.GONE);
				}
				System.out.println("Palan 2" + N_Palan1);	    
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Finishing and restarting clears every field set by this query, so the next query
			// starts from an empty form.
			Button dialogButton = (Button) dialog1
					.findViewById(R.id.dialogButtonOK);
			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new Activity_Home replaces this one.
					dialog1.dismiss();
					Intent i = new Intent(Activity_Home.this, Activity_Home.class);
					startActivity(i);
					finish();
				}
			});
			dialog1.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Hands the latest task and the progress dialog to Abstracter.stopFetch before the
		// activity is torn down; resultDetail is still null if no fetch was started.
		Abstracter.stopFetch(resultDetail, progressDialog);
		super.onDestroy();
	}
}
