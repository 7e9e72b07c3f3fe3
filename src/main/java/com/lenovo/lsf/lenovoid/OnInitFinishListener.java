/*
 * Callback interface with a single no-argument hook for finished initialization.
 */
package com.lenovo.lsf.lenovoid;

public interface OnInitFinishListener {
	void onInitFinish();
}
