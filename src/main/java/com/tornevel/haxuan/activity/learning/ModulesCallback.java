/*
 * Handles the getModuleAndSongs answer for EnglishLearningDetailActivity, which also acts as the
 * callback's page. The parsed items go to the activity, the audio control bar and the list
 * adapter, so all three share one list.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.englishlearning.parser.LearnResponseParser;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.haxuan.net.JsonCallback;

import java.util.ArrayList;

/**
 * getModuleAndSongs: hands the book's modules and songs to the control bar and the list.
 */
class ModulesCallback extends JsonCallback {
	final EnglishLearningDetailActivity activity;

	ModulesCallback(EnglishLearningDetailActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		LearnResponseParser parser = new LearnResponseParser();
		ArrayList<LearnItemVO> list = parser.parseLearnItems(response);
		// A null list means the parse failed; the parser's message is shown and the current items
		// stay.
		if (list == null) {
			activity.show(parser.message);
			return;
		}
		activity.items = list;
		activity.audioControlBar.setLearnList(list);
		activity.learnAdapter.setItems(list);
		activity.learnAdapter.notifyDataSetChanged();
	}
}
