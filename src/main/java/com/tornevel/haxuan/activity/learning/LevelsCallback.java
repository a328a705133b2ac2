/*
 * Handles the gradeAndbook answer for EnglishLevelslistActivity: the body is parsed with Gson and
 * its grades and books become the list's adapter; the page is passed on to JsonCallback.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.haxuan.adapter.LevelsAdapter;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EnglishLevelsBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * Fills the grade list from the gradeAndbook answer.
 */
class LevelsCallback extends JsonCallback {
	final EnglishLevelslistActivity activity;

	LevelsCallback(EnglishLevelslistActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EnglishLevelsBean bean = new Gson().fromJson(response, EnglishLevelsBean.class);
		// A new adapter replaces the previous one, so each answer shows only its own grades.
		activity.levelsAdapter = new LevelsAdapter(activity, bean.gradesAndBooks);
		activity.levelsList.setAdapter(activity.levelsAdapter);
	}
}
