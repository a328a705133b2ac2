/*
 * Starts WeChat OAuth through the activity's social service and, on completion, hands the returned
 * code to getWeixinAccessToken. A cancel only shows a message.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

/**
 * 微信登录：授权得到的code再换取access_token
 */
class ThirdLoginClickListener implements OnClickListener, UMAuthListener {
	final LoginActivity activity;

	ThirdLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, this);
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// Bundle.getString gives null when the result carries no code, and that null is passed on
		// as is.
		activity.getWeixinAccessToken(value.getString("code"));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		activity.show("微信登录已取消");
	}
}
