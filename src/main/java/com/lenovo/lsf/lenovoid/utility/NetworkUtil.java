/*
 * Provides a connectivity check, a blocking form POST to the configured server, and runAsync. The
 * POST returns its JSON answer or records the failure in ErrorManager. runAsync runs a blocking
 * call on an AsyncTask and passes the String result through ErrorManager.report, so a failure
 * arrives as a false callback with the stored error code.
 */
package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Supplier;

public class NetworkUtil {
	public static boolean hasNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * POSTs the name/value pairs as form fields to the sign-in server's path. Returns the answer,
	 * or null after putting the failure into ErrorManager.
	 */
	public static JSONObject post(String path, String... fields) {
		try {
			StringBuilder body = new StringBuilder();
			// Fields alternate name and value: ("tgt","T","realm","r") becomes "tgt=T&realm=r". An
			// odd count or a null value throws, and the request ends as "network_error".
			for (int i = 0; i < fields.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			// A null server URL gives text that starts with "null", which is not a valid URL and
			// is recorded as "network_error".
			HttpURLConnection conn = (HttpURLConnection) new URL(ConfigManager.getInstance().getServerUrl() + path).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
			try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
				// The "\A" delimiter makes next() return the whole body as one token.
				JSONObject answer = new JSONObject(in.useDelimiter("\\A").next());
				if (!answer.has("error")) {
					return answer;
				}
				// An answer with an "error" field counts as a failure: its code and message go to
				// ErrorManager and null is returned.
				ErrorManager.getInstance().setError(answer.getString("error"), answer.optString("message"));
			}
		} catch (Exception e) {
			ErrorManager.getInstance().setError("network_error", e.toString());
		}
		return null;
	}

	/** Runs a server call off the main thread and hands its result to the callback on the main thread. */
	public static void runAsync(final Supplier<String> call, final OnAuthenListener callback) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return call.get();
			}

			@Override
			protected void onPostExecute(String result) {
				ErrorManager.report(callback, result);
			}
		}.execute();
	}
}
