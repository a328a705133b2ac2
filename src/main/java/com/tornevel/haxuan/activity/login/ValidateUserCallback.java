/*
 * Handles the user-info reply after validation. onResponse accepts a reply whose success is true
 * or absent and whose errorMessage is empty, and otherwise hands msg to the base failure handler.
 * A reply that is not JSON only calls show on the activity. onSuccess copies the typed user name,
 * head icon and point fields onto the activity. It writes those and the uid, login type, nickname
 * and previous uid to preferences, then posts what 0 to the activity's message handler.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Message;
import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

// получение userinfo
class ValidateUserCallback extends JsonCallback {
    final RegistervalidateActivityNew activity;
    private final String oldUid;

    ValidateUserCallback(RegistervalidateActivityNew activity, DialogPageActions dialogPageActions, String olduid) {
        super(dialogPageActions);
        this.activity = activity;
        this.oldUid = olduid;
    }

    @Override
    public void onSuccess(String result) {
        try {
            final JSONObject json = new JSONObject(result);
            activity.username = activity.usernameEdit.getText().toString();
            // The image load runnable reads the head icon URL from this activity field, so it must
            // be set here before any image load starts.
            activity.headIcon = json.optString("headIcon");
            final String uid = json.optString("uid");
            final String loginType = json.optString("loginType");
            final String nickName = json.optString("nickName");
            activity.currentPt = json.optString("currentPt");
            activity.finishFillPt = json.optString("finishFillPt");
            final String firstExtra = json.optString("");
            final String secondExtra = json.optString("");
            Prefs.putString("olduid", oldUid);
            Prefs.putString("headIcon", activity.headIcon);//head URL
            Prefs.putString("uid", uid);//userID
            Prefs.putString("loginType", loginType);
            Prefs.putString("nickName", nickName);
            Prefs.putString("currentPt", activity.currentPt);
            Prefs.putString("", secondExtra);
            Prefs.putString("", firstExtra);
            Prefs.putString("finishFillPt",activity.finishFillPt);
            Message msg = new Message();
            msg.what = 0;
            // Posting through the handler moves the follow-up onto its looper thread; the message
            // goes out only after every preference write above, and not at all if parsing throws.
            activity.messageHandler.sendMessage(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResponse(String response) {
        boolean success = true;
        String errorMessage = null;
        try {
            JSONObject json = new JSONObject(response);
            success = json.optBoolean("success", true);

            errorMessage = json.optString("errorMessage");
            if (success && TextUtils.isEmpty(errorMessage)) {
                onSuccess(response);
            } else {
                onFailure(json.optString("msg", ""));
            }
        } catch (JSONException e) {
            activity.show("");
            e.printStackTrace();
        }
    }
}
