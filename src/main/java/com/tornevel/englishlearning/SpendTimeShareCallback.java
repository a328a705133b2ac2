/*
 * Handles the server reply to SpendTimeAdapter.reportShare: it reads currentStar from the JSON and
 * shows it in a confirm dialog.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.ui.Request;
import com.tornevel.base.net.DialogResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SpendTimeShareCallback extends DialogResponseHandler {
    final SpendTimeAdapter adapter;

    SpendTimeShareCallback(SpendTimeAdapter spendTimeAdapter, Request request) {
        super(request);
        this.adapter = spendTimeAdapter;
    }


    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String num = obj.optString("currentStar");
            String dialogMsg = adapter.context.getResources().getString(
                    adapter.resHelper.getStringId("shareSuccessAwardStarInLearning"));
            // The #num# placeholder is replaced by the count inside a font color tag; a missing
            // field leaves the count empty.
            dialogMsg = dialogMsg.replace("#num#",
                    "<font color='#E16CA6'>" + num + "</font>");
            adapter.showConfirmDialog(dialogMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
