package com.lenovo.lsf.lenovoid.utility;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

/** Keeps the code and message of the last failure. */
public class ErrorManager {
	private static final ErrorManager instance = new ErrorManager();

	private String errorCode;
	private String errorMessage;

	public static ErrorManager getInstance() {
		return instance;
	}

	public synchronized void setError(String code, String message) {
		errorCode = code;
		errorMessage = message;
	}

	public synchronized String getErrorCode() {
		return errorCode;
	}

	public synchronized String getErrorMessage() {
		return errorMessage;
	}

	/** Hands data to the callback, or the last error code when data is null. */
	public static void report(OnAuthenListener callback, String data) {
		callback.onFinished(data != null, data != null ? data : instance.getErrorCode());
	}
}
