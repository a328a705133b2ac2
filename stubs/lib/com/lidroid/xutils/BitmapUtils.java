/* Stand-in for xUtils 2.x (not served by any registry): loads local or http(s) images into views on a background thread, with a memory cache and a disk cache shared per cache directory. Written for this app from its callers. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BitmapUtils {
	private static final String TAG = "BitmapUtils";
	private static final int DEFAULT_DISK_CACHE_SIZE = 50 * 1024 * 1024;
	private static final Map<String, Cache> CACHES = new HashMap<String, Cache>();
	private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), r -> {
				Thread thread = new Thread(r, "xutils-bitmap");
				thread.setDaemon(true);
				return thread;
			});
	/** The uri each view is waiting for; only touched on the main thread. */
	private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

	static {
		EXECUTOR.allowCoreThreadTimeOut(true);
	}

	private final Context context;
	private final Cache cache;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final BitmapDisplayConfig config = new BitmapDisplayConfig();
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;

	public BitmapUtils(Context context) {
		this(context, null, 0, 0);
	}

	/**
	 * Sizes are in bytes. A null diskCachePath means a directory under the app's cache dir. Giving
	 * sizes sets up a fresh cache for that directory, which later instances then share.
	 */
	public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
		this.context = context;
		String path = diskCachePath != null ? diskCachePath : new File(context.getCacheDir(), "xBitmapCache").getPath();
		synchronized (CACHES) {
			Cache existing = CACHES.get(path);
			if (existing == null || memoryCacheSize > 0 || diskCacheSize > 0) {
				existing = new Cache(new File(path),
						memoryCacheSize > 0 ? memoryCacheSize : (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE),
						diskCacheSize > 0 ? diskCacheSize : DEFAULT_DISK_CACHE_SIZE);
				CACHES.put(path, existing);
			}
			cache = existing;
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		config.bitmapMaxWidth = metrics.widthPixels;
		config.bitmapMaxHeight = metrics.heightPixels;
	}

	@SuppressWarnings("deprecation")
	public void configDefaultLoadingImage(int resId) {
		config.loadingDrawable = context.getResources().getDrawable(resId);
	}

	@SuppressWarnings("deprecation")
	public void configDefaultLoadFailedImage(int resId) {
		config.loadFailedDrawable = context.getResources().getDrawable(resId);
	}

	public void configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
		config.bitmapMaxWidth = maxWidth;
		config.bitmapMaxHeight = maxHeight;
	}

	/** The pool is shared by all instances. */
	public void configThreadPoolSize(int size) {
		if (size < 1) {
			return;
		}
		synchronized (EXECUTOR) {
			if (size > EXECUTOR.getMaximumPoolSize()) {
				EXECUTOR.setMaximumPoolSize(size);
				EXECUTOR.setCorePoolSize(size);
			} else {
				EXECUTOR.setCorePoolSize(size);
				EXECUTOR.setMaximumPoolSize(size);
			}
		}
	}

	public void configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
	}

	public void configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	/** The cached download of uri, or null if there is none. */
	public File getBitmapFileFromDiskCache(String uri) {
		File file = cache.file(uri);
		return file.isFile() ? file : null;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	/** uri is an http(s) URL or a local file path; must be called on the main thread. */
	public <T extends View> void display(final T container, final String uri, BitmapLoadCallBack<T> callBack) {
		// Only setDrawable, onLoadCompleted and onLoadFailed of the callback are used here; xUtils
		// also calls onPreLoad, onLoadStarted and onLoading.
		final BitmapLoadCallBack<T> cb = callBack != null ? callBack : new DefaultCallBack<T>();
		// A new uri for the same view only makes the older result be dropped when it arrives, and
		// the older download still runs to its end; xUtils cancels the view's earlier task
		// instead.
		PENDING.put(container, uri);
		if (TextUtils.isEmpty(uri)) {
			cb.onLoadFailed(container, uri, copy(config.loadFailedDrawable));
			return;
		}
		final int maxWidth = Math.max(1, config.bitmapMaxWidth);
		final int maxHeight = Math.max(1, config.bitmapMaxHeight);
		final String key = uri + "#" + maxWidth + "x" + maxHeight;
		Bitmap cached = memoryCacheEnabled ? cache.memory.get(key) : null;
		if (cached != null) {
			cb.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
			return;
		}
		if (config.loadingDrawable != null) {
			cb.setDrawable(container, copy(config.loadingDrawable));
		}
		final boolean useDisk = diskCacheEnabled;
		EXECUTOR.execute(() -> {
			BitmapLoadFrom from = BitmapLoadFrom.URI;
			Bitmap bitmap = null;
			try {
				// Here any uri that is not http(s) is read as a file path; xUtils also reads uris
				// beginning with assets/ from the app's assets.
				if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
					bitmap = decode(new File(uri.startsWith("file://") ? uri.substring(7) : uri), null, maxWidth, maxHeight);
				} else if (useDisk) {
					File file = cache.file(uri);
					if (file.isFile()) {
						from = BitmapLoadFrom.DISK_CACHE;
					} else {
						cache.store(uri, file);
					}
					bitmap = decode(file, null, maxWidth, maxHeight);
				} else {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					download(uri, out);
					bitmap = decode(null, out.toByteArray(), maxWidth, maxHeight);
				}
			} catch (IOException | RuntimeException e) {
				Log.w(TAG, "load failed: " + uri, e);
			}
			if (bitmap != null && memoryCacheEnabled) {
				cache.memory.put(key, bitmap);
			}
			final Bitmap result = bitmap;
			final BitmapLoadFrom loadedFrom = from;
			mainHandler.post(() -> {
				if (!uri.equals(PENDING.get(container))) {
					return; // the view has since been given another uri
				}
				PENDING.remove(container);
				if (result != null) {
					cb.onLoadCompleted(container, uri, result, config, loadedFrom);
				} else {
					cb.onLoadFailed(container, uri, copy(config.loadFailedDrawable));
				}
			});
		});
	}

	/** A separate drawable instance for each view. */
	private Drawable copy(Drawable drawable) {
		if (drawable == null || drawable.getConstantState() == null) {
			return drawable;
		}
		return drawable.getConstantState().newDrawable(context.getResources());
	}

	/** Decodes the file (or data), sampled down by powers of two to fit the max size. */
	private static Bitmap decode(File file, byte[] data, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(file, data, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return decode(file, data, options);
	}

	private static Bitmap decode(File file, byte[] data, BitmapFactory.Options options) {
		return file != null ? BitmapFactory.decodeFile(file.getPath(), options)
				: BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private static void download(String uri, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		try {
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " for " + uri);
			}
			InputStream in = connection.getInputStream();
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/** Shows the bitmap as the image of an ImageView, or as the background of other views. */
	private static class DefaultCallBack<T extends View> extends BitmapLoadCallBack<T> {

		@Override
		public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
				BitmapLoadFrom from) {
			// The bitmap is set at once; xUtils's default callback also plays the config's
			// animation when one is set.
			setDrawable(container, new BitmapDrawable(container.getResources(), bitmap));
		}

		@Override
		public void onLoadFailed(T container, String uri, Drawable drawable) {
			if (drawable != null) {
				setDrawable(container, drawable);
			}
		}
	}

	/** Memory and disk cache of one cache directory. */
	private static class Cache {
		final LruCache<String, Bitmap> memory;
		final File dir;
		final long diskSize;

		Cache(File dir, int memorySize, long diskSize) {
			this.dir = dir;
			this.diskSize = diskSize;
			memory = new LruCache<String, Bitmap>(memorySize) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getRowBytes() * value.getHeight();
				}
			};
		}

		File file(String uri) {
			try {
				StringBuilder name = new StringBuilder();
				for (byte b : MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"))) {
					name.append(String.format("%02x", b));
				}
				return new File(dir, name.toString());
			} catch (NoSuchAlgorithmException | IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/** Downloads uri into file, then drops the oldest files while the cache is over its size. */
		void store(String uri, File file) throws IOException {
			dir.mkdirs();
			File temp = new File(dir, file.getName() + ".tmp" + Thread.currentThread().getId());
			OutputStream out = new FileOutputStream(temp);
			boolean done = false;
			try {
				download(uri, out);
				done = true;
			} finally {
				out.close();
				if (!done) {
					temp.delete();
				}
			}
			synchronized (this) {
				if (!temp.renameTo(file)) {
					temp.delete();
					throw new IOException("cannot write " + file);
				}
				File[] files = dir.listFiles();
				if (files == null) {
					return;
				}
				long total = 0;
				for (File f : files) {
					total += f.length();
				}
				Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
				for (int i = 0; i < files.length && total > diskSize; i++) {
					if (!files[i].equals(file) && !files[i].getName().contains(".tmp")) {
						total -= files[i].length();
						files[i].delete();
					}
				}
			}
		}
	}
}
