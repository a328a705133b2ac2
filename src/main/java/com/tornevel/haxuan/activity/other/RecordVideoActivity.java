/*
 * Runs the system camera as a pass-through page. It records to AppPaths.videoPath and returns the
 * camera's result code unchanged, so the caller reads the video from that path.
 */
package com.tornevel.haxuan.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.util.FileUtils;

import java.io.File;

/**
 * Records a video with the camera into AppPaths.videoPath (up to 30 MB) and hands the camera's
 * result back to the page that asked (request code 6600).
 */
public class RecordVideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FileUtils.preparePath(AppPaths.videoPath);
		Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		record.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.videoPath)));
		// 30L * 1024 * 1024 is 31457280 bytes, and the L suffix makes it a long extra.
		record.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30L * 1024 * 1024);
		startActivityForResult(record, 6600);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, and no data intent is passed on.
		setResult(resultCode);
		finish();
	}
}
