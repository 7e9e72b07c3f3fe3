/*
 * Signs in against the server directly and keeps the sign-in state in DataCache. login posts the
 * name, password and client id, stores the returned TGT, user id and name, then fetches a fresh ST
 * for the realm. Each realm's ST is cached under its own key until forcefetch replaces it. The
 * callback variants open PsLoginCommonActivity when no TGT is held, and otherwise run the blocking
 * fetch on a background thread.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.data.DataCache;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.userauth.method.LoginMethodHelper;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

import org.json.JSONObject;

/** Sign-in against the sign-in server when no account app is on the device. */
public class NormalSingleUserAuth {
	private static final String KEY_TGT = "login_in_tgt";
	private static final String KEY_USERID = "login_in_userid";
	/**
	 * Joined with the realm id, for example "login_in_st_game.realm", so each realm keeps its own
	 * ST.
	 */
	private static final String KEY_ST = "login_in_st_";

	/** 2 while a TGT is held, else 1. */
	public static int getStatus(Context context) {
		// Only whether a TGT is cached counts; the TGT is not checked with the server.
		return getTgtData(context) != null ? 2 : 1;
	}

	public static String getUserName(Context context) {
		return DataCache.getInstance().getString(context, "login_in_new_username");
	}

	public static String getUserId(Context context) {
		return DataCache.getInstance().getString(context, KEY_USERID);
	}

	public static String getTgtData(Context context) {
		return DataCache.getInstance().getString(context, KEY_TGT);
	}

	/** The realm's cached ST unless forcefetch, else a new one from the server; blocks. */
	public static String getStData(Context context, String realmid, boolean forcefetch) {
		String tgt = getTgtData(context);
		if (tgt == null) {
			ErrorManager.getInstance().setError("not_logged_in", "No user is signed in");
			return null;
		}
		String st = DataCache.getInstance().getString(context, KEY_ST + realmid);
		// A missing entry or forcefetch asks the server; otherwise the cached ST is returned with
		// no network call.
		if (st == null || forcefetch) {
			JSONObject answer = NetworkUtil.post("/st", "tgt", tgt, "realm", realmid);
			st = answer == null ? null : answer.optString("st");
			// After a failure null is stored, which removes the entry, so the next call asks the
			// server again; the error stays in ErrorManager.
			DataCache.getInstance().putString(context, KEY_ST + realmid, st);
		}
		return st;
	}

	/** The ST to the callback, or the login page when nobody is signed in. */
	public static void getStData(final Context context, final String realmid, final OnAuthenListener callback, final boolean forcefetch) {
		if (getTgtData(context) == null) {
			showLogin(context, realmid, callback);
			return;
		}
		NetworkUtil.runAsync(() -> getStData(context, realmid, forcefetch), callback);
	}

	public static void getStDataEx(Context context, String realmid, OnAuthenListener callback, boolean forcefetch, Bundle extra) {
		if (getTgtData(context) == null) {
			// When signed out, the login page reports to LoginMethodHelper's listener, not to this
			// callback; when signed in, the callback gets the ST.
			showLogin(context, realmid, LoginMethodHelper.getInstance().getAuthListener());
		} else {
			getStData(context, realmid, callback, forcefetch);
		}
	}

	private static void showLogin(Context context, String realmid, OnAuthenListener callback) {
		PsLoginCommonActivity.setCallback(callback);
		Intent intent = new Intent(context, PsLoginCommonActivity.class);
		intent.putExtra("rid", realmid);
		// Fills the name field with the last cached user name, which is null when there is none.
		intent.putExtra("username", getUserName(context));
		context.startActivity(intent);
	}

	/** Signs in on the server, keeps the TGT, id and name, and returns a new ST of the realm; blocks. */
	public static String login(Context context, String name, String password, String realmid) {
		JSONObject answer = NetworkUtil.post("/login", "name", name, "password", password, "client", LoginMethodHelper.getInstance().getClientId());
		if (answer == null) {
			return null;
		}
		DataCache cache = DataCache.getInstance();
		cache.putString(context, KEY_TGT, answer.optString("tgt"));
		cache.putString(context, KEY_USERID, answer.optString("userid"));
		cache.putString(context, "login_in_new_username", answer.optString("name"));
		cache.putString(context, "login_in_username_from", "login_in_username_from_sdk");
		// forcefetch true replaces any ST that was cached for this realm before this login.
		return getStData(context, realmid, true);
	}
}
