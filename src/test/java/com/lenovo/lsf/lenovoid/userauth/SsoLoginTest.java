/*
 * Checks how the auth manager follows an account held in Android's AccountManager, which
 * Robolectric shadows here: status, user name and service ticket all come from an account of the
 * configured type, and quick login hands the ticket over through the logging-in page. Before each
 * test, init registers that account type and initialises the manager, so accounts the tests add
 * later are seen. Each test adds the account and its token, calls the manager, then calls idle()
 * before asserting on anything delivered later.
 */
package com.lenovo.lsf.lenovoid.userauth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.ui.StartLoginingGameActivity;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAccountManager;

/** Single sign-on: Robolectric's AccountManager plays the account app. */
public class SsoLoginTest extends AuthTestBase {
	/**
	 * Tests add this account only when they need the account app logged in, which lets the status
	 * test first see OFFLINE.
	 */
	private final Account account = new Account("alice", ConfigManager.ACCOUNT_TYPE);
	private ShadowAccountManager accounts;

	@Before
	public void init() {
		accounts = shadowOf(AccountManager.get(app));
		accounts.addAuthenticator(ConfigManager.ACCOUNT_TYPE);
		// A null callback means nothing runs when init finishes.
		manager.init(host, "client", null);
	}

	/** getStDataByQuickLogin with the account app: the logging-in page gets the token. */
	private StartLoginingGameActivity quickLogin(Result result) {
		accounts.addAccount(account);
		AccountManager.get(app).setAuthToken(account, REALM, "ST-from-apk");
		// The third argument is false, which the page's intent carries as forcefetch false.
		manager.getStDataByQuickLogin(host, REALM, false, result, null);
		StartLoginingGameActivity page = started(StartLoginingGameActivity.class);
		idle();
		// Once idle() has let it run, the page has handed the token to the result and closed
		// itself.
		assertTrue(page.isFinishing());
		return page;
	}

	@Test
	public void statusNameAndApkLoggedFollowTheAccount() {
		assertEquals(LOGIN_STATUS.OFFLINE, manager.getStatus(host));
		assertFalse(manager.isApkLogged());
		accounts.addAccount(account);
		assertEquals(LOGIN_STATUS.ONLINE, manager.getStatus(host));
		assertEquals("alice", manager.getUserName(host));
		assertTrue(manager.isApkLogged());
	}

	@Test
	public void userIdComesFromTheServerForTheSt() {
		String st = NormalSingleUserAuth.login(app, "alice", "secret", REALM);
		assertEquals("10001", manager.getUserId(host, st, REALM));
	}

	@Test
	public void stIsTheAccountsToken() {
		accounts.addAccount(account);
		AccountManager.get(app).setAuthToken(account, REALM, "ST-from-apk");
		// With no result object the token is returned directly. With one, the call returns null
		// and the token arrives in the result after idle(). With true as the third argument the
		// call returns null.
		assertEquals("ST-from-apk", manager.getStData(host, REALM, false, null, null));
		Result result = new Result();
		assertNull(manager.getStData(host, REALM, false, result, null));
		idle();
		assertEquals("ST-from-apk", result.data);

		assertNull(manager.getStData(host, REALM, true, null, null));
	}

	@Test
	public void quickLoginOpensTheLoggingInPage() {
		Result result = new Result();
		Intent intent = quickLogin(result).getIntent();
		assertEquals(REALM, intent.getStringExtra("rid"));
		assertEquals("alice", intent.getStringExtra("username"));
		assertFalse(intent.getBooleanExtra("forcefetch", true));
		assertEquals(5, intent.getIntExtra("startgametype", 0));
		assertEquals("ST-from-apk", result.data);
	}

	@Test
	public void logoutClearsTheNameOfAnApkLoginOnly() {
		// After a quick login through the account app, the logout broadcast clears the stored name
		// to "". After a login on the account page it keeps "alice".
		quickLogin(new Result());
		Intent logout = new Intent("android.intent.action.LENOVOUSER_STATUS").putExtra("status", "1");
		app.sendBroadcast(logout);
		idle();
		assertEquals("", NormalSingleUserAuth.getUserName(app));

		manager.showAccountPage(host, REALM, new Result());
		fill(started(PsLoginCommonActivity.class), "alice", "secret");
		app.sendBroadcast(logout);
		idle();
		assertEquals("alice", NormalSingleUserAuth.getUserName(app));
	}
}
