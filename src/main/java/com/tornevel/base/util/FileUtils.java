/*
 * prepareFile creates the folders a file needs before it is written, and getDataDir wraps
 * DeviceUtils' storage path in a File.
 */
package com.tornevel.base.util;

import java.io.File;

public class FileUtils {

	/** Makes the parent folders of the file at path. */
	public static void prepareFile(String path) {
		File parent = new File(path).getParentFile();
		// A bare file name has no parent, and an existing folder needs nothing.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	/** The app's storage folder, where downloaded data such as city.json is kept. */
	public static File getDataDir() {
		return new File(DeviceUtils.getStoragePath());
	}
}
