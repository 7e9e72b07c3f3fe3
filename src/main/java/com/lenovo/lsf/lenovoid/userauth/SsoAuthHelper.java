package com.lenovo.lsf.lenovoid.userauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

import org.json.JSONObject;

/** Single sign-on through the account app, reached with AccountManager. */
public class SsoAuthHelper {
	private static final String TAG = "SsoAuthHelper";

	private static Account getAccount(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType(ConfigManager.ACCOUNT_TYPE);
		return accounts.length > 0 ? accounts[0] : null;
	}

	/** 2 while the account app holds an account, else 1. */
	public static int getStatus(Context context) {
		return getAccount(context) != null ? 2 : 1;
	}

	public static String getUserName(Context context) {
		Account account = getAccount(context);
		return account == null ? null : account.name;
	}

	/**
	 * The account's auth token of type realmid. Without a callback it blocks and returns the ST;
	 * with one, the ST goes to the callback and null is returned.
	 */
	public static String getStData(Context context, String realmid, boolean forcefetch, final OnAuthenListener callback, Bundle extra) {
		Account account = getAccount(context);
		if (account == null) {
			ErrorManager.getInstance().setError("not_logged_in", "The account app holds no account");
			if (callback != null) {
				ErrorManager.report(callback, null);
			}
			return null;
		}
		AccountManager am = AccountManager.get(context);
		if (forcefetch) {
			am.invalidateAuthToken(ConfigManager.ACCOUNT_TYPE, am.peekAuthToken(account, realmid));
		}
		if (callback == null) {
			try {
				return checked(am.blockingGetAuthToken(account, realmid, true));
			} catch (Exception e) {
				LogUtil.d(TAG, e.toString());
				return checked(null);
			}
		}
		am.getAuthToken(account, realmid, extra, true, future -> {
			String st = null;
			try {
				st = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
			} catch (Exception e) {
				LogUtil.d(TAG, e.toString());
			}
			ErrorManager.report(callback, checked(st));
		}, null);
		return null;
	}

	private static String checked(String st) {
		if (st == null) {
			ErrorManager.getInstance().setError("no_ticket", "The account app gave no ticket");
		}
		return st;
	}

	/** The user id that the server holds for the ST; blocks. */
	public static String getUserId(Context context, String st, String realmid) {
		JSONObject answer = NetworkUtil.post("/userid", "st", st, "realm", realmid);
		return answer == null ? null : answer.optString("userid");
	}
}
