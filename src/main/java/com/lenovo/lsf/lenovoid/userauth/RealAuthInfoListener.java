package com.lenovo.lsf.lenovoid.userauth;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks for the real-name page when the user has no real-name record. */
class RealAuthInfoListener implements OnAuthenListener {
	private final UserAuthManager manager;

	RealAuthInfoListener(UserAuthManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		try {
			if (ret && !new JSONObject(data).getBoolean("verified")) {
				manager.newHandler.sendEmptyMessage(UserAuthManager.MESSAGE_SHOW_REALAUTH);
			}
		} catch (JSONException e) {
			// not an answer of the server: nothing to show
		}
	}
}
