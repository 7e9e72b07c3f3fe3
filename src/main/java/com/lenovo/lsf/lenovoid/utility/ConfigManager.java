/*
 * Keeps settings for the whole process in a singleton. init reads the server URL from the host
 * app's meta-data key "lenovoid_server_url" and records whether an authenticator for ACCOUNT_TYPE
 * is installed. clean resets all three fields. NetworkUtil builds every request URL from
 * getServerUrl.
 */
package com.lenovo.lsf.lenovoid.utility;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ConfigManager {
	/** The account type under which the account app keeps the signed-in account. */
	public static final String ACCOUNT_TYPE = "com.lenovo.lsf.account";

	private static final ConfigManager instance = new ConfigManager();

	private Context context;
	private String serverUrl;
	private boolean canSSO;

	public static ConfigManager getInstance() {
		return instance;
	}

	/** Reads the server URL from the host app's meta-data and looks for the account app. */
	public void init(Context context) {
		// Holds the application context, so the singleton does not keep the caller's activity
		// alive.
		this.context = context.getApplicationContext();
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			serverUrl = info.metaData == null ? null : info.metaData.getString("lenovoid_server_url");
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.d("ConfigManager", e.toString());
		}
		for (AuthenticatorDescription authenticator : AccountManager.get(context).getAuthenticatorTypes()) {
			// Becomes true once any registered authenticator matches; a later one in this loop
			// cannot clear it.
			canSSO |= ACCOUNT_TYPE.equals(authenticator.type);
		}
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public boolean isCanSSO() {
		return canSSO;
	}

	/**
	 * Needs init first, because after clean the context is null.
	 */
	public boolean isApkLogged() {
		return AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).length > 0;
	}

	public void clean() {
		context = null;
		serverUrl = null;
		canSSO = false;
	}
}
