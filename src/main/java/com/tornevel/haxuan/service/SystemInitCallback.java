/*
 * Parses the system init response and saves the HTML5 URL prefix, plus a share URL built from it,
 * into preferences; a failure only logs.
 */
package com.tornevel.haxuan.service;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.SystemInitInfoBean;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.tornevel.haxuan.util.AppLogger;
import com.google.gson.Gson;

class SystemInitCallback extends CommonLogRequest {

	final PretreatmentService service;

	SystemInitCallback(PretreatmentService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String jsonStr) {
		Gson gson = new Gson();
		SystemInitInfoBean returnBean = gson.fromJson(jsonStr,
				SystemInitInfoBean.class);
		// Both the response and its nested html5UrlPrex object must be present; otherwise the
		// stored values stay unchanged.
		if (returnBean != null && returnBean.html5UrlPrex != null) {
			String html5UrlPrex = returnBean.html5UrlPrex.html5UrlPrex;
			Prefs.putString("html5UrlPrex", html5UrlPrex);
			// The share URL is the prefix with initAcitivtyDetail appended directly, so the prefix
			// must supply any separating slash.
			Prefs.putString("shareUrl", html5UrlPrex + "initAcitivtyDetail");
		}
	}

	@Override
	public void onFailure(String jsonStr) {
		super.onFailure(jsonStr);
		AppLogger.logError("getSystemInitInfo", "获取系统配置信息失败！");
	}
}
