package com.lenovo.lsf.lenovoid.userauth;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

import org.json.JSONObject;

/** The server's real-name record of a user id, as JSON text to the manager's mrequestCallback. */
class RequestRealAuthTask extends AsyncTask<String, Void, JSONObject> {
	final UserAuthManager manager;

	RequestRealAuthTask(UserAuthManager manager) {
		this.manager = manager;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return NetworkUtil.post("/realauth/info", "userid", params[0]);
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		ErrorManager.report(manager.mrequestCallback, answer == null ? null : answer.toString());
	}
}
