/*
 * Parses the send-code reply itself. A reply whose success is true or absent and whose msg is
 * empty confirms by toast and starts the resend countdown. A failure with code 1 shows a dialog
 * leading to SMS registration, and any other failure toasts the server's msg.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback extends JsonCallback {
    final RegistervalidateActivity activity;

    SendCodeCallback(RegistervalidateActivity activity,DialogPageActions dialogPageActions) {
        super(dialogPageActions);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("result", result.toString() + "");
        Toast.makeText(activity, "验证码已发送，请注意查收." , Toast.LENGTH_SHORT).show();
        activity.countdownTimer.start();
    }
    @Override
    public void onResponse(String response) {
        boolean success = true;
        String errorMessage = null;
        try {
            JSONObject json = new JSONObject(response);
            // A missing success field counts as success, so msg and code decide the branch.
            success = json.optBoolean("success", true);
                errorMessage = json.optString("msg");
            // code defaults to "0", which takes the plain toast branch; for example
            // {"success":false,"msg":"x","code":"1"} shows the dialog instead.
            String code = json.optString("code", "0");
            if (success && TextUtils.isEmpty(errorMessage)) {
                onSuccess(response);
            } else {
                if (code.equals("1")) {
                    new AlertDialog.Builder(activity)
                        .setMessage(errorMessage.toString()+"")
                        .setPositiveButton("", new ResendDialogClickListener(this))
                        .show();
                } else {
                    String str = json.optString("msg", "");
                    Toast.makeText(activity, str.toString()+"", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // A reply that is not JSON only produces a toast, and the countdown is not started.
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
