/*
 * Fetches and lists entries for the rasi id, Nat_id and from/to dates passed in the launching
 * Intent. onCreate reads those extras and starts ResultDetail. The task shows a progress dialog
 * through mHandler and fetches JSON on a worker thread. There parseResponse turns each element of
 * the response array into a row map in listValues. Back on the main thread the task hides the
 * dialog and inflates one activity_text block per row into the fromto layout. onDestroy hands the
 * task and dialog to Abstracter.stopFetch.
 */
package com.BrileNor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrileNor.Support.APIAccess;
import com.BrileNor.Support.Abstracter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_FromTo extends Activity {
	
	/**
	 * These are the values of Message.what that mHandler below switches on.
	 */
	protected static final int CHECK_INTERNET = 0;
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	protected static final int DATE_DIALOG_ID = 6;
	TextView Raasi_Name,Natcha_Name,Crt_Name,home,people,add,Timenw,Timeaf,Remady,Remady1,
	seeAllHeader,mention_count,Remady2,heading_details,hea_setting,hea_search,hea_friend,views,
	timeaft,timeaft1,timeaft2,text,notify;
	ImageView Mention_count_image;
	String Raasi_name,Rsi_Name,Nat_name,F_Date,T_Date,N_Palan,N_name,N_date,S_date,E_date,
	N_Palan_1,N_name_1,N_date_1,S_date_1,E_date_1;
	int Rasi_id,Nat_id;
	String Message = "";
	String jdate, jsob, jsObj, mention_num = "";
	LinearLayout layout;
	Dialog listDialog;
	private Context mContext;
	private DBHelper mydb;
	protected ProgressDialog progressDialog;
	ResultDetail resultDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fromto);
		
		layout = (LinearLayout) findViewById(R.id.fromto);		
		
		home = (TextView)findViewById(R.id.home);
		people = (TextView)findViewById(R.id.people);
		people.setBackgroundResource(R.drawable.people_focus);
		mydb = new DBHelper(this);
		Intent i = getIntent();
		// Each extra is concatenated as it is into the request query in doInBackground; a missing
		// extra comes back null and concatenates as the text null.
		Raasi_name = i.getStringExtra("Rasi_id");
		Nat_name = i.getStringExtra("Nat_id");
		F_Date = i.getStringExtra("f_date");
		T_Date = i.getStringExtra("t_date");
	
		// The task reference is kept so onDestroy can pass it to Abstracter.stopFetch.
		resultDetail = new ResultDetail();
		resultDetail.execute();
		
		// Only home gets a listener here; each tap starts a new Activity_Home without finishing
		// this screen.
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(Activity_FromTo.this, Activity_Home.class);
				startActivity(i);
							
			}
		});
		
}

		
	   /**
	    * Runs on the worker thread from doInBackground. Any exception (malformed text, no response
	    * array, or a missing key in an element) ends the loop and returns false. Rows added before
	    * the failing element stay in listValues and are still drawn by onPostExecute.
	    */
	   private boolean parseResponse(String commonjson) {

		Log.i("Today Your Palan is", "Today Your Palan is:" + commonjson);
		
		
			
		try {
			JSONObject jObject = new JSONObject(commonjson);
			JSONArray jarray = jObject.getJSONArray("response");

			// A response array of three objects adds three maps in order; the String fields are
			// overwritten on each pass, so after the loop they hold only the last element's
			// values.
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject D = jarray.getJSONObject(i);
			
				N_name = D.getString("natchname");
				N_Palan = D.getString("palan");
				N_date = D.getString("date");
				S_date = D.getString("start_date");
				E_date = D.getString("end_date");
				N_name_1 = D.getString("natchname1");
				N_Palan_1 = D.getString("start_date_palan");
				S_date_1 = D.getString("start_date1");
				E_date_1 = D.getString("end_date1");
				
				// put the "Avoid" and "Donate" advice on lines of their own
				N_Palan=N_Palan.replace("Avoid","\nAvoid");
				N_Palan=N_Palan.replace("share","\nDonate");
				N_Palan=N_Palan.replace("Share","\nDonate");
				
				N_Palan_1=N_Palan_1.replace("Avoid",  "\nAvoid");
				 N_Palan_1 = N_Palan_1.replace("share", "\nDonate");
				 N_Palan_1 = N_Palan_1.replace("Share", "\nDonate");
				
				// A fresh map per element is needed because listValues stores the reference;
				// reusing one map would make every row show the last element.
				listHashMap = new HashMap<String, String>();
				
				listHashMap.put("N_name", N_name);
				listHashMap.put("N_Palan", N_Palan);
				listHashMap.put("N_date", N_date);
				listHashMap.put("S_date", S_date);
				listHashMap.put("E_date", E_date);
		
				listHashMap.put("N_name_1", N_name_1);
				listHashMap.put("N_Palan_1", N_Palan_1);
				listHashMap.put("S_date_1", S_date_1);
				listHashMap.put("E_date_1", E_date_1);

				listValues.add(listHashMap);

				Log.i("listValues", "listValues" + listValues.size());

			}

			return true;

		} catch (Exception ss) {

			return false;
		}



	}
	   
	   
	   /**
	    * Written only by parseResponse on the worker thread and read in onPostExecute, which
	    * AsyncTask runs after doInBackground has returned, so the two never touch it at once.
	    */
	   List<HashMap<String, String>> listValues = new ArrayList<HashMap<String, String>>();
	 HashMap<String, String> listHashMap;
	/**
	 * Returns 0 when parsing succeeded and 1 otherwise. onPostExecute shows a toast for 1.
	 */
	public class ResultDetail extends
			AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {

			// Blocks on the APIAccess network call; whatever text comes back goes straight to
			// parseResponse.
			boolean result = parseResponse(APIAccess.getInstance()
					.commonjson("http://api.example/api/webservice_kar.php?raasiid="+Raasi_name+"&natchainc="+Nat_name+"&frmdate="+F_Date+"&todate="+T_Date+"&oper=astro_det_date"));
													   
			// Turns the boolean into the Integer the task reports: true gives 0, false gives 1.
			return result ? 0 : 1;

		}

		@Override
		protected void onPreExecute() {

			// onPreExecute runs on the main thread before doInBackground starts, so the show
			// request is queued before the fetch begins.
			mHandler.sendEmptyMessage(SHOW_PROGRESS);

			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {

			mHandler.sendEmptyMessage(HIDE_PROGRESS);
			super.onPostExecute(result);
			Log.i("listValues", "listValues" + result);

			// A failure only adds the load-failed toast; the loop below still draws whatever rows
			// were stored before parsing stopped.
			if (result != 0) {
				Abstracter.makeToast(Activity_FromTo.this, Abstracter.loadFAILED);
			}
			
						  // Each row inflates a fresh activity_text view appended to the fromto
						  // layout in list order, so two rows give two stacked blocks. The local
						  // TextViews shadow the String fields of the same names, so the text
						  // comes from the row map, not from the fields.
						  for (int cts = 0; cts < listValues.size(); cts++) {
							  
				  View view1 = View.inflate(Activity_FromTo.this, R.layout.activity_text, null);
				  
				  TextView N_name = (TextView) view1.findViewById(R.id.F_nat);
					 TextView N_Palan = (TextView) view1.findViewById(R.id.F_palan);
					 TextView N_date = (TextView) view1.findViewById(R.id.F_date);
					 TextView starttime = (TextView) view1.findViewById(R.id.starttime);
					 TextView endtime = (TextView) view1.findViewById(R.id.endtime);
					 TextView N_name_1 = (TextView) view1.findViewById(R.id.F_nat1);
					 TextView N_palan_1 = (TextView) view1.findViewById(R.id.F_palan1);
					 TextView  starttime1 = (TextView) view1.findViewById(R.id.starttime1);
					 TextView endtime1 = (TextView) view1.findViewById(R.id.endtime1);
					 
					layout.addView(view1);
					  
					N_name.setText((listValues.get(cts).get("N_name")));
					N_Palan.setText((listValues.get(cts).get("N_Palan")));
					N_date.setText((listValues.get(cts).get("N_date")));
					starttime.setText((listValues.get(cts).get("S_date")));
					endtime.setText((listValues.get(cts).get("E_date")));
					
					N_name_1.setText((listValues.get(cts).get("N_name_1")));
					N_palan_1.setText((listValues.get(cts).get("N_Palan_1")));
					starttime1.setText((listValues.get(cts).get("S_date_1")));
					endtime1.setText((listValues.get(cts).get("E_date_1")));
					
							  Log.i("listValues", "listValues" +
									  listValues.get(cts).get("N_name"));
							  
							  Log.i("listValues", "listValues" +
									  listValues.get(cts).get("N_Palan"));
							 
			}

		}
	}
		

		/**
		 * Created with the no-argument constructor while the activity is built on the main thread,
		 * so messages are handled on the main looper. Each case ends by removing queued messages
		 * with its own code, which drops duplicates of it.
		 */
		Handler mHandler = new Handler() {

			public void handleMessage(android.os.Message msg) {

				switch (msg.what) {

				case CHECK_INTERNET:

					Abstracter.makeToast(Activity_FromTo.this,
							"No internet connection");
					mHandler.removeMessages(CHECK_INTERNET);

					break;
				case SHOW_PROGRESS:

					// The dialog is created on the first SHOW_PROGRESS and reused on later ones.
					if (progressDialog == null) {
						progressDialog = Abstracter
								.createProgressDialog(Activity_FromTo.this);
						progressDialog.show();
						
					} else
						progressDialog.show();
					mHandler.removeMessages(SHOW_PROGRESS);

					break;

				case HIDE_PROGRESS:

					// Any exception from dismiss is printed and the handler carries on to clear
					// HIDE_PROGRESS messages.
					try {

						if (progressDialog != null)
							progressDialog.dismiss();

					} catch (Exception ex) {
						ex.printStackTrace();
					}

					mHandler.removeMessages(HIDE_PROGRESS);

					break;

				default:
					break;
				}

			}

		};	
		
	@Override
	protected void onDestroy() {
		Abstracter.stopFetch(resultDetail, progressDialog);
		super.onDestroy();
	}
}
