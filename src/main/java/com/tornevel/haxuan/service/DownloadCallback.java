/*
 * Tracks the background download of the current track into tempFile and moves it to localFile on
 * success, so later replays and resumes use the cached copy. Progress goes into the service's byte
 * counters, which feed the status broadcasts.
 */
package com.tornevel.haxuan.service;

import java.io.File;

import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DownloadCallback extends RequestCallBack<File> {

	final AudioPlayService service;

	DownloadCallback(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void onStart() {
		AppLogger.logError(AudioPlayService.TAG, "http.download.onStart()");
		super.onStart();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// These overwrite the lengths set by audioPlay and appear in each tick as totalLength and
		// downloadedLength.
		service.totalLength = total;
		service.downloadedBytes = current;
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failure only logs and is not retried, so later plays keep streaming from the URL.
		error.printStackTrace();
		AppLogger.logError(AudioPlayService.TAG, "http.download.onFailure() : "
				+ error.getMessage() + "---msg:" + msg);

	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Once renamed, localFile.exists() becomes true, which switches replays and resume to
		// local playback.
		service.tempFile.renameTo(service.localFile);
		AppLogger.logError(AudioPlayService.TAG, "http.download.onSuccess()");
	}
}
