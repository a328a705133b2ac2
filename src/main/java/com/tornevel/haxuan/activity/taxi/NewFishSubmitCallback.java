/*
 * Handles the server reply to a new-player form. When the response reports success, it confirms
 * this to the user and copies the four form fields into a stored user record marked as having
 * played. If the activity knows which page sent it, it then opens that challenge screen and closes
 * itself. When the response reports failure, it shows the server's message instead.
 */
package com.tornevel.haxuan.activity.taxi;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.BaseSeverResponseBean;
import com.tornevel.haxuan.model.TaxiUserInfo;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.util.TaxiUserStore;
import com.google.gson.Gson;

class NewFishSubmitCallback extends JsonCallback {
	final NewFishActivity activity;

	NewFishSubmitCallback(NewFishActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		BaseSeverResponseBean bean = new Gson().fromJson(response,
				BaseSeverResponseBean.class);
		if (bean.success) {
			activity.show(R.string.new_fish_success_hint);
			TaxiUserInfo userInfo = new TaxiUserInfo();
			userInfo.schoolName = activity.schoolInput.getText().toString();
			userInfo.className = activity.classInput.getText().toString();
			userInfo.studentName = activity.nameInput.getText().toString();
			userInfo.studentPhone = activity.phoneInput.getText().toString();
			userInfo.taxiPlayed = true;
			TaxiUserStore.save(userInfo);
			// With no source page recorded, the record is still saved but the form screen stays
			// open.
			if (activity.fromPage != null) {
				if (activity.fromPage.equals("realTimeChallenge")) {
					activity.jumpActivity(RealTimeChallengeActivity.class);
				}
				if (activity.fromPage.equals("liveChallenge")) {
					activity.jumpActivity(LiveChallengeActivity.class);
				}
				activity.finish();
			}
		} else {
			activity.show(bean.msg);
		}
		// The parent handler runs last, on both the success and the failure branch.
		super.onSuccess(response);
	}
}
