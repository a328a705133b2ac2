package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The detail of a picture vote or of a question event. A question event that runs goes on to
 * load today's questions.
 */
class ActivityDetailCallback extends JsonCallback {

	private PicVoteActivity picVoteActivity;
	private QuestionActivity questionActivity;

	ActivityDetailCallback(PicVoteActivity activity, DialogPageActions page) {
		super(page);
		picVoteActivity = activity;
	}

	ActivityDetailCallback(QuestionActivity activity, DialogPageActions page) {
		super(page);
		questionActivity = activity;
	}

	@Override
	public void onSuccess(String response) {
		if (picVoteActivity != null) {
			picVoteActivity.showDetail(response);
			return;
		}
		QuestionActivity activity = questionActivity;
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		activity.eventTop.setData(detail);
		activity.hintView.setText(activity.formatHighlightedText(detail.personNum,
				activity.getString(R.string.peopleApplied)));
		activity.detailWebView.loadDataWithBaseURL("", detail.activityDetailRich, "text/html", "UTF-8", "");
		activity.appliedUsers.clear();
		if (detail.joinUser != null) {
			activity.appliedUsers.addAll(detail.joinUser);
		}
		activity.userAdapter.notifyDataSetChanged();
		activity.handleStatus(detail);
		activity.setEventDetail(detail);
		if (detail.status == 2) {
			activity.loadTodayQuestions();
		}
	}
}
