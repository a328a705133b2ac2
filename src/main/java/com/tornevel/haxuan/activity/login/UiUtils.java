/*
 * Holds static UI state shared by the login classes: the current progress dialog and the last
 * toast, which ToastRunnable replaces.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

public class UiUtils {
	private static Dialog progressDialog;
	static Toast toast;
	
	private static String hexDigits = "0123456789ABCDEF"; 

	/**
	 * Does nothing when no dialog is held, and clears the field so a second call is harmless.
	 */
	public static final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * The null type passed here matches neither tag check, so the message is logged at debug
	 * level.
	 */
	public static final void showToast(Activity activity, String msg){
		showLoggedToast(activity, msg, null);
	}
	
	public static final void showLoggedToast(Activity activity, String msg, String type) {
		if ("".equals(type)) {
			Log.w("sdkDemo", msg);
		} else if ("".equals(type)) {
			Log.e("sdkDemo", msg);
		} else {
			Log.d("sdkDemo", msg);
		}
		// The toast is posted to the UI thread, so this method may be called from a background
		// thread.
		activity.runOnUiThread(new ToastRunnable(activity, msg));
	}
	
	 
}
