/*
 * Two login states, online and offline, that the tests compare against.
 */
package com.lenovo.lsf.lenovoid;

public enum LOGIN_STATUS {
	ONLINE, OFFLINE
}
