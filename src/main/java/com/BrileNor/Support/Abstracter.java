/*
 * Static helpers shared by screens: network checks, a loading dialog, styled toasts, an alert box,
 * cancelling a fetch and hiding the keyboard. They hold no state apart from the values at the top,
 * so the methods can be called in any order. The dialog and toast helpers need the UI thread,
 * while isConnectedToServer opens a connection and so belongs off it.
 */
package com.BrileNor.Support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.BrileNor.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Abstracter {
    public static final String baseURL = "http://api-host.example/api/webservice_kar.php?";
    public static final String checkINTERNET = "No internet connection";
    public static final String loadFAILED = "Could not load the palan";
    public static int httpSuccess = 200;

    public static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; a network that is still connecting
        // counts as connected, so true does not promise a usable link yet.
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static ProgressDialog createProgressDialog(Context mContext) {
        // The dialog is shown before it is returned and cannot be cancelled by the user, so the
        // caller must dismiss it, for example through stopFetch.
        ProgressDialog pd = new ProgressDialog(mContext, R.style.Loading);
        pd.setCancelable(false);
        pd.setMessage("Loading...");
        pd.show();
        return pd;
    }

    @SuppressLint({"makeToast", "ShowToast"})
    public static void makeToast(Context context, String string) {
        // makeText supplies a default view, which is then replaced by a TextView with the system
        // toast frame and blue 20sp text; setView decides what the user sees.
        Toast toast = Toast.makeText(context, string, 1000);
        View view = toast.getView();
        view.setPadding(25, 5, 25, 5);
        TextView tv = new TextView(context);
        tv.setBackgroundResource(android.R.drawable.toast_frame);
        tv.setTextColor(Color.parseColor("#47b3fc"));
        tv.setText(string);
        tv.setTextSize(20.0f);
        toast.setView(tv);
        toast.show();
    }

    @SuppressLint({"makeToast", "ShowToast"})
    public static void makeToastlong(Context context, String string) {
        // Styled the same way as makeToast; only the duration differs, Toast.LENGTH_LONG.
        Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
        View view = toast.getView();
        view.setPadding(25, 5, 25, 5);
        TextView tv = new TextView(context);
        tv.setBackgroundResource(android.R.drawable.toast_frame);
        tv.setTextColor(Color.parseColor("#47b3fc"));
        tv.setText(string);
        tv.setTextSize(20.0f);
        toast.setView(tv);
        toast.show();
    }

    public static void dialogAlert(Context con, String mMessage) {
        final AlertDialog alertDialog = new AlertDialog.Builder(con).create();
        alertDialog.setTitle("   BlinkBee");
        alertDialog.setMessage(mMessage);
        // The OK button only dismisses the dialog, and no callback is passed in, so callers cannot
        // act on the press.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setIcon(R.drawable.ic_launcher);
        alertDialog.show();
    }

    /**
     * Returns true if a connection to url opens within timeout milliseconds; any exception, a
     * malformed url included, gives false. No response is read, so the server's status code does
     * not change the result.
     */
    public static boolean isConnectedToServer(String url, int timeout) {
        try {
            URL myUrl = new URL(url);
            URLConnection connection = myUrl.openConnection();
            connection.setConnectTimeout(timeout);
            connection.connect();
            // Connections of other kinds are left as they are.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Ends a screen's fetch and its progress dialog when the screen is destroyed. */
    public static void stopFetch(AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        if (task != null) {
            // With true the running background work may be interrupted, and AsyncTask then calls
            // onCancelled instead of onPostExecute.
            task.cancel(true);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static void keySoft(Activity con) {
        InputMethodManager inputManager = (InputMethodManager) con
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = con.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (focused == null) {
            return;
        }
        // A keyboard the user opened explicitly stays up.
        inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
