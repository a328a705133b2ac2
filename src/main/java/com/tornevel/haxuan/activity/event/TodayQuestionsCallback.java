package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * Today's questions of a question event: when there are some, the apply button starts them.
 */
class TodayQuestionsCallback extends JsonCallback {

	final QuestionActivity activity;

	TodayQuestionsCallback(QuestionActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		OtherProgeamBean bean = new Gson().fromJson(response, OtherProgeamBean.class);
		if (bean.existQuiz) {
			activity.programBean = bean;
			activity.applyButton.setText("开始答题");
			activity.applyButton.setClickable(true);
		} else {
			QuestionActivity.showApplyState(activity, "今天没有题目");
		}
	}
}
