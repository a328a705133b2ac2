/*
 * Parses the learning item list from a server response and passes it to the detail activity, its
 * audio control bar and its list adapter. If the parser returns null, the parser's message is
 * shown instead.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.ui.Request;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.englishlearning.parser.LearnResponseParser;

import java.util.ArrayList;

class LearnListCallback extends DialogResponseHandler {
	final EnglishLearningDetailActivity activity;

    LearnListCallback(EnglishLearningDetailActivity activity, Request request) {
    	super(request);
    	this.activity = activity;
    }

	@Override
	public void onSuccess(String response) {
		LearnResponseParser parser = new LearnResponseParser();
		ArrayList<LearnItemVO> itemList = parser.parseLearnItems(response);
		if(itemList != null){
			// The activity, control bar and adapter are all handed this same list instance.
			activity.items = itemList;
			// 把学习列表交给播放控制栏和列表适配器
			activity.audioControlBar.setLearnList(activity.items);
			activity.adapter.setItems(activity.items);
			// Without this notify, the list would keep showing its old rows.
			activity.adapter.notifyDataSetChanged();
		}else{
			activity.showMessage(parser.message);
		}
	}
}
