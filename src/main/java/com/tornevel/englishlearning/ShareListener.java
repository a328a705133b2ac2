/*
 * Reports a social share as long toasts on the detail activity: one when sharing starts and one
 * with the result.
 */
package com.tornevel.englishlearning;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareListener implements SnsPostListener {
	final EnglishLearningDetailActivity activity;

    ShareListener(EnglishLearningDetailActivity activity) {
    	super();
    	this.activity = activity;
    }

    @Override
    public void onStart() {
    	Toast.makeText(activity, "开始分享", Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode,
    		SocializeEntity entity) {
    	// Only result code 200 counts as success. Every other code, on any platform, shows the
    	// try-again message.
    	if (eCode == 200) {
    		Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
    	} else {
    		Toast toast = Toast.makeText(activity, "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG);
    		toast.show();
    	}
    }
}
