/*
 * Maps a URL to a flattened file name under the image directory; getCachedFile returns that file
 * only if it exists as a regular file, else null.
 */
package com.tornevel.base.util;

import com.tornevel.base.common.AppConfig;

import java.io.File;

public class FileCache {
	protected static final String baseDir = AppConfig.imageDir;

	public static File getCachedFile(String url) {
		if (url == null)
			return null;

		File cacheFile = new File(baseDir + "/" + sanitizeName(url));
		if (!cacheFile.exists() || !cacheFile.isFile())
			return null;
		else
			return cacheFile;
	}

	public static String sanitizeName(String src) {
		if (src != null) {
			return src.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
		}
		return null;
	}
}
