package com.lenovo.lsf.lenovoid.userauth;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;

import org.junit.Test;

/**
 * A host app signing its user in: mvn -q test -Dtest=Example. AuthTestBase starts the sign-in
 * stand-in with two accounts and sets lenovoid_server_url to it.
 */
public class Example extends AuthTestBase {
	@Test
	public void signIn() {
		manager.init(host, "example-client", null);
		Result result = new Result();
		manager.getStData(host, REALM, false, result, null);
		// the login page opens; the user types the name and the password and presses the button
		fill(started(PsLoginCommonActivity.class), "alice", "secret");

		System.out.println("ST: " + result.data);
		System.out.println("user name: " + manager.getUserName(host));
		System.out.println("status: " + manager.getStatus(host));
		System.out.println("user id: " + manager.getUserId(host, result.data, REALM));
	}
}
