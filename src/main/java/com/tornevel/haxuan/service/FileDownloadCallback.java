/*
 * Ends the pretreatment service once the start picture download is over, logging either the saved
 * file or the failure message. Both outcomes call stopSelf, so either one ends the service.
 */
package com.tornevel.haxuan.service;

import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * The start picture's download: the service's work ends with it.
 */
class FileDownloadCallback extends RequestCallBack<File> {

	final PretreatmentService service;

	FileDownloadCallback(PretreatmentService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// responseInfo.result is the downloaded File, printed as its path.
		AppLogger.logError("startPic", "saved " + responseInfo.result);
		service.stopSelf();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		AppLogger.logError("startPic", "download failed: " + msg);
		service.stopSelf();
	}
}
