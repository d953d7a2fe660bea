/*
 * Lists saved profiles from DBHelper and fetches a reading for the one the user taps. A tap reads
 * that row's ids into fields and the session, then palanDate offers two choices. "Today" runs
 * ResultDetail: it fetches JSON for that date, parseResponse splits it into fields, and
 * onPostExecute shows them in a popup. "Choose Date" opens a dialog whose two fields are filled
 * through the date picker and setDate, then starts Activity_FromTo with both dates. A long press
 * deletes a profile, and mHandler shows or hides the shared progress dialog around the fetch.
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
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {
	/**
	 * These are message codes read from msg.what in mHandler. They must stay distinct from each
	 * other and from CHECK_INTERNET, which is 0.
	 */
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	public AlertDialog alertDialog ;
	public final static String EXTRA_MESSAGE = "com.example.AddressBook.MESSAGE"; 
	DBHelper mydb ;
	TextView Natcha_Name, Raasi_Name, Crt_Name, add,home,people,notify,text,
	Strat_Time,End_Time,timeaft,Timenw,Remady,Text1,Strat_Time1,End_Time1,timeaft1,Remady1,Timeaf,Remady2,timeaft2;
	EditText name,Nat,Raasi;
	ImageView Raasimg;
	ListView listView;
	protected static final int DATE_DIALOG_ID = 999;
	/**
	 * Set to the tapped list position plus one, then used as the row id passed to mydb.getData.
	 */
	int id_To_Update = 0;
	/**
	 * Start as today's date in onCreate and are overwritten by the picker listener. month is
	 * Calendar's 0-based index, so setDate adds one before display.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Chooser items for palanDate: index 0 runs today's fetch, and any other index opens the
	 * from/to date dialog.
	 */
	final String[] Date={"Today","Choose Date"};
	EditText txtDate,txtToDate,txtTime;
	Button btnCalendar,Btn_Show;
	/**
	 * Rasi_id and Nat_id are written by the item-click handler. They are read later by
	 * ResultDetail's background request and by the range button's intent, so a tap must precede
	 * both.
	 */
	String todate,Rsi_Name,Rasi_id,Nat_id,Nat_name;
	ArrayAdapter<String> arrayAdapter;
	Context context;
	/**
	 * remove_pos is the adapter index of the long-pressed row; pos is that index plus one and
	 * serves as the database id to delete.
	 */
	int pos,remove_pos;
	protected ProgressDialog progressDialog;
	ResultDetail resultDetail;
	/**
	 * Parsed values are shared between parseResponse, which runs on the background thread, and
	 * onPostExecute, which reads them on the UI thread after it finishes. crtdate is also written
	 * by the "Today" path and by setDate.
	 */
	String N_name,N_Palan,Start_time,End_time,palan,Remedy,nam,N_Palan1,palan1,Remedy1,
	N_name1,Start_time1,End_time1,messageNotification="",N_date,N_date1,crtdate,Raasi_name,jdate,jsObj,jsob,c_date;
	private ListView obj;
	int id;
	protected static  final int CHECK_INTERNET = 0; 
	Button Result;
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				// called when a date has been picked in the dialog
				public void onDateSet(DatePicker view, int myear,
						int monthOfYear, int dayOfMonth) {
					// The picked values are stored first because setDate formats from these
					// fields, not from the listener's parameters.
					year = myear;
					month = monthOfYear;
					day = dayOfMonth;

					setDate();
				}

			};
