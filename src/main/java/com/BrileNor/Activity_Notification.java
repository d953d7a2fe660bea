/*
 * A started service that polls the clock on a handler and posts a notification when the time token
 * reads 5:00. onStart builds the runnable r, which calls getTime. getTime either calls
 * createNotification and re-posts r a minute later, or re-posts it a second later. hand and r are
 * static and shared with Activity_Notificatio_Class, which posts r too. onDestroy removes r and
 * clears it. The notification opens Activity_Notificatio_Class.
 */
package com.BrileNor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Activity_Notification extends Service {
	protected static final int CHECK_INTERNET = 0;
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	static final int DATE_DIALOG_ID = 999;
	TextView Raasi_Name, Natcha_Name, Crt_Name, home, people, add, Timenw,
			Timeaf, Remady, Remady1, seeAllHeader, mention_count, Remady2,
			heading_details, hea_setting, hea_search, hea_friend, views,
			timeaft, timeaft1, timeaft2, text,notify;
	Spinner productSpinner;
	TextView productSpinner_textView;
	ImageView Mention_count_image;
	String Raasi_name, Rsi_Name, Nat_name, F_Date, T_Date, N_Palan, N_name,
			N_date,lead_type;
	int Rasi_id, Nat_id;
	Calendar c = null;
	String Message = "";
	String jdate, jsob, jsObj, mention_num = "";
	LinearLayout layout;
	Dialog listDialog;
	HashMap<String, String> listHashMap;
	List<HashMap<String, String>> listValues = new ArrayList<HashMap<String, String>>();
	private Context mContext;
	final Context context = this;
	protected ProgressDialog progressDialog;
	
	/**
	 * Static so Activity_Notificatio_Class can post the same runnable on the same handler; the
	 * no-argument Handler binds to the looper of the thread that first initialises this class.
	 */
	static Handler hand = new Handler();
	static Runnable r;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service runs only when started.
		return null;
	}

	@Override
	public void onCreate() {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the clock check; with r gone, Activity_Notificatio_Class cannot post it again.
		hand.removeCallbacks(r);
		r = null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.i("Successs", "Successs");
		
		// checks the clock once a second
		 r = new Runnable() {

	         	public void run() {
	        	  
	        		   getTime();
	            }
	        };
	
			  hand.postDelayed(r, 1000);
			
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void getTime(){
		 // With a default pattern such as M/d/yy h:mm a, the formatted text splits on spaces into
		 // three tokens and index 1 is h:mm, so at five o'clock t_split is 5:00.
		 final SimpleDateFormat df = new SimpleDateFormat();
	       Calendar c =  Calendar.getInstance();
	       String c_time =df.format(c.getTime());
	       // time part of the locale's default date format
	       String t_split=c_time.split(" ")[1];
	       
			Log.i("Current Time", "Current Time1:" + c_time);
	        Log.i("Current Time", "Current Time1:" + t_split);
	     
	        // Only hour and minute are compared, so in a 12-hour locale both morning and evening
	        // match. After a match the next check comes a minute later, past the matching minute,
	        // so the notification goes out once.
	        if (t_split.equals("5:00")) {
				createNotification();
				Activity_Notification.hand.postDelayed(
						Activity_Notification.r, 
		        		60 * 1000); 
				Log.i("Current Time", "Current Time2:" + c_time);
		        Log.i("Current Time", "Current Time2:" + t_split);
			} else {
				 Activity_Notification.hand.postDelayed(
							Activity_Notification.r, 
			        		1000); 
				 Log.i("Current Time", "Current Time3:" + c_time);
			        Log.i("Current Time", "Current Time3:" + t_split);
			}
	        
	}
	
	protected void createNotification() {
		// Removes every pending run of r on the shared handler, so once getTime re-posts it the
		// one-minute check is the only one queued.
		hand.removeCallbacks(r);
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); 
		
		// Tapping it opens the notifications screen. From Android 8 it shows only in a channel.
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(R.drawable.icon)
				.setTicker("Some Text")
				.setContentTitle(getString(R.string.app_name))
				.setContentText("Some Text")
				.setContentIntent(PendingIntent.getActivity(this, 0,
						new Intent(this, Activity_Notificatio_Class.class), 0));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists keeps the existing channel, so calling
			// this on every notification is harmless.
			notificationManager.createNotificationChannel(new NotificationChannel("palan",
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("palan");
		}
		// getNotification builds the Notification from the builder, as build() does.
		Notification notification = builder.getNotification();
		
		// Assigning with = replaces any flags the builder set. AUTO_CANCEL removes the
		// notification when tapped. INSISTENT repeats its sound until it is cancelled or the shade
		// is opened. SHOW_LIGHTS asks for the LED.
		notification.flags = Notification.FLAG_AUTO_CANCEL
				| Notification.FLAG_INSISTENT
				| Notification.FLAG_SHOW_LIGHTS;
		
			// With the fixed id 10, a later notification replaces an earlier one still showing
			// instead of adding a second.
			notificationManager.notify(10, notification);
		}

}
