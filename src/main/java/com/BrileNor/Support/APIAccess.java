/*
 * Fetches the text body of an HTTP GET request through one shared instance. commonjson opens the
 * connection, logs the address and the reply, and passes the input stream to
 * convertStreamToString, which joins it into one string.
 */
package com.BrileNor.Support;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class APIAccess {
    /**
     * Created on the first call to getInstance and returned by every later call.
     */
    private static APIAccess instance;

    public static APIAccess getInstance() {
        if (instance == null) {
            instance = new APIAccess();
        }
        return instance;
    }

    /**
     * Returns the response body, or null on any failure (network, address or an error status).
     */
    public String commonjson(String strAPI) {
        try {
            Log.d("API PATH IS", "API PATH IS : " + strAPI);
            // A malformed address throws here and reaches the catch below, so the caller gets
            // null.
            URL url = new URL(strAPI);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();
            InputStream is = con.getInputStream();
            String body = convertStreamToString(is);
            is.close();
            Log.i("ENTER", "COMMON JSON VALUES : " + body);
            return body;
        } catch (Exception e) {
            Log.d("ENTER", "ERROR catch" + e.getMessage());
            return null;
        }
    }

    // Reads the stream line by line; on a read error returns what was read so far.
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Every line, the last one included, gets a trailing newline, so a body of "a"
                // then "b" comes back as "a\nb\n"; readLine strips any carriage returns.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
            }
        }
        return sb.toString();
    }
}
