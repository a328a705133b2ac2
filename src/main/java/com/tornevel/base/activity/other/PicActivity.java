/*
 * Downloads the picture to a file under AppConfig.imageDir named by DeviceUtils.md5 of the URL, so
 * one URL always maps to one path. onPicDownloaded then reads that file's size and has BitmapUtils
 * show it through ScaledBitmapLoadCallback, which gets the height-to-width ratio.
 */
package com.tornevel.base.activity.other;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.tornevel.base.R;
import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.UiUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

/**
 * Downloads the picture of the "url" extra and shows it at the screen's width.
 */
public class PicActivity extends NetBaseActivity {
	DisplayMetrics displayMetrics;
	ImageView imageView;
	private String picPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which puts title on the action bar.
		title = getIntent().getStringExtra("title");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
		imageView = (ImageView) findViewById(R.id.pic_image);
		displayMetrics = UiUtils.getDisplayMetrics(this);
		String url = getIntent().getStringExtra("url");
		picPath = AppConfig.imageDir + DeviceUtils.md5(url);
		new HttpUtils().download(url, picPath, new PicLoadCallback(this, this, null));
	}

	void onPicDownloaded() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the size into options; no pixels are decoded at this step.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, options);
		// The cast to double keeps the fraction: a 600 wide, 900 high picture gives 900 / 600 =
		// 1.5, where integer division would give 1.
		new BitmapUtils(this).display(imageView, picPath,
				new ScaledBitmapLoadCallback(this, (double) options.outHeight / options.outWidth));
	}
}
