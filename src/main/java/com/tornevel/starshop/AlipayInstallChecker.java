/*
 * Checks for the Alipay client through the activity's PackageManager.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Tells whether the Alipay client is on the phone.
 */
class AlipayInstallChecker {

	private final Activity activity;

	AlipayInstallChecker(Activity activity) {
		this.activity = activity;
	}

	boolean isAlipayInstalled() {
		try {
			// A returned package info means installed; NameNotFoundException means not. Flags 0
			// ask for no extra details.
			activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
