/*
 * Turns the manager's two message codes into calls on the manager, using the popRealAuth_ values
 * stored there.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UserAuthHandler extends Handler {
	private final UserAuthManager manager;

	UserAuthHandler(UserAuthManager manager) {
		// Tied to the main looper, so senders on any thread get these calls on the main thread,
		// where pages can be started.
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == UserAuthManager.MESSAGE_SHOW_GETUSERID) {
			manager.ChechShowRealAuth();
		} else if (msg.what == UserAuthManager.MESSAGE_SHOW_REALAUTH) {
			manager.registRealAuth(manager.popRealAuth_context, manager.popRealAuth_st, manager.popRealAuth_realmid, false, manager.popRealAuth_callback);
		}
	}
}
