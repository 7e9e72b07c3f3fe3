/*
 * Callback interface with a single no-argument hook for finished logout.
 */
package com.lenovo.lsf.lenovoid;

public interface OnLogoutFinishListener {
	void onLogoutFinish();
}
