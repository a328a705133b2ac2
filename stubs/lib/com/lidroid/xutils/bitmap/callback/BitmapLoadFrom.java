/* Stand-in for xUtils 2.x (not served by any registry): where a bitmap shown by BitmapUtils came from. Written for this app from its callers. */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	MEMORY_CACHE, DISK_CACHE, URI
}
