package com.lenovo.lsf.lenovoid.userauth;

import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

import org.json.JSONObject;

/** The real-name state of a user id checked with its ST, as JSON text to the manager's mcheckCallback. */
class CheckRealAuthTask extends RequestRealAuthTask {
	CheckRealAuthTask(UserAuthManager manager) {
		super(manager);
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return NetworkUtil.post("/realauth/check", "userid", params[0], "st", params[1]);
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		ErrorManager.report(manager.mcheckCallback, answer == null ? null : answer.toString());
	}
}
