/*
 * Stores the server's totals for today in preferences and clears the count for this visit. Nothing
 * on the page changes here; later code reads these keys.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.LogOnlyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * engSpendTimeIn: today's listening so far and whether today's star reward is given. The seconds
 * of this visit count from 0 on top of them (see AudioStatusReceiver).
 */
class SpendTimeCallback extends LogOnlyResponseHandler {
    final EnglishLearningDetailActivity activity;

    SpendTimeCallback(EnglishLearningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // optInt and optBoolean give 0 and false for a missing key, so an incomplete answer
            // overwrites the stored values rather than failing.
            PrefsHelper.putInt("todayLearningSpendTime", json.optInt("todayLearningSpendTime"));
            PrefsHelper.putBoolean("isHasGainLearningStar", json.optBoolean("isHasGainLearningStar"));
            // Restarting the visit's count at 0 keeps seconds from an earlier visit from being
            // added on top of today's server total again.
            PrefsHelper.putInt("thisTimePlayedSeconds", 0);
        } catch (JSONException e) {
            // On malformed JSON nothing is written, since the parse fails before any put, and the
            // stored values stay as they were.
            e.printStackTrace();
        }
    }
}
