/*
 * After a successful submit, opens FormActivity with activityId and bigActivityId when
 * needPopUserDefineInfo is set, or otherwise calls show with an empty string. In both cases it
 * finishes this activity.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class PerfectInfoSubmitCallback extends JsonCallback {

    final PerfectInformationActivity activity;
    
    PerfectInfoSubmitCallback(PerfectInformationActivity perfectInformationActivity,
            DialogPageActions dialog) {
        super(dialog);
        activity = perfectInformationActivity;
    }

    @Override
    public void onSuccess(String result) {
        if (activity.needPopUserDefineInfo) {
        	// 去FormActivity
        	Intent intent = new Intent(activity, FormActivity.class);
        	intent.putExtra("activityId", activity.activityId);
        	intent.putExtra("bigActivityId", activity.bigActivityId);
        	activity.startActivity(intent);
        } else {
        	activity.show("");
        }

        // Finishing after startActivity takes this screen off the back stack, so going back from
        // FormActivity skips it.
        activity.finish();
    }

}
