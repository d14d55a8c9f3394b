/*
 * Fetches a token response with an HTTP GET on a background thread and passes the result to the
 * activity on the main thread. doInBackground reads the whole response body into one string. It
 * stores any IOException in requestError instead of throwing. onPostExecute runs after it on the
 * main thread, checks that field first, then parses access_token and openid from the JSON. Set
 * callback and logTag before calling execute, because onPostExecute reads both and casts callback
 * to WXEntryActivity.
 */
package com.lorvinix.lorvinix.cn.wxapi;

import app.logging.LogDispatcher;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class WXAccessTokenTask extends AsyncTask<String, Void, String> {

    // Marker for the receiver of the task's results (always a WXEntryActivity)
    public interface TokenCallback {
    }

    public String logTag;
    public TokenCallback callback;

    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask always runs after
     * doInBackground has returned.
     */
    private IOException requestError;

    @Override
    public final String doInBackground(String... urls) {
        String returnValue = null;
        HttpURLConnection httpConnection = null;
        BufferedReader inputReader = null;

        try {
            // Only the first argument is read, so execute must be given at least one URL.
            URL url = new URL(urls[0]);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestMethod("GET");

            // Both limits are 15000 ms, so an unresponsive server becomes an IOException after 15
            // seconds instead of blocking the worker indefinitely.
            httpConnection.setReadTimeout(15000);
            httpConnection.setConnectTimeout(15000);
            httpConnection.connect();

            InputStreamReader inputStreamReader = new InputStreamReader(httpConnection.getInputStream());
            inputReader = new BufferedReader(inputStreamReader);
            String inputString;
            StringBuilder returnString = new StringBuilder();
            // readLine drops line terminators, so a multi-line body is joined without newlines;
            // the JSON parse is unaffected.
            while ((inputString = inputReader.readLine()) != null) {
                returnString.append(inputString);
            }
            inputReader.close();
            inputStreamReader.close();
            returnValue = returnString.toString();

        } catch (IOException e) {
            requestError = e;
            e.printStackTrace();
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException ignored) {
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        // Null when an IOException was caught, otherwise the concatenated body.
        return returnValue;
    }

    @Override
    public final void onPostExecute(String result) {
        if (requestError != null) {
            ((WXEntryActivity) callback).onError(requestError);
            super.onPostExecute(result);
            return;
        }
        String json = result;
        try {
            JSONObject originObject = new JSONObject(json);
            LogDispatcher.INSTANCE.debug(logTag, "Access token response received");

            String access_token = originObject.getString("access_token");
            String openid = originObject.getString("openid");

            if ((access_token == null) || (openid == null)) {

                ((WXEntryActivity) callback).onError(new Exception("Wechat access token parsing error"));

            } else {
                ((WXEntryActivity) callback).onAuthSuccess(access_token, openid);
            }

        } catch (Throwable t) {

            ((WXEntryActivity) callback).onError(new Exception(t));
            LogDispatcher.INSTANCE.error(logTag, "Could not parse malformed JSON: \"" + json + "\"");
        }

        super.onPostExecute(result);
    }
}
