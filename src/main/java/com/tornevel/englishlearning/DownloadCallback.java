/*
 * Receives the audio download's progress and result on behalf of the playback service. Progress is
 * copied into the service's length counters, which feed the play status. On success, the temporary
 * file is renamed to the local file that later plays prefer over the URL.
 */
package com.tornevel.englishlearning;

import java.io.File;

import com.tornevel.base.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/*
 * 音频下载监听器
 */
class DownloadCallback extends RequestCallBack<File> {
	final AudioPlayService service;

    DownloadCallback(AudioPlayService service) {
    	super();
    	this.service = service;
    }

	@Override
	public void onStart() {
		Logger.logError(AudioPlayService.TAG,  "http.download.onStart()");
		super.onStart();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// These are overwritten on each callback, so the service always holds the latest totals.
		service.totalLength = total;
		service.downloadedLength = current;
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Only after this rename does localFile exist, which switches replays from the URL to the
		// local path.
		service.tempFile.renameTo(service.localFile);
		Logger.logError(AudioPlayService.TAG,  "http.download.onSuccess()");
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure is only logged, and playback carries on from the URL.
		error.printStackTrace();
		Logger.logError(AudioPlayService.TAG,  "http.download.onFailure() : " + error.getMessage() + "---msg:" + msg);
	}
}
