/*
 * Parses the same response twice with Gson, once as FirstPageBean for the page's lists and once as
 * AdvListBean for the bubble times. Each list is cleared, refilled and its adapter notified, so a
 * refresh replaces what was shown. A list missing from the answer leaves that part empty. Only the
 * banner keeps its old data when advertisements is null.
 */
package com.tornevel.haxuan.activity;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.AdvListBean;
import com.tornevel.haxuan.model.FirstPageBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * Fills the feed from getAdvertiseInfo: the banner ads, the hot events of the strip, the
 * programs of the grid and the event list. Newer online/on-site events light the events tab's
 * bubbles ("netActivitysBuble", "spotActivitysBuble").
 */
class AdvertiseCallback extends JsonCallback {

	private final FirstPageActivity activity;

	AdvertiseCallback(FirstPageActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		FirstPageBean bean = new Gson().fromJson(response, FirstPageBean.class);
		if (bean.advertisements != null) {
			activity.bannerPager.setData(bean.advertisements);
		}
		activity.horizontalEventList.clear();
		// The strip holds two server lists, hotVoteActivities followed by hotNewPhotoNum, in that
		// order.
		addAll(activity.horizontalEventList, bean.hotVoteActivities);
		addAll(activity.horizontalEventList, bean.hotNewPhotoNum);
		activity.horizontalAdapter.notifyDataSetChanged();
		activity.programList.clear();
		addAll(activity.programList, bean.programs);
		activity.programAdapter.notifyDataSetChanged();
		activity.eventList.clear();
		addAll(activity.eventList, bean.hotBestActivityNum);
		activity.eventAdapter.notifyDataSetChanged();
		AdvListBean times = new Gson().fromJson(response, AdvListBean.class);
		putBubble("netActivitysBuble", times.netActivitysBubleTime);
		putBubble("spotActivitysBuble", times.spotActivitysBubleTime);
	}

	/** A time of -1 shows no bubble; a time newer than the one last seen shows it. */
	private static void putBubble(String key, long time) {
		// Example: stored 100, server 150: the flag is set and 150 stored; a later 150 is not
		// newer, so the flag is not set again.
		if (time != -1 && time > Prefs.getLong(key + "_upTime")) {
			Prefs.putBoolean(key, true);
			Prefs.putLong(key + "_upTime", time);
		}
	}

	/**
	 * A list missing from the answer adds nothing instead of throwing.
	 */
	private static <T> void addAll(java.util.List<T> list, java.util.List<T> items) {
		if (items != null) {
			list.addAll(items);
		}
	}
}
