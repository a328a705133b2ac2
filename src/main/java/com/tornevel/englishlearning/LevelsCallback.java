/*
 * The answer is parsed with Gson into EnglishLevelsBean. The levels list is cleared and refilled
 * rather than replaced, because the adapter keeps a reference to that same list object. A new list
 * would leave the grid on the old data. notifyDataSetChanged then redraws it.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.ui.Request;
import com.tornevel.haxuan.model.EnglishLevelsBean;
import com.google.gson.Gson;

/**
 * gradeAndbook: fills the grid's list in place (the adapter holds the same list) and redraws it.
 */
class LevelsCallback extends DialogResponseHandler {
    final EnglishLevelslistActivity activity;

    LevelsCallback(EnglishLevelslistActivity activity, Request request) {
        super(request);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        EnglishLevelsBean bean = new Gson().fromJson(result, EnglishLevelsBean.class);
        activity.levels.clear();
        activity.levels.addAll(bean.gradesAndBooks);
        activity.adapter.notifyDataSetChanged();
    }
}
