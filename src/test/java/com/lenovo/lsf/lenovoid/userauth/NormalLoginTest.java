/*
 * Tests sign-in through UserAuthManager and the server without the account app. It covers the
 * login page that getStData opens and the status, name, user id and TGT after a login. It also
 * covers cached and forced STs, the quick login, the account page's filled-in name, and the page's
 * handling of empty fields and a wrong password.
 */
package com.lenovo.lsf.lenovoid.userauth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in without the account app, against the sign-in stand-in. */
public class NormalLoginTest extends AuthTestBase {
	@Before
	public void init() {
		manager.init(host, "client", null);
	}

	/** getStData with a callback while signed out: the login page opens and the callback gets the ST. */
	private String login() {
		Result result = new Result();
		// With a callback, the call returns null and opens the login page instead.
		assertNull(manager.getStData(host, REALM, false, result, null));
		fill(started(PsLoginCommonActivity.class), "alice", "secret");
		assertTrue(result.ret);
		return result.data;
	}

	@Test
	public void statusNameIdAndTgtFollowTheLogin() {
		assertEquals(LOGIN_STATUS.OFFLINE, manager.getStatus(host));
		String st = login();
		assertTrue(st.startsWith("ST-"));
		assertEquals(LOGIN_STATUS.ONLINE, manager.getStatus(host));
		assertEquals("alice", manager.getUserName(host));
		assertEquals("10001", manager.getUserId(host, st, REALM));
		assertTrue(manager.getTgtData(host).startsWith("TGT-"));
	}

	@Test
	public void getStDataWithoutCallbackUsesTheRealmsTicket() {
		assertNull(manager.getStData(host, REALM, false, null, null));
		// Without a callback no page opens, and the failure code is read back through
		// getLastError.
		assertEquals("not_logged_in", manager.getLastError(host));

		String st = login();
		// A second call returns the cached ST, while forcefetch gives a different one that still
		// resolves to alice's id.
		assertEquals(st, manager.getStData(host, REALM, false, null, null));
		String fresh = manager.getStData(host, REALM, true, null, null);
		assertNotEquals(st, fresh);
		assertEquals("10001", SsoAuthHelper.getUserId(host, fresh, REALM));
	}

	@Test
	public void quickLoginOpensTheLoginPageOnlyWhenSignedOut() {
		Result result = new Result();
		manager.getStDataByQuickLogin(host, REALM, false, result, null);
		fill(started(PsLoginCommonActivity.class), "alice", "secret");
		assertTrue(result.data.startsWith("ST-"));

		Result again = new Result();
		// Once signed in, the quick login delivers the same cached ST without opening any page.
		manager.getStDataByQuickLogin(host, REALM, false, again, null);
		idle();
		assertEquals(result.data, again.data);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void accountPageIsFilledWithTheCachedNameAndReportsTheSt() {
		login();
		Result result = new Result();
		manager.showAccountPage(host, REALM, result);
		PsLoginCommonActivity page = started(PsLoginCommonActivity.class);
		// The intent's "username" extra carries the name cached by the earlier login.
		assertEquals("alice", page.getIntent().getStringExtra("username"));
		fill(page, "alice", "secret");
		assertEquals(manager.getStData(host, REALM, false, null, null), result.data);
	}

	@Test
	public void loginPageStaysOnAnEmptyFieldOrAWrongPassword() {
		manager.showAccountPage(host, REALM, new Result());
		PsLoginCommonActivity page = started(PsLoginCommonActivity.class);
		// The page catches the empty password before any request is made.
		fill(page, "alice", "");
		assertEquals("Enter the name and the password", ShadowToast.getTextOfLatestToast());

		fill(page, "alice", "wrong");
		// A wrong password leaves the page open and puts the server's code and message into the
		// error state and a toast.
		assertFalse(page.isFinishing());
		assertEquals("wrong_password", manager.getLastError(host));
		assertEquals("Wrong password", manager.getLastErrorString(host));
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
	}
}
