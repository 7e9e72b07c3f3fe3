/*
 * Builds the login page in code as two fields above a button in one column, and shares field,
 * setForm and finishWith with the real-name page. A press checks both fields, then runs
 * NormalSingleUserAuth.login off the main thread with the intent's "rid" and hands the result to
 * finishWith. The static callback must be set before the page starts, because the page reads it
 * only when a login finishes.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.userauth.NormalSingleUserAuth;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

/** The login page: name, password and a login button; a login reports the realm's ST. */
public class PsLoginCommonActivity extends Activity {
	/**
	 * Static, so every instance shares it until it is replaced; a new setCallback also redirects
	 * pages that are already open.
	 */
	private static OnAuthenListener callback;

	private EditText name;
	private EditText password;

	public static void setCallback(OnAuthenListener listener) {
		callback = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = field(this, "Name");
		name.setText(getIntent().getStringExtra("username"));
		password = field(this, "Password");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		setForm(this, "Log in", v -> login(), name, password);
	}

	private void login() {
		final String user = name.getText().toString();
		final String pass = password.getText().toString();
		// Empty fields stop here with a toast, before any network call or callback.
		if (user.isEmpty() || pass.isEmpty()) {
			Toast.makeText(this, "Enter the name and the password", Toast.LENGTH_SHORT).show();
			return;
		}
		final String rid = getIntent().getStringExtra("rid");
		// On failure login returns null, so ErrorManager.report calls finishWith with false and
		// the error code, and finishWith toasts the stored message.
		NetworkUtil.runAsync(() -> NormalSingleUserAuth.login(this, user, pass, rid), (ret, data) -> finishWith(this, callback, ret, data));
	}

	static EditText field(Activity activity, String hint) {
		EditText field = new EditText(activity);
		field.setHint(hint);
		return field;
	}

	/** Shows the fields above a button in one column. */
	static void setForm(Activity activity, String button, View.OnClickListener onClick, View... fields) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (View field : fields) {
			layout.addView(field);
		}
		Button submit = new Button(activity);
		submit.setText(button);
		submit.setOnClickListener(onClick);
		layout.addView(submit);
		activity.setContentView(layout);
	}

	/** A success goes to the callback and closes the page; a failure shows the error and stays. */
	static void finishWith(Activity activity, OnAuthenListener callback, boolean ret, String data) {
		// On failure the page stays open so the user can retry, and the callback is not told.
		if (!ret) {
			Toast.makeText(activity, ErrorManager.getInstance().getErrorMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		if (callback != null) {
			callback.onFinished(true, data);
		}
		activity.finish();
	}
}
