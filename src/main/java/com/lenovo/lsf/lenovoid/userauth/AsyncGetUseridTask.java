package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;
import android.os.AsyncTask;

/** Gets the user id for the manager's popRealAuth_st, then asks its handler to check the real-name record. */
class AsyncGetUseridTask extends AsyncTask<Void, Void, String> {
	private final UserAuthManager manager;
	private final Context context;
	private final String realmid;

	AsyncGetUseridTask(UserAuthManager manager, Context context, String realmid) {
		this.manager = manager;
		this.context = context;
		this.realmid = realmid;
	}

	@Override
	protected String doInBackground(Void... params) {
		return manager.getUserId(context, manager.popRealAuth_st, realmid);
	}

	@Override
	protected void onPostExecute(String userId) {
		manager.popRealAuth_userId = userId;
		manager.newHandler.sendEmptyMessage(UserAuthManager.MESSAGE_SHOW_GETUSERID);
	}
}
