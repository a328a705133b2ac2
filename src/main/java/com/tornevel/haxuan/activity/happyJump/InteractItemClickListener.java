/*
 * Routes a tap on the online interaction list by the tapped item's onlineType: types 5 and 6 each
 * open their own page through jumpActivity, and every other type only shows a message.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the interaction tapped: the photo one (type 5) is the talent show, the topic one (type 6)
 * the words to say; the others are played on the show itself.
 */
class InteractItemClickListener implements AdapterView.OnItemClickListener {

	final OnLineInteractActivity activity;

	InteractItemClickListener(OnLineInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.items, so that list must match the rows the adapter shows.
		switch (activity.items.get(position).onlineType) {
		case 5:
			activity.jumpActivity(ShowTalentMainActivity.class);
			break;
		case 6:
			activity.jumpActivity(TrueFellingMainActivity.class);
			break;
		default:
			activity.show("请在节目现场参与");
			break;
		}
	}
}
