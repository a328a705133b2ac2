/*
 * Receives the outcome of a picture file download for PicActivity. On failure it shows an error
 * toast, and on success it notifies the activity; both paths then dismiss the loading dialog held
 * by BaseRequestCallback.
 */
package com.tornevel.base.activity.other;

import android.app.Dialog;

import com.tornevel.base.net.BaseRequestCallback;
import com.tornevel.base.ui.Request;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

/**
 * 图片下载结果回调
 */
class PicLoadCallback extends BaseRequestCallback<File> {

	final PicActivity activity;

	PicLoadCallback(PicActivity picActivity, Request request, Dialog dialog) {
		super(request, dialog);
		activity = picActivity;
	}

	@Override
	public void onFailure(HttpException error, String arg1) {
		activity.showToast("图片载入失败！");
		dismissDialog();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// This replaces the base onSuccess, whose JSON check only applies to String results and
		// would do nothing for a File.
		activity.onPicDownloaded();
		dismissDialog();
	}

}
