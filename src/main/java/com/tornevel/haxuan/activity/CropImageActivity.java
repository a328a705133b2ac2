/*
 * Loads the image file named by the "path" extra, scaled down toward screen width, into a crop
 * view locked to a square ratio. The rotate button turns the image 90 degrees per tap. The save
 * button shows a progress toast and posts CropSaveRunnable to run 500 ms later.
 */
package com.tornevel.haxuan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.edmodo.cropper.CropImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class CropImageActivity extends BaseActivity {
	public static final String TAG = CropImageActivity.class.getSimpleName();
	@ViewInject(R.id.square_crop_view)
	CropImageView cropView;
	/**
	 * Degrees added on each rotate tap.
	 */
	private int rotation = 90;

	@OnClick({ R.id.save_button, R.id.rotate_left })
	public void click(View view) {
		if (view.getId() == R.id.save_button) {
			Toast.makeText(this, "图片处理中...", Toast.LENGTH_LONG).show();

			CropSaveRunnable runnable = new CropSaveRunnable(this);
			// Created on the UI thread, so the runnable also runs on the UI thread, after the 500
			// ms delay.
			Handler handler = new Handler();
			handler.postDelayed(runnable, 500);
		} else if (view.getId() == R.id.rotate_left) {
			cropView.rotateImage(rotation);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_cropimage);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		String url = intent.getStringExtra("path");
		AppLogger.logError(TAG, "path=" + url);
		Bitmap bmp;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode reads only the width and height and returns no bitmap.
		options.inJustDecodeBounds = true;

		DisplayMetrics displayMetrics = UiHelper.getDisplayMetrics(this);
		int w = displayMetrics.widthPixels;
		bmp = BitmapFactory.decodeFile(url, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		// Screen-width height that keeps the image's aspect ratio; for example, w=1080 and a
		// 3000x2000 image give h = 1080*2000/3000 = 720.
		int h = w * imageHeight / imageWidth;

		// Integer division: 3000/1080 = 2, so every second pixel is kept. An image narrower than
		// the screen gives 0, so inSampleSize keeps its default and the image is decoded at full
		// size.
		int sampleRate = imageWidth / w;
		if (sampleRate > 0)
			options.inSampleSize = sampleRate;

		options.outWidth = w;
		options.outHeight = h;
		options.inJustDecodeBounds = false;
		bmp = BitmapFactory.decodeFile(url, options);

		cropView.setImageBitmap(bmp);

		cropView.setFixedAspectRatio(true);
		cropView.setGuidelines(0);
		// Equal values make the fixed crop frame square.
		cropView.setAspectRatio(200, 200);
	}

}
