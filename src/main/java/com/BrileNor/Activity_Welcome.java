package com.BrileNor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.BrileNor.Support.Abstracter;

/**
 * Start screen with two buttons: Eng opens Activity_Home and tam opens Activity_sample. Each click
 * sends SHOW_PROGRESS and HIDE_PROGRESS to mHandler around startActivity. The handler creates the
 * progress dialog once and dismisses it, and it also knows a CHECK_INTERNET toast message.
 */
public class Activity_Welcome extends Activity {
	
	Button English, Tamil;

	protected static final int CHECK_INTERNET = 0;
	protected static final int SHOW_PROGRESS = 1;
	protected static final int HIDE_PROGRESS = 2;
	
	protected ProgressDialog progressDialog;
	
		@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_welcome);
	
	English = (Button) findViewById(R.id.Eng);
	Tamil = (Button) findViewById(R.id.tam);
	
	English.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	
        	// startActivity returns at once, and both messages are handled on the main looper
        	// after onClick returns, in the order sent, so the dialog is shown and dismissed in
        	// the same pass.
        	mHandler.sendEmptyMessage(SHOW_PROGRESS);
            Intent i = new Intent(Activity_Welcome.this, Activity_Home.class);
            startActivity(i);
            mHandler.sendEmptyMessage(HIDE_PROGRESS);
}
});
	
	Tamil.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			
			mHandler.sendEmptyMessage(SHOW_PROGRESS);
		Intent i = new Intent(Activity_Welcome.this, Activity_sample.class);
		startActivity(i);
		mHandler.sendEmptyMessage(HIDE_PROGRESS);
		}
	});

	}
	
	/**
	 * No-argument Handler built with the activity on the main thread, so it runs on the main
	 * looper; each case removes queued duplicates of its own code.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {

			case CHECK_INTERNET:

				Abstracter.makeToast(Activity_Welcome.this,
						"No internet connection");
				mHandler.removeMessages(CHECK_INTERNET);

				break;
			case SHOW_PROGRESS:

				// The dialog is created on the first SHOW_PROGRESS and reused by later clicks.
				if (progressDialog == null) {
					progressDialog = Abstracter
							.createProgressDialog(Activity_Welcome.this);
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

}
