/*
 * Handles the engSpendTime answer for EnglishLearningDetailActivity and shows the
 * learning_reward_tip message with the star count when any stars were earned.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.englishlearning.parser.LearnResponseParser;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * engSpendTime: tells the stars the listening time earned, if any.
 */
class SpendTimeCallback extends TextResponseHandler {
	final EnglishLearningDetailActivity activity;

	SpendTimeCallback(EnglishLearningDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		int stars = new LearnResponseParser().parseStarCount(response);
		// Zero stars shows nothing, so a report that earned no stars passes without a message.
		if (stars != 0) {
			activity.show(activity.getString(R.string.learning_reward_tip, stars));
		}
	}
}
