/*
 * Parses the interaction list with Gson and stores its infos both on the activity, where the click
 * listener reads them by position, and in the adapter.
 */
package com.tornevel.haxuan.activity.happyJump;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.HappyJumpOnLineInteractBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The show's online interactions.
 */
class InteractListCallback extends JsonCallback {

	final OnLineInteractActivity activity;

	InteractListCallback(OnLineInteractActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// The list is replaced, not appended to; a response without infos sets it to null.
		activity.items = new Gson().fromJson(response, HappyJumpOnLineInteractBean.class).infos;
		activity.adapter.setItems(activity.items);
	}
}
