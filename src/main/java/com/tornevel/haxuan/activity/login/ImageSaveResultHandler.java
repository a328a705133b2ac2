/*
 * Takes the save runnable's result on the handler's thread. It first dismisses the progress dialog
 * for either outcome. On success it opens the profile-setup screen with the head icon URL and the
 * typed user name and password, then finishes this activity; otherwise it toasts the result text.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class ImageSaveResultHandler extends Handler {
    final RegistervalidateActivityNew activity;

    ImageSaveResultHandler(RegistervalidateActivityNew activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
            Log.d("RegistervalidateActivityNew",activity.resultMessage);
            // Success is recognised only by matching the exact literal the save runnable stores,
            // so the two strings must change together.
            if (activity.resultMessage.equals("图片保存成功！")) {
                final Intent intent = new Intent();
                intent.setClass(activity, RegisterSetinfoActivityNew.class);
                intent.putExtra("name","");
                intent.putExtra("Modify",false);
                intent.putExtra("imagehttp",activity.headIcon);
                intent.putExtra("loginType","1");
                intent.putExtra("username", activity.usernameEdit.getText().toString());
                intent.putExtra("password",activity.passwordEdit.getText().toString());
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_SHORT).show();
            }
    }
}
