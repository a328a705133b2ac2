/*
 * Static read and write helpers over the app's default SharedPreferences, each looking them up
 * through BaseApplication's instance, so none may be called before onCreate has set it. Missing
 * keys read as "", 0 or false, or as the given default for getStringOrDefault.
 */
package com.tornevel.base.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

	public static String getString(String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		// This empty-string default is what AppConfig tests to detect an unset key.
		return sp.getString(key, "");
	}

	public static void putInt(String key, int value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		// commit writes synchronously before returning; its success flag is ignored.
		editor.commit();
	}

	public static void putString(String key, String value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static int getInt(String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		return sp.getInt(key, 0);
	}

	public static String getStringOrDefault(String key, String defValue) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		return sp.getString(key, defValue);
	}

	public static boolean getBoolean(String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		return sp.getBoolean(key, false);
	}

}
