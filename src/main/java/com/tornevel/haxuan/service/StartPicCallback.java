/*
 * Parses the getStartPic answer into the service's launchAd field and, if the answer names a
 * picture path, asks the service to download that picture.
 */
package com.tornevel.haxuan.service;

import android.text.TextUtils;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.model.LauncheAdBean;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.google.gson.Gson;

/**
 * Keeps the start-up ad from getStartPic and downloads its picture to AppPaths.startPicPath.
 */
class StartPicCallback extends CommonLogRequest {

	final PretreatmentService service;

	StartPicCallback(PretreatmentService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String response) {
		// Gson fills only the fields whose names match JSON keys, and the result replaces any
		// earlier launchAd on the service.
		service.launchAd = new Gson().fromJson(response, LauncheAdBean.class);
		if (!TextUtils.isEmpty(service.launchAd.path)) {
			service.downloadFile(service.launchAd.path, AppPaths.startPicPath);
		}
	}
}
