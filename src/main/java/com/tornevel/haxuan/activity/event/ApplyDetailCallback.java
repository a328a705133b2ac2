package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The detail of a sign-up event: how many signed up and who, the description, what signing up
 * asks for, and the state of the apply button.
 */
class ApplyDetailCallback extends JsonCallback {

	final ApplyActivity activity;

	ApplyDetailCallback(ApplyActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		activity.hintText.setText(activity.formatSpannedText(detail.personNum,
				activity.getString(R.string.peopleApplied)));
		activity.applicants.clear();
		if (detail.joinUser != null) {
			activity.applicants.addAll(detail.joinUser);
		}
		activity.applicantAdapter.notifyDataSetChanged();
		activity.detailWebView.loadDataWithBaseURL("", detail.activityDetailRich, "text/html", "UTF-8", "");
		activity.needPerfectInfo = detail.needPopFillInfo;
		activity.needUserDefineInfo = detail.needPopUserDefineInfo;
		activity.bigActivityId = detail.getBigActivityId();
		activity.activityType = detail.activityType;
		activity.updateApplyState(detail);
		activity.setEventDetail(detail);
	}
}
