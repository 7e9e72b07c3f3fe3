package com.lenovo.lsf.lenovoid.analytics;

import android.content.Context;

import com.lenovo.lsf.lenovoid.utility.LogUtil;

/** A plain stand-in for the analytics service: no tracker is rebuilt, each event is written to the log. */
public class AnalyticsDataHelper {
	private static final String TAG = "AnalyticsDataHelper";

	public static void initAnalyticsTracker(Context context) {
		LogUtil.d(TAG, "tracker for " + context.getPackageName());
	}

	public static void trackEvent(String category, String action) {
		LogUtil.d(TAG, category + "/" + action);
	}

	public static void trackEventCommon(String category, String action) {
		LogUtil.d(TAG, "common " + category + "/" + action);
	}
}
