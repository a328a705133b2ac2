/*
 * Reads the page's three fields, rejects an empty old or new password with a message and a
 * mismatched confirmation with a two-button dialog, and otherwise posts both passwords, hashed by
 * CommonUtils.md5, to modifyPassword. The fields are read at submit time and not trimmed, so
 * spaces count as characters.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;

import java.util.HashMap;

/**
 * Checks the three password fields and sends the change; the passwords go out as md5, as at login.
 */
class ChangePasswordPresenter {
	final ChangePasswordActivity activity;

	ChangePasswordPresenter(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	final void submit() {
		String oldPassword = activity.oldPasswordInput.getText().toString();
		String newPassword = activity.newPasswordInput.getText().toString();
		// The confirmation is not checked for emptiness; a blank confirmation fails the match
		// below, since a blank new password is already rejected here.
		if (oldPassword.length() == 0 || newPassword.length() == 0) {
			activity.showMessage(R.string.home_password_empty);
			return;
		}
		// Any difference, even in case or spacing, opens the dialog and sends nothing.
		if (!newPassword.equals(activity.confirmPasswordInput.getText().toString())) {
			MessageDialog dialog = new MessageDialog(activity, 2);
			dialog.setMessage(activity.getString(R.string.home_password_mismatch));
			dialog.setConfirmButton(activity.getString(R.string.confirm), new ConfirmClickListener(activity, dialog));
			dialog.setCancelButton(activity.getString(R.string.cancel), new CancelClickListener(activity, dialog));
			dialog.show();
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("oldPassword", CommonUtils.md5(oldPassword));
		params.put("newPassword", CommonUtils.md5(newPassword));
		// The request goes out only after both checks pass; its answer is handled by
		// ChangePasswordCallback.
		HttpClient.request(activity, AppPaths.baseUrl + "modifyPassword", new ChangePasswordCallback(activity), params);
	}
}
