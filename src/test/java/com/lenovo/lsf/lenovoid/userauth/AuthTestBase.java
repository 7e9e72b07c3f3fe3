/*
 * Sets up the Robolectric tests. Each test starts a SignInServer with two accounts, puts its URL
 * into the app's "lenovoid_server_url" meta-data, and makes AsyncTasks run inline. The helpers
 * open the last started activity, type into a page's form, press its button, and drain the main
 * looper so posted results arrive. Result records the last callback.
 */
package com.lenovo.lsf.lenovoid.userauth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import signin.SignInServer;

/** Starts the sign-in stand-in with two accounts and points the setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AuthTestBase {
	static final String REALM = "game.realm";

	Application app;
	SignInServer server;
	UserAuthManager manager;
	Activity host;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Each string gives a name, a password and a user id, as the tests' id checks show:
		// alice's id is 10001.
		server = new SignInServer(0, "alice:secret:10001", "bob:hunter2:USS20002");
		Bundle meta = new Bundle();
		meta.putString("lenovoid_server_url", server.getUrl());
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		// doInBackground then runs on the calling thread, but onPostExecute is still posted to the
		// main looper, so tests call idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		manager = UserAuthManager.getInstance();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		UserAuthManager.getInstance().clean(app);
		server.stop();
	}

	/** Builds the activity that the last startActivity asked for. */
	<T extends Activity> T started(Class<T> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Types the values into the page's fields and presses its button. */
	static void fill(Activity page, String... values) {
		// The form is the first child of the content view. The fields come first and the button
		// sits at index values.length, so values must cover every field.
		ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < values.length; i++) {
			((TextView) form.getChildAt(i)).setText(values[i]);
		}
		form.getChildAt(values.length).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static class Result implements OnAuthenListener {
		/**
		 * Boxed, so null means the callback has not run yet.
		 */
		Boolean ret;
		String data;

		@Override
		public void onFinished(boolean ret, String data) {
			this.ret = ret;
			this.data = data;
		}
	}
}
