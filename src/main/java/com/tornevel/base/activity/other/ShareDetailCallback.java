/*
 * Turns the share detail JSON returned for SnsUrlDetailActivity into a share. It sets the action
 * bar title, builds the share payload with a parameterised URL, creates the share controller for
 * the allowed platforms and starts sharing. It then loads the page to open.
 */
package com.tornevel.base.activity.other;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.ShareDetailInfoBean;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.ui.Request;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.ShareUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * 正常http请求结果响应
 */
class ShareDetailCallback extends DialogResponseHandler {

	final SnsUrlDetailActivity activity;

	ShareDetailCallback(SnsUrlDetailActivity snsurldetailactivity,
			Request request) {
		super(request);
		activity = snsurldetailactivity;
	}

	@Override
	public void onSuccess(final String resultStr) {
		// DialogResponseHandler.handleResponse calls this only after the success flag and
		// errorMessage check has passed.
		ShareDetailInfoBean shareDetailInfoModel = new Gson().fromJson(
				resultStr, ShareDetailInfoBean.class);
		activity.getActionBar().setTitle(shareDetailInfoModel.title);
		// 设置分享内容
		SnsBean sns = new SnsBean();
		sns.title = shareDetailInfoModel.shareTitle;// 分享题目
		sns.content = shareDetailInfoModel.shareDesc;// 分享内容
		HashMap<String, String> params = new HashMap<String, String>();
		// Falls back to "0" when no uid is stored.
		params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
		params.put("vsn", com.tornevel.base.common.AppConfig.versionName);
		params.put("ctype", 1 + "");
		// Device info entries are added last, so they overwrite any entries above that have the
		// same key.
		params.putAll(DeviceUtils.getDeviceInfo(activity));
		// buildUrl skips any key that already occurs in the share URL, and it returns an empty
		// string if the URL is empty.
		sns.url = HttpHelper.buildUrl(
				shareDetailInfoModel.shareUrl, params);
		sns.pic = shareDetailInfoModel.shareImgUrl;
		//获取分享平台
		SHARE_MEDIA[] allowedMedias = activity
				.getShareMedia(activity.sharePlatforms);
		// The share controller is assigned before startShare() runs.
		activity.shareHelper = ShareUtils.shareToPlatforms(
				activity, sns, allowedMedias);
		activity.startShare();
		activity.loadUrl(shareDetailInfoModel.openh5url);
		// Set only after sharing has started and the page has been loaded.
		activity.sharing = true;
	}

}
