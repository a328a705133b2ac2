/*
 * Settings page with password change, cache clearing and logout. The logout button gets a
 * SettingClickListener, and showLogoutDialog puts up a confirmation whose confirm button gets a
 * SettingLogoutDialogListener. logout clears the saved login in Prefs and broadcasts LOGINOUT.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.ClearCacheDialog;
import com.tornevel.haxuan.dialog.MessageDialog;

/**
 * 设置: change the password, clear the cache, or log out.
 */
public class SettingActivity extends LoginOutActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViewById(R.id.logout_button).setOnClickListener(new SettingClickListener(this));
	}

	public void changePassword(View view) {
		openActivity(ChangePasswordActivity.class);
	}

	public void clearCache(View view) {
		// The dialog is styled with HaxuanDialogStyle.
		new ClearCacheDialog(this, R.style.HaxuanDialogStyle).show();
	}

	protected void showLogoutDialog() {
		MessageDialog dialog = new MessageDialog(this, 1);
		dialog.setMessage(getString(R.string.home_login_out_tip));
		dialog.setConfirmButton(getString(R.string.confirm), new SettingLogoutDialogListener(this, dialog));
		dialog.show();
	}

	/** Forgets the login and tells the open pages of the user to close. */
	final void logout() {
		// The login flag goes false and the uid becomes "0", which is what later requests that
		// read Prefs uid will send.
		Prefs.putBoolean("islogin", false);
		Prefs.putString("uid", "0");
		sendBroadcast(new Intent("LOGINOUT"));
	}
}
