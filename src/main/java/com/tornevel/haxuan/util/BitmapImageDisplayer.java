package com.tornevel.haxuan.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.a.a.a_2;
import com.lidroid.xutils.a.a.b;
import com.lidroid.xutils.a.c_2;

public class BitmapImageDisplayer extends a_2<ImageView> {

	@Override
	public void a(ImageView view, String uri, Bitmap bitmap,
			c_2 loadedFrom, b options) {
		// The corner radius is a tenth of the width; a 200px-wide bitmap gets radius 20.
		int tempDim = bitmap.getWidth() / 10; 
		view.setImageBitmap(ImageUtils.toRoundCorner(bitmap, tempDim));
	}

	@Override
	public void a(ImageView view, String uri, Drawable drawable) {
		a(view, drawable);
	}
	
}
