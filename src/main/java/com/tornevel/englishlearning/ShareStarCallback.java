/*
 * Handles the server reply after a share from LearningTimeActivity: it reads currentStar from the
 * JSON and shows it in the activity's award message.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.ui.Request;
import com.tornevel.base.net.DialogResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ShareStarCallback extends DialogResponseHandler {
    final LearningTimeActivity activity;

    ShareStarCallback(LearningTimeActivity learningTimeActivity, Request request) {
        super(request);
        this.activity = learningTimeActivity;
    }


    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String num = obj.optString("currentStar");
            String dialogMsg = activity.getResources().getString(
                    activity.resourceHelper.getStringId("shareSuccessAwardStarInLearning"));
            // The #num# placeholder is replaced by the count inside a font color tag; a missing
            // field leaves the count empty.
            dialogMsg = dialogMsg.replace("#num#",
                    "<font color='#E16CA6'>" + num + "</font>");
            activity.showMessage(dialogMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
