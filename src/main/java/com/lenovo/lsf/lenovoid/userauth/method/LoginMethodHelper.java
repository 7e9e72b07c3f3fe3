package com.lenovo.lsf.lenovoid.userauth.method;

import android.content.Context;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

public class LoginMethodHelper {
	private static final LoginMethodHelper instance = new LoginMethodHelper();

	private String clientId;
	private OnAuthenListener authListener;

	public static LoginMethodHelper getInstance() {
		return instance;
	}

	public void init(Context context, String clientId) {
		this.clientId = clientId;
	}

	/** The client id that the login sends. */
	public String getClientId() {
		return clientId;
	}

	public void setAuthListener(Context context, OnAuthenListener listener) {
		authListener = listener;
	}

	/** The listener that the quick login's login page reports to. */
	public OnAuthenListener getAuthListener() {
		return authListener;
	}
}
