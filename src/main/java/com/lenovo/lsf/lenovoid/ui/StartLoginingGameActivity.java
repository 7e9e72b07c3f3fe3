/*
 * Shows a logging-in page with the account name from the intent while SsoAuthHelper fetches the
 * realm's auth token. It then reports the result to the static callback and closes.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.data.DataCache;
import com.lenovo.lsf.lenovoid.userauth.SsoAuthHelper;

/** The "logging in" page: shows the account's name while the account app hands over the ST. */
public class StartLoginingGameActivity extends Activity {
	private static OnAuthenListener callback;

	public static void setCallback(OnAuthenListener listener) {
		callback = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String username = getIntent().getStringExtra("username");
		TextView text = new TextView(this);
		text.setText("Logging in as " + username);
		setContentView(text);
		// Because a callback is given, getStData returns null at once and delivers the ST later on
		// the main thread.
		SsoAuthHelper.getStData(this, getIntent().getStringExtra("rid"), getIntent().getBooleanExtra("forcefetch", false), (ret, data) -> {
			if (ret) {
				// The name and its source are cached only on success; the callback and finish run
				// in both cases.
				DataCache.getInstance().putString(this, "login_in_new_username", username);
				DataCache.getInstance().putString(this, "login_in_username_from", "login_in_username_from_apk");
			}
			if (callback != null) {
				callback.onFinished(ret, data);
			}
			finish();
		}, new Bundle());
	}
}
