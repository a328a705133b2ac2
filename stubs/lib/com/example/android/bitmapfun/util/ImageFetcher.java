/* Stand-in for BitmapFun's ImageFetcher (Android training sample, not served by any registry): shows an image URL in an ImageView through the xUtils BitmapUtils stand-in, and downloads an image into the app's cache. Written for this app from its callers. */
package com.example.android.bitmapfun.util;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageFetcher {
	private final BitmapUtils bitmapUtils;
	private boolean exitTasksEarly;

	/** Images are scaled down to fit width x height (sizes of 0 or less: no limit). */
	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		bitmapUtils = new BitmapUtils(context);
		if (imageWidth > 0 && imageHeight > 0) {
			bitmapUtils.configDefaultBitmapMaxSize(imageWidth, imageHeight);
		}
	}

	/** While set, no new image is loaded. */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}

	public void loadImage(Object data, ImageView imageView) {
		if (data != null && !exitTasksEarly) {
			bitmapUtils.display(imageView, String.valueOf(data));
		}
	}

	/** Downloads the image into the cache folder "http" (blocking; off the main thread); null on failure. */
	public static File downloadBitmap(Context context, String urlString) {
		File dir = new File(context.getCacheDir(), "http");
		File file = new File(dir, Integer.toHexString(urlString.hashCode()));
		if (file.isFile()) {
			return file;
		}
		HttpURLConnection connection = null;
		try {
			dir.mkdirs();
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return file;
		} catch (IOException e) {
			file.delete();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