@Override
protected  void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.list_activity);
	mydb = new DBHelper(this);
	// The same list object backs the adapter, so later adapter.remove calls change it as well.
	ArrayList array_list = mydb.getAllContacts();
	if (array_list.isEmpty()) {
		array_list.clear();
	}
	arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, array_list);
	obj = (ListView) findViewById(R.id.listView1);
	obj.setAdapter(arrayAdapter);
	add = (TextView) findViewById(R.id.add);
	add.setVisibility(View.VISIBLE);
	home = (TextView) findViewById(R.id.home);
	people = (TextView) findViewById(R.id.people);
	people.setBackgroundResource(R.drawable.people_focus);
	notify = (TextView) findViewById(R.id.notify);
	// Seeds the picker's first opening with today's date.
	Calendar mcurrentDate = Calendar.getInstance();
	year = mcurrentDate.get(Calendar.YEAR);
	month = mcurrentDate.get(Calendar.MONTH);
	day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
	if (!arrayAdapter.isEmpty()){
		// start the notification service once there are saved contacts
		Intent i = new Intent(MainActivity.this,Activity_Notification.class);
		startService(i);
	}


	home.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			System.out.println("successs");

			Intent intent = new Intent(MainActivity.this,Activity_Home.class);
			startActivity(intent);
		}	
	});


	notify.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(MainActivity.this,Activity_Notificatio_Class.class);
			startActivity(intent);
		}
	});

	add.setOnClickListener(new View.OnClickListener() {

		@Override

		public void onClick(View arg0) {
			System.out.println("successs");

			Bundle dataBundle = new Bundle();
			// An id of 0 is what this screen sends to DisplayContact when adding a new profile, as
			// opposed to editing one.
			dataBundle.putInt("id", 0);
			Intent intent = new Intent(MainActivity.this,DisplayContact.class);
			intent.putExtras(dataBundle);
			startActivity(intent);
		}
	});
	obj.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			System.out.println("position"+position);
			// The row id assumes list order matches the ids: position 0 reads row 1, position 3
			// reads row 4.
			id_To_Update = position+1;
			try {



				Cursor rs = mydb.getData(id_To_Update);
				// With no row for this position (a list older than the table) the tap ends here,
				// so no query goes out with the earlier profile's ids.
				if (!rs.moveToNext()) {
					rs.close();
					return;
				}


				// The profile's values are read from columns named phone, email, street and place.
				// street holds Rasi_id and place holds Nat_id.
				nam = rs.getString(rs.getColumnIndex("name"));
				Rsi_Name = rs.getString(rs.getColumnIndex("phone"));
				Nat_name = rs.getString(rs.getColumnIndex("email"));
				Rasi_id = rs.getString(rs.getColumnIndex("street"));
				Nat_id = rs.getString(rs.getColumnIndex("place"));
				// The name is stored in the session because onPostExecute reads it back from there
				// for the popup title, rather than from the nam field.
				Session_Maintance.saveSession("nam",nam,MainActivity.this);
				Session_Maintance.saveSession("Rasi_id", Rasi_id, MainActivity.this);
				Session_Maintance.saveSession("Nat_id", Nat_id, MainActivity.this);
				Log.i("Rasi_id", "Rasi_id:"+Rasi_id);
				Log.i("Natc_id", "Nat_id:"+Nat_id);
				if (!rs.isClosed()) 
				{
					rs.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("Rasi_id", "Rasi_id:"+Rasi_id);
				Log.i("Natc_id", "Nat_id:"+Nat_id);
			}
			// This runs even after the catch above is taken. Only the early return for a missing
			// row skips the chooser.
			palanDate();

		}
	});
	obj.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
			// The adapter index and the database id are kept apart because the adapter removes by
			// position while DBHelper deletes by id.
			remove_pos=position;
			pos=position+1;
			Delete();
			// Returning true consumes the long press, so no item click follows it.
			return true;
		}
	});
}
private void Delete() {
	AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	alt_bld.setMessage(R.string.deleteContact)
	.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			// The list entry is removed by looking it up at remove_pos; notifyDataSetChanged then
			// redraws the list, and the row with id pos is deleted from the database.
			arrayAdapter.remove(arrayAdapter.getItem(remove_pos));
			arrayAdapter.notifyDataSetChanged();
			mydb.deleteContact(pos);
			Toast.makeText(getApplicationContext(), "Deleted Successfully  "+pos,
					Toast.LENGTH_SHORT).show();

		}
	})
	.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			// Action for 'NO' Button
			dialog.dismiss();
			
		}
	});
	AlertDialog d = alt_bld.create();

	d.setTitle("Are you sure");
	d.show();

}
// shows the "no internet" toast and shows or hides the progress dialog
Handler mHandler = new Handler() {


	public void handleMessage(Message msg) {


		switch (msg.what) {


		case SHOW_PROGRESS:

			// The progress dialog is created once and reused on later fetches, so repeated
			// SHOW_PROGRESS messages never stack dialogs.
			if (progressDialog == null) {
				progressDialog = Abstracter.createProgressDialog(MainActivity.this);
				progressDialog.show();
			} else {
				progressDialog.show();
			}

			// Clears any queued duplicates of this code so a burst of show requests is handled
			// once.
			mHandler.removeMessages(SHOW_PROGRESS);
			break;
		case HIDE_PROGRESS:

			try {


				// The null check lets a hide that arrives before any show do nothing.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			mHandler.removeMessages(HIDE_PROGRESS);
			break;


		// This is the last case, so no break is needed. The queued duplicates are cleared just as
		// in the cases above.
		case CHECK_INTERNET:
			Abstracter.makeToast(MainActivity.this, "No internet connection");
			mHandler.removeMessages(CHECK_INTERNET);


		}
	}
};
private void palanDate() {
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
	alertDialog.setTitle("Choose Date");
	alertDialog.setItems(Date,
			new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item) {
			// "Today" formats the current date and sends it as both ends of the request.
			if(item == 0){
				Calendar c = Calendar.getInstance();
				// The pattern pads to two digits. For example, day 5 of month index 2 becomes
				// 05-03 followed by the four-digit year.
				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				crtdate = df.format(c.getTime());
				System.out.println("date"+crtdate);
				// Connectivity is checked before a task is created, so with no connection no
				// progress dialog appears and only the toast is shown.
				if(Abstracter.checkConnection(MainActivity.this)){
					// A fresh task is built on each choice because an AsyncTask instance can
					// execute only once. The field keeps the latest one for onDestroy.
					resultDetail = new ResultDetail();
					resultDetail.execute();
					System.out.println("success");
				}
				else{
					Abstracter.makeToast(MainActivity.this, "No internet connection");
				}
			}else{
				// The range dialog sends whatever text its two fields hold, not crtdate or todate.
				// Dates typed by hand pass through unchanged.
				Dialog dialog1 = new Dialog(MainActivity.this,R.style.MyTheme);
				dialog1.setContentView(R.layout.activity_date);
				dialog1.setTitle("Select Date");
				Button dialogButton = (Button) dialog1.findViewById(R.id.ChangeDate);
				txtDate = (EditText) dialog1.findViewById(R.id.edt_Date);
				txtToDate = (EditText) dialog1.findViewById(R.id.to_Date);
				txtDate.setOnClickListener(new View.OnClickListener() {
					// pick the from date
					public void onClick(View v) {
						// id selects which field setDate fills: 0 for txtDate, 1 for txtToDate.
						// Inside onItemClick the parameter named id hides this field, but here the
						// field is used.
						id = 0;
						showDialog(DATE_DIALOG_ID);
					}
				});
				txtToDate.setOnClickListener(new View.OnClickListener() {
					// pick the to date
					public void onClick(View v) {
						id = 1;
						showDialog(DATE_DIALOG_ID);
					}
				});
				// Both date strings go to Activity_FromTo together with the ids set by the last
				// tap.
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(Abstracter.checkConnection(MainActivity.this)){
							Intent i = new Intent(MainActivity.this,Activity_FromTo.class);
							i.putExtra("Rasi_id", Rasi_id);
							i.putExtra("Nat_id", Nat_id);
							i.putExtra("f_date", txtDate.getText().toString());
							i.putExtra("t_date", txtToDate.getText().toString());
							startActivity(i);
						}
						else{
							Abstracter.makeToast(MainActivity.this, "No internet connection");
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
@SuppressWarnings("deprecation")
@Override
 protected Dialog onCreateDialog(int id) {
	 Dialog dialog;
	 switch (id) {
	 case DATE_DIALOG_ID:
		 // Through showDialog, this managed dialog is built only on first use and reused
		 // afterwards. Later openings start from its own last state, not from the current fields.
		 dialog =  new DatePickerDialog(this, mDateSetListener, year,month, day);
		 break;
		 default:
			 dialog = null;
			 break;
	 }
	 return dialog;
 }
private void setDate() {
	 // write the picked date into the from or to field
	 if( id==0){
	 // The text is built from the fields without padding, unlike the "Today" format. Day 5 with
	 // month index 2 gives 5-3 followed by the year.
	 txtDate.setText(day + "-" + (month + 1) + "-" + year);
	 crtdate = txtDate.getText().toString();
	 System.out.println("From date:"+crtdate);
	 }else{
		 txtToDate.setText(day + "-" + (month + 1) + "-" + year);
		 todate = txtToDate.getText().toString();
		 System.out.println("todate date:"+todate);
	 }
	 }
// parses the response and splits each palan text into the prediction and its remedy
private boolean parseResponse(String commonjson) {
	Log.i("Today Your Palan is", "Today Your Palan is:"+commonjson);
	try{
		// The body must have a "response" array whose objects carry all eight keys. A missing key
		// throws and makes the method return false.
		JSONArray jarray = new JSONObject(commonjson)
		.getJSONArray("response");
		// Each pass overwrites the same fields, so only the last element's values survive. An
		// empty array leaves whatever an earlier call stored; on a first call N_Palan is still
		// null, contains throws, and the result is false.
		for (int i1 = 0; i1 < jarray.length(); i1++) {
			JSONObject D = jarray.getJSONObject(i1);
			N_name = D.getString("natchname");
			N_Palan = D.getString("palan");
			Start_time = D.getString("start_date");
			End_time = D.getString("end_date");
			N_name1 = D.getString("natchname1");
			N_Palan1 = D.getString("start_date_palan");
			Start_time1 = D.getString("start_date1");
			End_time1 = D.getString("end_date1");
		}
		// The misspelt marker is tested first; the remedy is always rebuilt with the word "Avoid".
		if (N_Palan.contains("Aviod")){
			// Splitting "Rest well Avoid travel, Avoid noise" gives three pieces, so palan becomes
			// "Rest well " and Remedy "Avoid travel, ". If the marker ends the text, split drops
			// the empty tail, separated[1] throws and the method returns false.
			String[] separated = N_Palan.split("Aviod");
			palan = separated[0];
			Remedy = "Avoid"+separated[1];
		} 
		else if(N_Palan.contains("Avoid")){
			String[] separated = N_Palan.split("Avoid");
			palan = separated[0];
			Remedy = "Avoid"+separated[1];
		}else if(N_Palan.contains("share")){
			String[] separated = N_Palan.split("share");
			palan = separated[0];
			Remedy = "Donate"+separated[1];
		}else if(N_Palan.contains("Share")){
			String[] separated = N_Palan.split("Share");
			palan = separated[0];
			Remedy = "Donate"+separated[1];
		}else{
			// Text with no marker is shown whole, and the empty Remedy later hides the remedy
			// view.
			palan = N_Palan;
			Remedy = "";
		}
		// The second period's palan is split by the same marker rules into palan1 and Remedy1.
		if (N_Palan1.contains("Aviod")){
			String[] separated = N_Palan1.split("Aviod");
			palan1 = separated[0];
			Remedy1 = "Avoid"+separated[1];
		}
		else if(N_Palan1.contains("Avoid")){
			String[] separated = N_Palan1.split("Avoid");
			palan1 = separated[0];
			Remedy1 = "Avoid"+separated[1];
		}else if(N_Palan1.contains("share")){
			String[] separated = N_Palan1.split("share");
			palan1 = separated[0];
			Remedy1 = "Donate"+separated[1];
		}else if(N_Palan1.contains("Share")){
			String[] separated = N_Palan1.split("Share");
			palan1 = separated[0];
			Remedy1 = "Donate"+separated[1];
		}else{
			palan1 = N_Palan1;
			Remedy1 = "";
		}
		return true;

	}catch(Exception ex){
		// Any failure here, including a null or unparsable response, maps to false and so to
		// result 1 in doInBackground.
		return false;
	}
	}
/**
 * Fetches and parses the reading for crtdate off the UI thread, then builds the popup from the
 * parsed fields. The result code is 0 for success and 1 for failure.
 */
public class ResultDetail extends AsyncTask<Void, Void, Integer> {
	@Override
	protected Integer doInBackground(Void... params) {
		// crtdate is sent as both the from and the to date, so the request covers a single day.
		if(parseResponse(APIAccess.getInstance().commonjson("http://astro-service.example/api/webservice_kar.php?raasiid="+Rasi_id+"&natchainc="+Nat_id+"&frmdate="+crtdate+"&todate="+crtdate+"&oper=astro_det_date"))) {
			return 0;
		} else {
			return 1;
		}

	}
	@Override
	protected void onPreExecute() {
		// This runs on the UI thread before doInBackground, so the progress dialog is queued
		// before the request starts.
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		super.onPreExecute();
	}
	@Override
	protected void onPostExecute(Integer result) {
		// The progress dialog is hidden before the result is checked, so it closes on failure as
		// well.
		mHandler.sendEmptyMessage(HIDE_PROGRESS);
		super.onPostExecute(result);
		// On failure the stale fields are not shown; only the load-failed toast appears.
		if (result != 0) {
			Abstracter.makeToast(MainActivity.this, Abstracter.loadFAILED);
			return;
		}
		// A new popup is built for each successful fetch, and its views are rebound to the shared
		// TextView fields each time.
		final Dialog dialog = new Dialog(MainActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.activity_popup);
		text = (TextView) dialog.findViewById(R.id.text);
		Natcha_Name = (TextView) dialog.findViewById(R.id.natname);
		Raasi_Name = (TextView) dialog.findViewById(R.id.rasiname);
		Crt_Name = (TextView) dialog.findViewById(R.id.crtname);
		Timeaf = (TextView) dialog.findViewById(R.id.timenow);
		Remady = (TextView) dialog.findViewById(R.id.redy);
		Timenw = (TextView) dialog.findViewById(R.id.textaft);
		timeaft = (TextView) dialog.findViewById(R.id.timeaft);
		Strat_Time = (TextView) dialog.findViewById(R.id.strattime);
		End_Time = (TextView) dialog.findViewById(R.id.endtime);
		Remady1 = (TextView) dialog.findViewById(R.id.redy1);
		Text1 = (TextView) dialog.findViewById(R.id.natchathiram2);
		timeaft1 = (TextView) dialog.findViewById(R.id.timeaft1);
		Strat_Time1 = (TextView) dialog.findViewById(R.id.strattime1);
		End_Time1 = (TextView) dialog.findViewById(R.id.endtime1);
		// The title comes from the session value saved on the last tap.
		Natcha_Name.setText(Session_Maintance.getSession("nam", MainActivity.this));
		// This view receives Nat_name, which is read from the email column.
		Raasi_Name.setText(Nat_name);
		System.out.println("Palan"+N_Palan);
		System.out.println("Palan"+N_Palan1);
		// Any exception here stops the view updates. The catch lets the popup still be shown
		// with only the views set before the throw.
		try{
			System.out.println("Palan1"+N_Palan);
			// Branch order matters: the star-name checks must come before the plain "Not Bad"
			// test, or they would never match. This block tests the second period's star.
			if(N_Palan1.contains("Not Bad") && N_name1.contains("Poosam")){
				System.out.println("Palan2"+N_Palan);
				System.out.println("Success1");
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#e50000"));
				// An empty Remedy means the palan had no marker, so the remedy row is removed from
				// the layout instead of showing an empty label.
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :" +Remedy1);
					Remady1.setTextColor(Color.parseColor("#e50000"));
				}
			}
			else if(N_Palan1.contains("Not Bad") && N_name1.contains("Thiruvadhirai")){
				System.out.println("Palan2"+N_Palan);
				System.out.println("Success1");
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#e50000"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :" +Remedy1);
					Remady1.setTextColor(Color.parseColor("#e50000"));
				}
			}
			else if(N_Palan1.contains("Not Bad")){
				System.out.println("Success1");
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#e50000"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CC1B04"));
				}
			}
			else if(N_Palan1.contains("Health Fear")){
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else if(N_Palan1.contains("Failure")){
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#CC1B04"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CC1B04"));
				}

			}
			else if(N_Palan1.contains("LateProgress")){
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#CC1B04"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CC1B04"));
				}
			}

			else if(N_Palan1.contains("Money Lose")){
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else if(N_Palan1.contains("Wealth Lose")){
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy1.equals("")){
					Remady1.setVisibility(View.GONE);
				}
				else{
					Remady1.setText("Remedy :"  +Remedy1);
					Remady1.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else{
				Strat_Time1.setText("Start Time: " +Start_time1);
				End_Time1.setText("End Time: " +End_time1);
				Text1.setText("Natchathiram: " +N_name1);
				timeaft1.setText(palan1);
				timeaft1.setTextColor(Color.parseColor("#21B207"));
				Remady1.setVisibility(View.GONE);
			}
			// The first period uses the same order of checks, with a Rohini case added before the
			// plain "Not Bad" test.
			if(N_Palan.contains("Not Bad") && N_name.contains("Poosam")){
				System.out.println("Palan2"+N_Palan);
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#e50000"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :" +Remedy);
					Remady.setTextColor(Color.parseColor("#e50000"));
				}
			}
			else if(N_Palan.contains("Not Bad") && N_name.contains("Thiruvadhirai")){
				System.out.println("Palan2"+N_Palan);
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#e50000"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :" +Remedy);
					Remady.setTextColor(Color.parseColor("#e50000"));
				}
			}
			else if(N_Palan.contains("Not Bad") && N_name.contains("Rohini")){
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CC1B04"));
				}
			}
			else if(N_Palan.contains("Not Bad")){
				System.out.println("Palan2"+N_Palan);
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#e50000"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#e50000"));
				}
			}
			else if(N_Palan.contains("Health Fear")){
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else if(N_Palan.contains("Failure")){
				System.out.println("Success3");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#CC1B04"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CC1B04"));
				}
			}
			else if(N_Palan.contains("LateProgress")){
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#CC1B04"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CC1B04"));
				}
			}
			else if(N_Palan.contains("Money Lose")){
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else if(N_Palan.contains("Wealth Lose")){
				System.out.println("Success1");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#CF800A"));
				if(Remedy.equals("")){
					Remady.setVisibility(View.GONE);
				}
				else{
					Remady.setText("Remedy :"  +Remedy);
					Remady.setTextColor(Color.parseColor("#CF800A"));
				}
			}
			else{
				System.out.println("Success5");
				Strat_Time.setText("Start Time: " +Start_time);
				End_Time.setText("End Time: " +End_time);
				text.setText("Natchathiram: " +N_name);
				timeaft.setText(palan);
				timeaft.setTextColor(Color.parseColor("#21B207"));
				Remady.setVisibility(View.GONE);
			}
			System.out.println("Palan 2"+N_Palan1);

		}catch (Exception e){
			e.printStackTrace();
		}
		// This is outside the try, so the OK button is wired even if filling the views failed.
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before starting Activity_Home closes the popup while this activity
				// still owns its window.
				dialog.dismiss();
				Intent i = new Intent(MainActivity.this, Activity_Home.class);
				startActivity(i);
			}
		});
		dialog.show();
	}
}
@Override
public boolean onKeyDown(int keycode, KeyEvent e) {
	switch(keycode) {
	case KeyEvent.KEYCODE_BACK:
		// Back sends the whole task to the background, and nothing else handles it.
		moveTaskToBack(true);
		return true;
	}

	return super.onKeyDown(keycode, e);
}
@Override
protected void onDestroy() {
	// Passes the latest task and the shared progress dialog to Abstracter.stopFetch before the
	// activity is torn down. This happens before super.onDestroy.
	Abstracter.stopFetch(resultDetail, progressDialog);
	super.onDestroy();
}
	}
