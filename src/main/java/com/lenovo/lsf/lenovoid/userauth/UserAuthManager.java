/*
 * Serves as the process-wide entry point for account login: a lazily created singleton that routes
 * status, user-name, user-id and ticket requests to SsoAuthHelper or NormalSingleUserAuth
 * depending on ConfigManager.isCanSSO(), and starts login and real-auth activities by handing a
 * callback to the activity's static setter before firing the Intent. init must run first; it sets
 * up the helpers and registers a status broadcast receiver, and clean() undoes this and drops the
 * singleton. Real-auth requests store their context and callbacks in shared fields before starting
 * tasks built with this manager. It also keeps a per-user record of recent login failures in
 * SharedPreferences, holding only failures within ten minutes of the latest one.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.OnInitFinishListener;
import com.lenovo.lsf.lenovoid.OnLogoutFinishListener;
import com.lenovo.lsf.lenovoid.analytics.AnalyticsDataHelper;
import com.lenovo.lsf.lenovoid.data.DataCache;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.ui.RegistRealAuthActivity;
import com.lenovo.lsf.lenovoid.ui.StartLoginingGameActivity;
import com.lenovo.lsf.lenovoid.userauth.method.LoginMethodHelper;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

public class UserAuthManager {
	private static final String TAG = "UserAuthManager";

	private static UserAuthManager instance = null;

	/**
	 * Synchronized on the class, so concurrent first calls create one instance; after clean() sets
	 * instance to null, the next call builds a fresh manager whose init flag is false.
	 */
	public synchronized static UserAuthManager getInstance() {
		if (instance == null) {
			instance = new UserAuthManager();
		}
		return instance;
	}

	/**
	 * Unregisters from the application context, the same context init registered on. Callers still
	 * holding the old reference keep a manager whose init flag is false, and the static failure
	 * count is left as it was.
	 */
	public void clean(Context context) {
		synchronized (UserAuthManager.class) {
			instance = null;
		}
		synchronized (this) {
			init = false;
			if (logoutReceiver != null) {
				context.getApplicationContext().unregisterReceiver(logoutReceiver);
				logoutReceiver = null;
			}
		}
		ConfigManager.getInstance().clean();
	}

	private UserAuthManager() {
	}

	/**
	 * The user id is cleared to null before the task starts, so ChechShowRealAuth sends no request
	 * until a user id has been stored.
	 */
	public void AsyncGetUserid(Context context, String st, String realmid, OnAuthenListener callback) {
		popRealAuth_context = context;
		popRealAuth_realmid = realmid;
		popRealAuth_callback = callback;
		popRealAuth_st = st;
		popRealAuth_userId = null;

		new AsyncGetUseridTask(this, context, popRealAuth_realmid).execute();
	}

	// 非USS开头的用户id才请求实名制信息
	final void ChechShowRealAuth() {
		// Uses the context stored by AsyncGetUserid; a null id, or one starting with USS, sends no
		// request and the listener built here goes unused.
		RealAuthInfoListener listener = new RealAuthInfoListener(this);
		LogUtil.d(TAG, "ChechShowRealAuth requestRealAuthInfo popRealAuth_userId=" + popRealAuth_userId);
		if (popRealAuth_userId != null && !popRealAuth_userId.startsWith("USS")) {
			getInstance().requestRealAuthInfo(popRealAuth_context, popRealAuth_userId, listener);
		}
	}

	static final int MESSAGE_SHOW_REALAUTH = 0;
	static final int MESSAGE_SHOW_GETUSERID = 1;

	/**
	 * Shared by requestRealAuthInfo and checkRealAuthBySDK; whichever of them ran last owns it.
	 */
	Context mContext;
	/**
	 * 获取REALAUTHINFO回调
	 */
	OnAuthenListener mrequestCallback;

	/**
	 * 检测状态
	 */
	OnAuthenListener mcheckCallback;

	/**
	 * All five popRealAuth fields are overwritten by each AsyncGetUserid call and read by
	 * ChechShowRealAuth.
	 */
	String popRealAuth_userId = "";
	String popRealAuth_st = "";
	String popRealAuth_realmid = "";
	Context popRealAuth_context = null;
	OnAuthenListener popRealAuth_callback = null;

	private OnInitFinishListener initFinishListener;

	Handler newHandler = new UserAuthHandler(this);

	public String getLastErrorString(Context context) {
		return ErrorManager.getInstance().getErrorMessage();
	}

	public String getLastError(Context context) {
		return ErrorManager.getInstance().getErrorCode();
	}

	/**
	 * Set by the first init and cleared only by clean(); while it is true, init does nothing.
	 */
	private volatile boolean init = false;
	private LogoutReceiver logoutReceiver = null;

	private void gameCenterDataCollectActivate(Context context) {
	}

	/**
	 * Only the first call after construction or clean() does any work; later calls ignore their
	 * clientId and listener, and that listener is never invoked. The listener runs synchronously
	 * on the calling thread once the helpers are set up and the receiver is registered.
	 */
	public synchronized void init(Context context, String clientId, OnInitFinishListener initFinishListener) {
		if (!init) {
			AnalyticsDataHelper.initAnalyticsTracker(context);
			AnalyticsDataHelper.trackEvent("lenovoid_login", "init");
			LogUtil.d(TAG, "lenovoid init");
			// 数据采集
			AnalyticsDataHelper.trackEventCommon("lenovosdk", "sdk_init");
			init = true;
			this.initFinishListener = initFinishListener;
			ConfigManager.getInstance().init(context);
			LoginMethodHelper.getInstance().init(context, clientId);
			logoutReceiver = new LogoutReceiver();
			IntentFilter intentFilter = new IntentFilter("android.intent.action.LENOVOUSER_STATUS");
			// Registered on the application context so the receiver is not tied to the lifetime of
			// an Activity passed in as context.
			context.getApplicationContext().registerReceiver(logoutReceiver, intentFilter);
			if (this.initFinishListener != null) {
				this.initFinishListener.onInitFinish();
			}
			gameCenterDataCollectActivate(context);
		}
	}

	// 用于检查设备用户是否在ISDK登陆过
	public boolean isApkLogged() {
		return ConfigManager.getInstance().isApkLogged();
	}

	/**
	 * Any helper result other than 2 counts as OFFLINE.
	 */
	public LOGIN_STATUS getStatus(Context context) {
		LogUtil.d(TAG, "getStatus");
		if (ConfigManager.getInstance().isCanSSO()) {
			// 可以SSO
			return (SsoAuthHelper.getStatus(context) == 2 ? LOGIN_STATUS.ONLINE : LOGIN_STATUS.OFFLINE);
		} else {
			// 不能SSO
			return (NormalSingleUserAuth.getStatus(context) == 2 ? LOGIN_STATUS.ONLINE : LOGIN_STATUS.OFFLINE);
		}

	}

	public String getUserName(Context context) {
		LogUtil.d(TAG, "getUserName");
		if (ConfigManager.getInstance().isCanSSO()) {
			// 可以SSO
			return SsoAuthHelper.getUserName(context);
		} else {
			// 不能SSO
			return NormalSingleUserAuth.getUserName(context);
		}
	}

	/**
	 * In the non-SSO branch st and realmid are ignored.
	 */
	public String getUserId(Context context, String st, String realmid) {
		if (ConfigManager.getInstance().isCanSSO()) {
			// 可以SSO
			return SsoAuthHelper.getUserId(context, st, realmid);
		} else {
			// 不能SSO
			return NormalSingleUserAuth.getUserId(context);
		}
	}

	/**
	 * A value is returned only when SSO is unavailable and callback is null. In that case with a
	 * callback, the result goes through the callback and null is returned. In the SSO case the
	 * helper's result is returned as is. The network check only picks the analytics event and
	 * never stops the request.
	 */
	public String getStData(Context context, String realmid, boolean forcefetch, OnAuthenListener callback, Bundle extra) {
		String stData = null;
		LogUtil.i("fastonekey", "--UserAuthManager---getStData----realmid--" + realmid);

		if (NetworkUtil.hasNetwork(context)) {
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st");
		}else{
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st_net_error");
		}

		// Only the SSO helper receives extra, and this ensures it never gets null.
		if (extra == null) {
			extra = new Bundle();
		}

		if (ConfigManager.getInstance().isCanSSO()) {
			// 可以SSO
			stData = SsoAuthHelper.getStData(context, realmid, forcefetch, callback, extra);
		} else {
			// 不能SSO
			if (callback == null) {
				stData = NormalSingleUserAuth.getStData(context, realmid, forcefetch);
			} else {
				NormalSingleUserAuth.getStData(context, realmid, callback, forcefetch);
				LogUtil.d(TAG, "getStData 5 param");
			}
		}

		return stData;
	}

	public String getTgtData(Context context) {
		LogUtil.d(TAG, "getTgtData");
		// Always goes to NormalSingleUserAuth, whatever isCanSSO returns.
		return NormalSingleUserAuth.getTgtData(context);
	}

	/**
	 * 通过调整ISDK快速登陆
	 * 
	 * @param context
	 * @param realmid
	 * @param forcefetch
	 * @param callback
	 * @param extra
	 */
	private void getStDataFromApk(Context context, String realmid, boolean forcefetch, OnAuthenListener callback, Bundle extra) {

		LogUtil.d(TAG, "getStDataFromApk");

		// Set before startActivity so the callback is in place when the activity starts; a second
		// call first replaces it. extra is not forwarded.
		StartLoginingGameActivity.setCallback(callback);

		Intent intent = new Intent(context, StartLoginingGameActivity.class);
		intent.putExtra("rid", realmid);
		intent.putExtra("username", SsoAuthHelper.getUserName(context));
		intent.putExtra("forcefetch", forcefetch);
		Bundle bundle = new Bundle();
		bundle.putInt("startgametype", 5); // 标记由sdk调起登陆
		intent.putExtras(bundle);

		context.startActivity(intent);

	}

	/**
	 * 通过ISDK来进行快速登陆
	 * 
	 * @param context
	 * @param realmid
	 * @param forcefetch
	 * @param callback
	 * @param extra
	 */
	public void getStDataByQuickLogin(Context context, String realmid, boolean forcefetch, OnAuthenListener callback, Bundle extra) {
		LogUtil.d(TAG, "getStDataByQuickLogin");
		// context must be an Activity; any other Context makes this cast throw ClassCastException
		// before the listener is set or anything is tracked.
		Activity activity = (Activity) context;
		LoginMethodHelper.getInstance().setAuthListener(context, callback);
		if (NetworkUtil.hasNetwork(activity)) {
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st");
		}else{
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st_net_error");
		}

		if (extra == null) {
			extra = new Bundle();
		}
		if (ConfigManager.getInstance().isCanSSO()) {// 通过ISDK快速登陆
			LogUtil.i("fastonekey", "--UserAuthManager  getStDataFromApk----");
			LogUtil.d("LenovoLogin", "--setup4--getStDataFromApk--");
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st_from_apk");
			getStDataFromApk(context, realmid, forcefetch, callback, extra);
		} else {
			LogUtil.i("fastonekey", "--UserAuthManager  getStDataEx----");
			LogUtil.d("LenovoLogin", "--setup4--NormalSingleUserAuth.getStDataEx--");
			AnalyticsDataHelper.trackEvent("lenovoid_getst", "get_st_from_sdk");
			// extra is not used on this path; null is passed in its place.
			NormalSingleUserAuth.getStDataEx(context, realmid, callback, forcefetch, null);
		}
		LogUtil.i(TAG, "quick end");
	}

	public void showAccountPage(Context context, String realmid, OnAuthenListener callback) {
		LogUtil.d(TAG, "showAccountPage");
		// As in getStDataByQuickLogin, a non-Activity context throws here.
		Activity activity = (Activity) context;
		AccountPageCallback pageCallback = new AccountPageCallback(this, callback, activity, realmid);

		// Despite its name this holds the app's display label from loadLabel; it stays null if the
		// lookup throws, and is still sent as CallPackageName.
		String packageName = null;
		try {
			PackageManager pm = context.getPackageManager();
			packageName = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).applicationInfo.loadLabel(pm).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// With a null callback this call registers no callback with the activity.
			if (callback != null) {
				PsLoginCommonActivity.setCallback(pageCallback);
			}
			Intent intent = new Intent(context, PsLoginCommonActivity.class);
			intent.putExtra("rid", realmid);
			String username = NormalSingleUserAuth.getUserName(activity);
			intent.putExtra("username", username);
			// REORDER_TO_FRONT brings a running instance of the activity to the front instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("CallPackageName", packageName);
			LogUtil.d("LenovoLogin", "--setup--PsLoginCommonActivity.class--username:" + username);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFinished(false, "FAIL_ERROR");
			}
		}
	}

	private OnLogoutFinishListener logoutListener;

	public void setLogoutFinishListener(OnLogoutFinishListener listener) {
		this.logoutListener = listener;
	}

	public void onLogout() {
		// With no listener set through setLogoutFinishListener, a logout notification does
		// nothing.
		if (logoutListener != null) {
			logoutListener.onLogoutFinish();
		}
	}

	void startActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	void showConfirm(Context context) {

	}

	/**
	 * Static, so it is shared by every instance and survives clean(), while the five timestamps
	 * are per instance; all six are reloaded from preferences at the start of each
	 * addLoginFailTime.
	 */
	private static int failTime = 0;
	private long startTimeOne = 0;
	private long startTimeTwo = 0;
	private long startTimeThree = 0;
	private long startTimeFour = 0;
	private long startTimeFive = 0;

	/**
	 * Slots One to Five hold failure times oldest first and failTime counts the kept ones; each
	 * branch finds the oldest slot still within 600000 ms (ten minutes) of the newest failure,
	 * shifts it to One and zeroes the rest. Example: failures at 0, 4 and 12 minutes; the third
	 * sees 12-4 < 10 but 12-0 >= 10, so failTime becomes 2 and the slots hold 4 and 12. Every
	 * branch commits the result.
	 */
	public void addLoginFailTime(Context context, String userId) {
		LogUtil.i("yyy", "failTime=" + failTime);
		getFromPreference(context, userId);
		failTime++;
		// A sixth failure drops the oldest timestamp and is checked as the fifth.
		if (failTime > 5) {
			failTime = 5;
			return2second();
		}
		if (failTime == 1) {
			// First failure ever, or first after clearLoginFailTime: only slot One is filled.
			startTimeOne = System.currentTimeMillis();
			LogUtil.i("yyy", "1");
			comitPreference(context, userId);
		} else if (failTime == 2) {
			startTimeTwo = System.currentTimeMillis();
			// The single earlier failure is out of the window, so counting restarts at 1 with the
			// current time in slot One.
			if (startTimeTwo - startTimeOne >= 600000) { // 10分钟
				LogUtil.i("yyy", "2");
				failTime = 1;
				return2first();
				comitPreference(context, userId);
			} else {
				comitPreference(context, userId);
			}
		} else if (failTime == 3) {
			startTimeThree = System.currentTimeMillis();
			// Gaps are checked from the newest stored failure back: if even that one is too old,
			// all earlier failures are dropped and only the current one is kept.
			if (startTimeThree - startTimeTwo >= 600000) {
				LogUtil.i("yyy", "3");
				failTime = 1;
				return2three();
				comitPreference(context, userId);
			} else if (startTimeThree - startTimeOne >= 600000) {
				LogUtil.i("yyy", "4");
				failTime = 2;
				return2second();
				comitPreference(context, userId);
			} else {
				comitPreference(context, userId);
			}
		} else if (failTime == 4) {
			startTimeFour = System.currentTimeMillis();
			if (startTimeFour - startTimeThree >= 600000) {
				LogUtil.i("yyy", "5");
				failTime = 1;
				return2first();
				comitPreference(context, userId);
			} else if (startTimeFour - startTimeTwo >= 600000) {
				LogUtil.i("yyy", "6");
				failTime = 2;
				return2three();
				comitPreference(context, userId);
			} else if (startTimeFour - startTimeOne >= 600000) {
				LogUtil.i("yyy", "7");
				failTime = 3;
				return2second();
				comitPreference(context, userId);
			} else {
				comitPreference(context, userId);
			}
		} else if (failTime == 5) {
			startTimeFive = System.currentTimeMillis();
			// The branches below keep one, two, three or four failures, so failTime matches the
			// number of slots kept in each case.
			if (startTimeFive - startTimeFour >= 600000) {
				LogUtil.i("yyy", "8");
				failTime = 1;
				return2five();
				comitPreference(context, userId);
			} else if (startTimeFive - startTimeThree >= 600000) {
				LogUtil.i("yyy", "9");
				failTime = 2;
				return2four();
				comitPreference(context, userId);
			} else if (startTimeFive - startTimeTwo >= 600000) {
				LogUtil.i("yyy", "10");
				failTime = 3;
				return2three();
				comitPreference(context, userId);
			} else if (startTimeFive - startTimeOne >= 600000) {
				LogUtil.i("yyy", "11");
				failTime = 4;
				return2second();
				comitPreference(context, userId);
			} else {
				// All five failures fall within ten minutes; the count stays at 5 and the next
				// failure drops slot One.
				comitPreference(context, userId);
			}
		}
	}

	private void getFromPreference(Context context, String userId) {
		// One file per user; a null userId yields the name "null_share_preference_for_notice".
		String name = userId + "_share_preference_for_notice";
		SharedPreferences preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// Missing keys read as zero, so a userId with no stored record starts from no failures.
		failTime = preference.getInt("failTime", 0);
		startTimeOne = preference.getLong("startTimeOne", 0);
		startTimeTwo = preference.getLong("startTimeTwo", 0);
		startTimeThree = preference.getLong("startTimeThree", 0);
		startTimeFour = preference.getLong("startTimeFour", 0);
		startTimeFive = preference.getLong("startTimeFive", 0);
	}

	private void comitPreference(Context context, String userId) {
		String name = userId + "_share_preference_for_notice";
		SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt("failTime", failTime);
		editor.putLong("startTimeOne", startTimeOne);
		editor.putLong("startTimeTwo", startTimeTwo);
		editor.putLong("startTimeThree", startTimeThree);
		editor.putLong("startTimeFour", startTimeFour);
		editor.putLong("startTimeFive", startTimeFive);
		// commit() writes synchronously, so the next getFromPreference call reads these values.
		editor.commit();
	}

	/**
	 * The return2 helpers shift the kept timestamps toward slot One, the number naming the slot
	 * that becomes first, and zero the vacated slots; return2first instead puts the current time
	 * in slot One.
	 */
	private void return2five() {
		startTimeOne = startTimeFive;
		startTimeTwo = 0;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}

	private void return2four() {
		startTimeOne = startTimeFour;
		startTimeTwo = startTimeFive;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}

	private void return2three() {
		startTimeOne = startTimeThree;
		startTimeTwo = startTimeFour;
		startTimeThree = startTimeFive;
		startTimeFour = 0;
		startTimeFive = 0;
	}

	private void return2second() {
		startTimeOne = startTimeTwo;
		startTimeTwo = startTimeThree;
		startTimeThree = startTimeFour;
		startTimeFour = startTimeFive;
		startTimeFive = 0;
	}

	private void return2first() {
		startTimeOne = System.currentTimeMillis();
		startTimeTwo = 0;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}

	public int getLoginTime() {
		// Reflects the count left by the last addLoginFailTime; clearLoginFailTime does not change
		// it.
		return failTime;
	}

	public void clearLoginFailTime(Context context, String userId) {
		// Zeroes only the stored record for userId; the next addLoginFailTime reads 0 and counts
		// from one.
		String name = userId + "_share_preference_for_notice";
		SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt("failTime", 0);
		editor.putLong("startTimeOne", 0);
		editor.putLong("startTimeTwo", 0);
		editor.putLong("startTimeThree", 0);
		editor.putLong("startTimeFour", 0);
		editor.putLong("startTimeFive", 0);
		editor.commit();
	}

	/**
	 * 获取用户实名制参数
	 * 
	 * @param context
	 * @param userId
	 * @param callback
	 */
	public void requestRealAuthInfo(Context context, String userId, OnAuthenListener callback) {
		// Context and callback go into shared fields, so a second call before the task finishes
		// replaces them.
		this.mContext = context;
		this.mrequestCallback = callback;
		new RequestRealAuthTask(this).execute(userId);
	}

	/**
	 * 检测实名制状态
	 * 
	 * @param context
	 * @param userId
	 * @param st
	 * @param callback
	 */
	public void checkRealAuthBySDK(Context context, String userId, String st, OnAuthenListener callback) {
		this.mContext = context;
		this.mcheckCallback = callback;
		// userId and st are passed to the task in that order; mcheckCallback is replaced by each
		// call, as in requestRealAuthInfo.
		new CheckRealAuthTask(this).execute(userId, st);
	}

	/**
	 * 实名制注册
	 * 
	 * @param context
	 * @param st
	 * @param realm
	 * @param force
	 * @param callback
	 */
	public void registRealAuth(Context context, String st, String realm,Boolean force, OnAuthenListener callback) {
		try {
			if (callback != null) {
				RegistRealAuthActivity.setCallback(callback);
			}
			Intent intent = new Intent(context, RegistRealAuthActivity.class);
			intent.putExtra("st", st);
			intent.putExtra("force", force);
			intent.putExtra("realm", realm);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure to start the activity is reported to the callback, if any, as FAIL_ERROR.
			if (callback != null) {
				callback.onFinished(false, "FAIL_ERROR");
			}
		}
	}

	public static class LogoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only status 1 acts; parseStatus maps a missing or non-numeric status to -1, which
			// matches nothing.
			if ("android.intent.action.LENOVOUSER_STATUS".equals(intent.getAction())) {
				int status = parseStatus(intent.getStringExtra("status"));
				LogUtil.i("UserAuthManager", status + "--state");
				if (status == 1) {
					// 由ISDK登录的用户注销后清除缓存的用户名
					String fromApkLogIn = DataCache.getInstance().getString(context, "login_in_username_from");
					// The cached username is blanked only when the stored login source marks an
					// apk login, compared without regard to case.
					if (fromApkLogIn != null && "login_in_username_from_apk".equalsIgnoreCase(fromApkLogIn)) {
						DataCache.getInstance().putString(context, "login_in_new_username", "");
					}
				}
			}
		}

		private static int parseStatus(String value) {
			if (value == null) {
				return -1;
			}
			try {
				// Trimmed first, so " 1 " still reads as 1.
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				return -1;
			}
		}
	}
}
