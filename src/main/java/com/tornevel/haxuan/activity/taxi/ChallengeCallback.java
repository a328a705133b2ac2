/*
 * Replaces the challenge activity's checkpoint list with the list the server sends and asks the
 * adapter to redraw.
 */
package com.tornevel.haxuan.activity.taxi;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.CheckpointBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实况挑战的关卡列表("passInfo")
 */
class ChallengeCallback extends JsonCallback {
	final RealTimeChallengeActivity activity;

	ChallengeCallback(RealTimeChallengeActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// A missing passInfo falls back to an empty JSON array, so the list is emptied instead
			// of keeping the previous checkpoints.
			String passes = new JSONObject(response).optString("passInfo", "[]");
			ArrayList<CheckpointBean> list = new Gson().fromJson(passes,
					new TypeToken<ArrayList<CheckpointBean>>() { }.getType());
			// The existing list instance is cleared and refilled instead of being swapped for a
			// new one. After that, notifyDataSetChanged makes the adapter redraw from it.
			activity.checkpoints.clear();
			activity.checkpoints.addAll(list);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
