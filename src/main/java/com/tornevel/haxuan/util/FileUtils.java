/*
 * Small file helpers that create a file's folders before it is written and remove a file.
 */
package com.tornevel.haxuan.util;

import java.io.File;

public class FileUtils {

	/** Makes the parent folders of the file at path. */
	public static void preparePath(String path) {
		File parent = new File(path).getParentFile();
		// A bare file name has no parent, so nothing is created for it.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	public static void deleteFile(String path) {
		// The boolean result of delete is ignored, so a missing file is passed over without an
		// error.
		new File(path).delete();
	}
}
