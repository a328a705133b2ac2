/*
 * Extends FileCache with an audio directory under the DeviceUtils storage path.
 */
package com.tornevel.base.util;

public class AudioCache extends FileCache {
	protected static final String audioDir = DeviceUtils.getStoragePath()
			+ "audio/";
}
