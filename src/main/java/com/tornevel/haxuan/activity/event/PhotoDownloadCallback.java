/*
 * Handles a picture download for the photo screen: success calls activity.saveImage and failure
 * shows a download-failed message. Both paths then call dismissLoadingDialog.
 */
package com.tornevel.haxuan.activity.event;

import java.io.File;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.net.FileCallback;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PhotoDownloadCallback extends FileCallback<File> {
    final PhotoActivity activity;
    
    PhotoDownloadCallback(PhotoActivity photoActivity,
            DialogPageActions dialog, FinishOnBackDialog loadingDialog) {
        super(dialog, loadingDialog);
        activity = photoActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.show("图片下载失败！");
        dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // saveImage is called before dismissLoadingDialog, so the loading dialog is still up
        // during that call.
        activity.saveImage();
        dismissLoadingDialog();
    }
}
