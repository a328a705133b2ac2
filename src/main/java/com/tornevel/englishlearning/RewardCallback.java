/*
 * Reads a star count from a server response. When it is non-zero, shows the activity's reward tip
 * with the count formatted in. A zero count shows nothing.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.net.LogOnlyResponseHandler;
import com.tornevel.englishlearning.parser.LearnResponseParser;

class RewardCallback extends LogOnlyResponseHandler {
	final EnglishLearningDetailActivity activity;

    RewardCallback(EnglishLearningDetailActivity activity) {
    	super();
    	this.activity = activity;
    }

	@Override
    public void onSuccess(String response) {
		LearnResponseParser parser = new LearnResponseParser();
		int reward = parser.parseStarCount(response);
		if(reward != 0){
			// The count is passed to String.format, so the tip string resource must hold a
			// matching placeholder.
			activity.showMessage(String.format(activity.getResources().getString(activity.resourceHelper.getStringId("learning_reward_tip")), reward));
		}
	}
}
