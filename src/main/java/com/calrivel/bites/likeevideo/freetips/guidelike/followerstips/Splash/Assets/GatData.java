/*
 * Sends a blocking GET request to the URL in strURL and reports the outcome through
 * ResultCallBack. An HTTP 200 reply goes to onSuccess with the body. Any other status goes to
 * onFailure with the error stream's text. An exception also goes to onFailure, with the last
 * status code, which is still 0 if none was received. readStream turns a stream into a String and
 * is used for both bodies.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GatData {
    /**
     * Applies only to establishing the connection; no read timeout is set, so reading the response
     * can wait indefinitely.
     */
    public static final int CONNECTION_TIME_OUT = 20000; // millisecond
    /**
     * URL of GAS Web App
     */
    public static String strURL = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";
    public interface ResultCallBack {
        void onSuccess(int resultCode, String response);
        void onFailure(int resultCode, String response);
    }

    /**
     * Runs synchronously on the calling thread, and the callback fires on that same thread before
     * this method returns.
     */
    public static void callGet( ResultCallBack callBack) {
        HttpURLConnection http = null;
        int resultCode = 0;
        // GETメソッドでリクエスト
        try {
            URL url = new URL(strURL);
            Log.i("GatData", "callGet: "+url);
            http = (HttpURLConnection) url.openConnection();
            http.setConnectTimeout(CONNECTION_TIME_OUT);
            // Disables caching so every call fetches a fresh response.
            http.setUseCaches(false);
            http.setRequestMethod("GET");
            // 接続
            resultCode = http.getResponseCode();
            if(resultCode == HttpURLConnection.HTTP_OK) {
                String response = readStream(http.getInputStream());
                http.disconnect();
                callBack.onSuccess(resultCode, response);
            } else {
                String response = readStream(http.getErrorStream());
                http.disconnect();
                callBack.onFailure(resultCode, response);
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            callBack.onFailure( resultCode, readStream(http.getErrorStream()) );
            http.disconnect();
        }
    }

    /**
     * Reads the stream one char at a time until -1 and returns the text. A null stream yields an
     * empty string.
     */
    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            if (is != null) {
                reader = new BufferedReader(new InputStreamReader(is));
                int ch;
                while ((ch = reader.read()) != -1) {
                    sb.append((char) ch);
                }
            }
        } catch ( IOException e ) {
            e.printStackTrace();
            // A read failure discards any partial text and returns the exception's message and
            // cause instead, so callers receive this text rather than an exception.
            sb = new StringBuilder();
            sb.append("Message = "). append(e.getMessage());
            sb.append("Cause = "). append(e.getCause());
        } finally {
            try {
                // Both the reader and the stream are closed only when a reader was created; a
                // close failure also replaces the result with the error text.
                if (reader != null) {
                    reader.close();
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                sb = new StringBuilder();
                sb.append("Message = "). append(e.getMessage());
                sb.append("Cause = "). append(e.getCause());
            }
        }
        return sb.toString();
    }

}
