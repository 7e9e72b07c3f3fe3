/*
 * Singleton string store over one private SharedPreferences file, "lenovoid_data", shared by every
 * caller through getInstance.
 */
package com.lenovo.lsf.lenovoid.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataCache {
	private static final DataCache instance = new DataCache();

	public static DataCache getInstance() {
		return instance;
	}

	public String getString(Context context, String key) {
		return preferences(context).getString(key, null);
	}

	public void putString(Context context, String key, String value) {
		// commit writes synchronously, and a null value removes the key, so a later getString
		// returns null again.
		preferences(context).edit().putString(key, value).commit();
	}

	private SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("lenovoid_data", Context.MODE_PRIVATE);
	}
}
