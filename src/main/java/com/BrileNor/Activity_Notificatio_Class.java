/*
 * Lists entries fetched for a key built from the nam, Rasi_id and Nat_id session values; the
 * notification from Activity_Notification opens this screen. onCreate builds the key, wires the
 * people and home buttons and posts the service's shared clock runnable. It then starts
 * ResultDetail. The task shows a progress dialog through mHandler and fetches JSON on a worker
 * thread, where parseResponse fills listValues with one map per response element. It then hides
 * the dialog and inflates an activity_notification row per map into the fromto layout.
 */
package com.BrileNor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.BrileNor.Support.Session_Maintance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Notificatio_Class extends Activity {
	
	protected static final int CHECK_INTERNET = 0;
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	protected static final int DATE_DIALOG_ID = 6;
	TextView Raasi_Name,Natcha_Name,Crt_Name,home,people,add,Timenw,Timeaf,Remady,Remady1,
	seeAllHeader,mention_count,Remady2,heading_details,hea_setting,hea_search,hea_friend,views,
	timeaft,timeaft1,timeaft2,text,notify;
	ImageView Mention_count_image;
	String Raasi_name,Rsi_Name,Nat_name,F_Date,T_Date,N_Palan,N_name,N_date;
	int Rasi_id,Nat_id;
	String Message = "";
	String jdate, jsob, jsObj, mention_num = "",nam;
	LinearLayout layout;
	Dialog listDialog;
	private Context mContext;
	DBHelper mydb;
	protected ProgressDialog progressDialog;
	ResultDetail resultDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_fromto layout, so rows go into the same fromto container that
		// Activity_FromTo uses.
		setContentView(R.layout.activity_fromto);
		
		layout = (LinearLayout) findViewById(R.id.fromto);		
		
		home = (TextView)findViewById(R.id.home);
		people = (TextView)findViewById(R.id.people);
		notify = (TextView)findViewById(R.id.notify);
		notify.setBackgroundResource(R.drawable.notify_focus);
	
		// query key: name~rasi~natchathiram from the stored session
		N_name = (Session_Maintance.getSession("nam", Activity_Notificatio_Class.this)+"~"+
		Session_Maintance.getSession("Rasi_id", Activity_Notificatio_Class.this)+"~"+
		Session_Maintance.getSession("Nat_id", Activity_Notificatio_Class.this));
		
		 System.out.println("N_name"+N_name);	
	
		// people opens MainActivity and home opens Activity_Home; neither listener finishes this
		// screen.
		people.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(Activity_Notificatio_Class.this, MainActivity.class);
				startActivity(i);
							
			}
		});

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(Activity_Notificatio_Class.this, Activity_Home.class);
				startActivity(i);
							
			}
		});
		
		// Posts the service's static runnable on the shared static handler to run at once. Each
		// run of it schedules its own next check. This happens before the fetch task is started.
		Activity_Notification.hand.postDelayed(
				Activity_Notification.r, 
	        		0); 
		
		resultDetail = new ResultDetail();
		resultDetail.execute();
		
}

		
	   /**
	    * Runs on the worker thread. N_name first holds the query key and is overwritten here with
	    * each element's username, after doInBackground has already built the request. Any
	    * exception returns false and leaves earlier rows in listValues.
	    */
	   private boolean parseResponse(String commonjson) {

		Log.i("Today Your Palan is", "Today Your Palan is:" + commonjson);
		
		
			
		try {
			JSONObject jObject = new JSONObject(commonjson);
			JSONArray jarray = jObject.getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++) {
				JSONObject D = jarray.getJSONObject(i);
			
				// The server fields map as follows: username goes to N_name, natchname to N_Palan
				// and natchapalan to N_date. onPostExecute shows them in F_nat, F_palan and
				// F_date.
				N_name = D.getString("username");
				N_Palan = D.getString("natchname");
				N_date = D.getString("natchapalan");
								
				// A new map per element keeps rows distinct, since listValues holds references.
				listHashMap = new HashMap<String, String>();
				
				listHashMap.put("N_name", N_name);
				listHashMap.put("N_Palan", N_Palan);
				listHashMap.put("N_date", N_date);
				
				listValues.add(listHashMap);

				Log.i("listValues", "listValues" + listValues.size());

			}

			return true;

		} catch (Exception ss) {

			return false;
		}



	}
	   
	   
	   List<HashMap<String, String>> listValues = new ArrayList<HashMap<String, String>>();
	 HashMap<String, String> listHashMap;
	public class ResultDetail extends
			AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {

			// Uri.encode escapes the key for the query string: with session values a b, 3 and 7
			// the key a b~3~7 is sent as a%20b~3~7.
			boolean result = parseResponse(APIAccess.getInstance()
					.commonjson("http://api.example/api/webservice_kar.php?natcname="+Uri.encode(N_name)+"&oper=astro_det"));
													   
			return result ? 0 : 1;

		}

		@Override
		protected void onPreExecute() {

			mHandler.sendEmptyMessage(SHOW_PROGRESS);

			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {

			mHandler.sendEmptyMessage(HIDE_PROGRESS);
			super.onPostExecute(result);
			Log.i("listValues", "listValues" + result);

			// A failure shows the load-failed toast, but rows stored before the failure are still
			// drawn below.
			if (result != 0) {
				Abstracter.makeToast(Activity_Notificatio_Class.this, Abstracter.loadFAILED);
			}
			
						  for (int cts = 0; cts < listValues.size(); cts++) {
							
				  // One activity_notification view is appended per row in list order; the local
				  // TextViews shadow the String fields of the same names, so text is read from the
				  // row map.
				  View view1 = View.inflate(Activity_Notificatio_Class.this, R.layout.activity_notification, null);
				  
				  TextView N_name = (TextView) view1.findViewById(R.id.F_nat);
					 TextView N_Palan = (TextView) view1.findViewById(R.id.F_palan);
					 TextView N_date = (TextView) view1.findViewById(R.id.F_date);
					 
					layout.addView(view1);
					  
					N_name.setText((listValues.get(cts).get("N_name")));
					N_Palan.setText((listValues.get(cts).get("N_Palan")));
					N_date.setText((listValues.get(cts).get("N_date")));
					
							  Log.i("listValues", "listValues" +
									  listValues.get(cts).get("N_name"));
							  
							  Log.i("listValues", "listValues" +
									  listValues.get(cts).get("N_Palan"));
							 
			}

		}
	}
		
	
		/**
		 * Bound to the main looper because it is built with the activity; each case removes queued
		 * duplicates of its own message code.
		 */
		Handler mHandler = new Handler() {

			public void handleMessage(android.os.Message msg) {

				switch (msg.what) {

				case CHECK_INTERNET:

					Abstracter.makeToast(Activity_Notificatio_Class.this,
							"No internet connection");
					mHandler.removeMessages(CHECK_INTERNET);

					break;
				case SHOW_PROGRESS:

					// The dialog is created on the first SHOW_PROGRESS and reused afterwards.
					if (progressDialog == null) {
						progressDialog = Abstracter
								.createProgressDialog(Activity_Notificatio_Class.this);
						progressDialog.show();
						
					} else
						progressDialog.show();
					mHandler.removeMessages(SHOW_PROGRESS);

					break;

				case HIDE_PROGRESS:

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
		// Passes the task and dialog to Abstracter.stopFetch before the base class teardown.
		Abstracter.stopFetch(resultDetail, progressDialog);
		super.onDestroy();
	}
}
