/*
 * Tests the real-name calls of UserAuthManager. Each test first signs alice in directly with
 * NormalSingleUserAuth.login to get an ST. The tests then check the record lookup, the check that
 * ties a user id to its ST, and the real-name page with its back button. They also check the
 * AsyncGetUserid path, which opens the page only for a user without a record.
 */
package com.lenovo.lsf.lenovoid.userauth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lenovo.lsf.lenovoid.ui.RegistRealAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The real-name checks against the sign-in stand-in. */
public class RealAuthTest extends AuthTestBase {
	private String st;

	@Before
	public void login() {
		manager.init(host, "client", null);
		// A blocking call on the test thread that skips the login page.
		st = NormalSingleUserAuth.login(app, "alice", "secret", REALM);
	}

	private String info(String userId) {
		Result result = new Result();
		manager.requestRealAuthInfo(host, userId, result);
		idle();
		return result.data;
	}

	@Test
	public void infoOfANewAccountIsNotVerified() {
		assertEquals("{\"verified\":false}", info("10001"));
	}

	@Test
	public void checkNeedsTheUsersOwnSt() {
		Result result = new Result();
		manager.checkRealAuthBySDK(host, "10001", st, result);
		idle();
		assertEquals("{\"verified\":false}", result.data);

		// bob's id with alice's ST fails, so the callback gets false and the server's code.
		manager.checkRealAuthBySDK(host, "USS20002", st, result);
		idle();
		assertFalse(result.ret);
		assertEquals("wrong_user", result.data);
	}

	@Test
	public void realNamePageStoresTheRecord() {
		Result result = new Result();
		manager.registRealAuth(host, st, REALM, false, result);
		RegistRealAuthActivity page = started(RegistRealAuthActivity.class);
		assertEquals(REALM, page.getIntent().getStringExtra("realm"));
		fill(page, "Alice Liddell", "");
		assertEquals("Enter the name and the ID number", ShadowToast.getTextOfLatestToast());
		// Still null, because an empty field stops the page before any callback.
		assertNull(result.ret);

		fill(page, "Alice Liddell", "110101199001011234");
		assertTrue(page.isFinishing());
		assertEquals("{\"verified\":true}", result.data);
		assertEquals("{\"verified\":true}", info("10001"));
	}

	@Test
	public void backCancelsUnlessForced() {
		Result result = new Result();
		manager.registRealAuth(host, st, REALM, true, result);
		RegistRealAuthActivity page = started(RegistRealAuthActivity.class);
		page.onBackPressed();
		// Forced, so back left the page open.
		assertFalse(page.isFinishing());

		manager.registRealAuth(host, st, REALM, false, result);
		page = started(RegistRealAuthActivity.class);
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals("cancel", result.data);

		// a context that cannot start the page, with no callback
		manager.registRealAuth(app, st, REALM, false, null);
	}

	@Test
	public void userWithoutRecordGetsTheRealNamePage() {
		Result result = new Result();
		// The id lookup, the record check and the page start arrive through posted results, so
		// idle() drains them first.
		manager.AsyncGetUserid(host, st, REALM, result);
		idle();
		RegistRealAuthActivity page = started(RegistRealAuthActivity.class);
		assertEquals(st, page.getIntent().getStringExtra("st"));
		fill(page, "Alice Liddell", "110101199001011234");
		assertEquals("{\"verified\":true}", result.data);

		// Alice's record is now verified, so a second run opens no page.
		manager.AsyncGetUserid(host, st, REALM, new Result());
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void ussUserGetsNoRealNamePage() {
		String bobSt = NormalSingleUserAuth.login(app, "bob", "hunter2", REALM);
		manager.AsyncGetUserid(host, bobSt, REALM, new Result());
		idle();
		// bob's id was fetched and stored, yet no page opened.
		assertEquals("USS20002", manager.popRealAuth_userId);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
