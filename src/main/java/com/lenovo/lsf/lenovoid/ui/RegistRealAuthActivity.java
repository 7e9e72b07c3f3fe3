/*
 * Shows a real-name page that reuses the login page's form builder for a name and an ID number. It
 * posts them with the intent's "st" and "realm" to /realauth/regist off the main thread. The
 * answer's JSON text reaches the static callback through PsLoginCommonActivity.finishWith, which
 * closes the page on success and otherwise toasts the error.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

import org.json.JSONObject;

/** The real-name page: name and ID number sent to the server with the user's ST. */
public class RegistRealAuthActivity extends Activity {
	private static OnAuthenListener callback;

	private EditText name;
	private EditText idno;

	public static void setCallback(OnAuthenListener listener) {
		callback = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = PsLoginCommonActivity.field(this, "Real name");
		idno = PsLoginCommonActivity.field(this, "ID number");
		PsLoginCommonActivity.setForm(this, "Submit", v -> submit(), name, idno);
	}

	private void submit() {
		final String realName = name.getText().toString();
		final String number = idno.getText().toString();
		if (realName.isEmpty() || number.isEmpty()) {
			Toast.makeText(this, "Enter the name and the ID number", Toast.LENGTH_SHORT).show();
			return;
		}
		final String st = getIntent().getStringExtra("st");
		final String realm = getIntent().getStringExtra("realm");
		NetworkUtil.runAsync(() -> {
			// A null answer stays null, so runAsync reports a failure with the error code that
			// post stored.
			JSONObject answer = NetworkUtil.post("/realauth/regist", "st", st, "realm", realm, "name", realName, "idno", number);
			return answer == null ? null : answer.toString();
		}, (ret, data) -> PsLoginCommonActivity.finishWith(this, callback, ret, data));
	}

	/** Back reports a cancel and closes the page, unless the real-name check is forced. */
	@Override
	public void onBackPressed() {
		// With "force" true, back does nothing: there is no callback and the page stays open.
		if (!getIntent().getBooleanExtra("force", false)) {
			if (callback != null) {
				callback.onFinished(false, "cancel");
			}
			finish();
		}
	}
}
