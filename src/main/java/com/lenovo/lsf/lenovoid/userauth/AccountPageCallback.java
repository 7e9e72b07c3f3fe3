package com.lenovo.lsf.lenovoid.userauth;

import android.app.Activity;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

/** Hands the login page's result to the caller of showAccountPage. */
public class AccountPageCallback implements OnAuthenListener {
	private final OnAuthenListener callback;

	public AccountPageCallback(UserAuthManager manager, OnAuthenListener callback, Activity activity, String realmid) {
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		callback.onFinished(ret, data);
	}
}
