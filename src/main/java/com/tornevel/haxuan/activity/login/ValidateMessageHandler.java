/*
 * Routes messages for the register-validate screen by their what code: 0 calls the saved hook, 1
 * calls the failure hook, and any other code is ignored.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Handler;
import android.os.Message;

class ValidateMessageHandler extends Handler{
    final RegistervalidateActivityNew activity;

    ValidateMessageHandler(RegistervalidateActivityNew activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if(msg.what==0){
        	activity.onUserInfoSaved();
        }
        if(msg.what == 1) {
        	activity.onUserInfoFailed();
        }
    }

}
