/*
 * Acts on the item chosen in the chooser dialog. Index 0 launches the camera, which writes
 * straight to the row's photoPath; index 1 opens the gallery picker; any other index does nothing.
 * Results come back to the form activity under the two request codes.
 */
package com.tornevel.haxuan.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片选择框选择监听器
 */
class PhotoSourceListener implements android.content.DialogInterface.OnClickListener {

    final PhotoFieldView owner;

    PhotoSourceListener(PhotoFieldView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) { // 拍照
            Intent takePictureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(owner.photoPath));
            // 指定存储路径，这样就可以保存原图了
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 启动相机，并且默认将拍摄的相片设置到该图片
            owner.activity.startActivityForResult(takePictureIntent, 11250);
        } else if (which == 1) { // 相册
            Intent pickPictureIntent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Unlike the camera branch, the picked image's location comes back in the result data,
            // not in photoPath.
            owner.activity.startActivityForResult(pickPictureIntent, 321);
        }
    }
}
