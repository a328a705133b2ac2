/*
 * Handles the reply to saving the personal page. Only a JSON body with success true counts. In
 * that case the user's four fill fields are cached in preferences, a success message is shown and
 * the page goes back. A false or missing flag shows the failure message, and unparseable JSON is
 * only printed, with no message to the user.
 */
package com.tornevel.haxuan.activity.home;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.net.FileCallback;

/**
 * 页面保存的返回处理
 * 
 *
 */
class PersonalSaveCallback extends FileCallback<String> {

	final PersonalActivity activity;

	PersonalSaveCallback(PersonalActivity activity, DialogPageActions pageActions, FinishOnBackDialog dialog) {
		super(pageActions, dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean success = json.optBoolean("success", false);
			if (success) {
				// 保存到本地
				Prefs.putString("fillfatherOrMother", activity.user.fillfatherOrMother);
				Prefs.putString("fillChildName", activity.user.fillChildName);
				Prefs.putString("fillChildBirth", activity.user.fillChildBirth);
				Prefs.putString("fillChildSex", activity.user.fillChildSex);

				activity.showMessage(R.string.personal_ok);
				activity.back();
			}
			else {
				activity.showMessage(R.string.personal_fail);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
