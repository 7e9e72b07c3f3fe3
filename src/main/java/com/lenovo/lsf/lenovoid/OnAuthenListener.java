/*
 * Callback for a finished auth step: a success flag plus result text, such as an ST or an error
 * code.
 */
package com.lenovo.lsf.lenovoid;

public interface OnAuthenListener {
	void onFinished(boolean ret, String data);
}
