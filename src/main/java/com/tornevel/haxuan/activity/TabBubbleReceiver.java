package com.tornevel.haxuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * When the bubbles tell of new events or programs, the feed loads again.
 */
class TabBubbleReceiver extends BroadcastReceiver {

	private final FirstPageActivity activity;

	TabBubbleReceiver(FirstPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bubble = intent.getBundleExtra("bubble");
		if (bubble != null && (bubble.getBoolean("activityTab") || bubble.getBoolean("programTab"))) {
			activity.loadAdvertise();
		}
	}
}
