/*
 * After login on the register-validate screen, turns the server's per-tab update times into badge
 * flags. A tab is flagged when its server time is newer than the time last saved in preferences.
 * The flags, the new times and whether there are unread mentions are broadcast together in one
 * bundle, and the mention count is also stored. A registering user is then sent to the personal
 * screen, and the activity finishes in either case.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.activity.home.PersonalActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.BubbleBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class TabBubbleCallback extends JsonCallback {
    final RegistervalidateActivityNew activity;

    TabBubbleCallback(RegistervalidateActivityNew activity, DialogPageActions dialogPageActions) {
        super(dialogPageActions);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String result) {
        final BubbleBean bubbleBean = new Gson().fromJson(result, BubbleBean.class);
        final long shoptab_uptime = Prefs.getLong("shopTab_upTime");
        // For example a goodsTime of 200 against a stored 150 flags the shop tab, while equal
        // times leave it unflagged.
        final boolean shopTab = (bubbleBean.goodsTime > shoptab_uptime);
        final long activitytab_uptime = Prefs.getLong("activityTab_upTime");
        final boolean activityTab = (bubbleBean.activityTime > activitytab_uptime);
        final long programtab_uptime = Prefs.getLong("programTab_upTime");
        final boolean programTab = (bubbleBean.programTime > programtab_uptime);
        final long learningtab_uptime = Prefs.getLong("studyTab_upTime");
        final boolean studyTab = (bubbleBean.studyTime > learningtab_uptime);
        Prefs.putInt("messgeAtMeCount", bubbleBean.messgeAtMeCount);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("shopTab", shopTab);
        bundle.putBoolean("studyTab", studyTab);
        bundle.putBoolean("programTab", programTab);
        bundle.putBoolean("activityTab", activityTab);
        bundle.putBoolean("messageTab", bubbleBean.messgeAtMeCount>0);
        // The new times are only sent in the bundle and not written to preferences here, so the
        // stored marks stay as they were after this call.
        bundle.putLong("shopTab_upTime", bubbleBean.goodsTime);
        bundle.putLong("activityTab_upTime", bubbleBean.activityTime);
        bundle.putLong("programTab_upTime", bubbleBean.programTime);
        bundle.putLong("studyTab_upTime", bubbleBean.studyTime);
        Intent intent = new Intent();
        intent.putExtra("bubble", bundle);
        intent.setAction("com.tornevel.haxuan.action.TAB_BUBBLE");
        activity.sendBroadcast(intent);

        // Only the registration path opens the personal screen; both paths finish this activity.
        if (activity.isRegister) {
            final Intent i1 = new Intent();
            i1.putExtra("isRegister", activity.isRegister);
            i1.putExtra("username", activity.usernameEdit.getText().toString() + "");
            i1.setClass(activity, PersonalActivity.class);
            activity.startActivity(i1);

        }
        activity.finish();

    }
}
