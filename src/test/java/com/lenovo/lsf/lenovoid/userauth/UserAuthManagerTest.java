/*
 * Exercises the auth manager's lifecycle and bookkeeping: init happening once until clean, the
 * logout broadcast it listens for, the logout listener, and the per-user count of recent login
 * failures. The failure tests backdate the stored times in SharedPreferences directly, so the
 * ten-minute window can be crossed without waiting.
 */
package com.lenovo.lsf.lenovoid.userauth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lenovo.lsf.lenovoid.data.DataCache;
import com.lenovo.lsf.lenovoid.userauth.method.LoginMethodHelper;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;

import org.junit.Test;

public class UserAuthManagerTest extends AuthTestBase {
	/**
	 * A status of "1" on this action is what the tests send as a logout.
	 */
	private final Intent logout = new Intent("android.intent.action.LENOVOUSER_STATUS").putExtra("status", "1");

	@Test
	public void initRunsOnceUntilClean() {
		int[] finished = {0};
		// The second init before clean is ignored: its callback never runs, only one receiver is
		// registered and the client id stays client-1.
		manager.init(host, "client-1", () -> finished[0]++);
		manager.init(host, "client-2", () -> finished[0]++);
		assertEquals(1, finished[0]);
		assertEquals(1, shadowOf(app).getReceiversForIntent(logout).size());
		// init also points ConfigManager at the test server from the base class.
		assertEquals(server.getUrl(), ConfigManager.getInstance().getServerUrl());
		assertEquals("client-1", LoginMethodHelper.getInstance().getClientId());

		// clean unregisters the receiver and lets a later init run again, including its callback
		// and the new client id.
		manager.clean(host);
		assertEquals(0, shadowOf(app).getReceiversForIntent(logout).size());
		UserAuthManager.getInstance().init(host, "client-2", () -> finished[0]++);
		assertEquals(2, finished[0]);
		assertEquals("client-2", LoginMethodHelper.getInstance().getClientId());
	}

	@Test
	public void logoutClearsOnlyANameFromTheAccountApp() {
		manager.init(host, "client", null);
		// These keys record where the stored name came from. A name marked as from the SDK
		// survives the broadcast. One marked as from the account app is cleared to "".
		DataCache.getInstance().putString(app, "login_in_new_username", "alice");
		DataCache.getInstance().putString(app, "login_in_username_from", "login_in_username_from_sdk");
		app.sendBroadcast(logout);
		idle();
		assertEquals("alice", manager.getUserName(app));

		DataCache.getInstance().putString(app, "login_in_username_from", "login_in_username_from_apk");
		app.sendBroadcast(logout);
		idle();
		assertEquals("", manager.getUserName(app));
	}

	@Test
	public void onLogoutReachesTheListener() {
		int[] heard = {0};
		manager.setLogoutFinishListener(() -> heard[0]++);
		manager.onLogout();
		assertEquals(1, heard[0]);
	}

	@Test
	public void loginFailuresCountInsideTenMinutesPerUser() {
		// Failures for a user land in time slots startTimeOne to startTimeFive of the preferences
		// file "<userid>_share_preference_for_notice", and getLoginTime gives the count for the
		// last user.
		for (int i = 0; i < 3; i++) {
			manager.addLoginFailTime(app, "10001");
		}
		assertEquals(3, manager.getLoginTime());
		// the first failure ages out of the window
		long old = System.currentTimeMillis() - 11 * 60 * 1000;
		// Backdating slot One by 11 minutes leaves two recent failures, so the fourth call gives 2
		// + 1 = 3. commit writes at once, so the next call reads the old time.
		app.getSharedPreferences("10001_share_preference_for_notice", Context.MODE_PRIVATE).edit().putLong("startTimeOne", old).commit();
		manager.addLoginFailTime(app, "10001");
		assertEquals(3, manager.getLoginTime());

		// Counts are kept per user, so a first failure for another id gives 1.
		manager.addLoginFailTime(app, "20002");
		assertEquals(1, manager.getLoginTime());

		manager.clearLoginFailTime(app, "10001");
		manager.addLoginFailTime(app, "10001");
		assertEquals(1, manager.getLoginTime());

		// a sixth failure long after five earlier ones starts the count again
		for (int i = 0; i < 5; i++) {
			manager.addLoginFailTime(app, "30003");
		}
		SharedPreferences.Editor aged = app.getSharedPreferences("30003_share_preference_for_notice", Context.MODE_PRIVATE).edit();
		for (String slot : new String[] {"One", "Two", "Three", "Four", "Five"}) {
			aged.putLong("startTime" + slot, old);
		}
		aged.commit();
		// All five earlier slots are 11 minutes old, so only the sixth failure counts.
		manager.addLoginFailTime(app, "30003");
		assertEquals(1, manager.getLoginTime());
	}
}
