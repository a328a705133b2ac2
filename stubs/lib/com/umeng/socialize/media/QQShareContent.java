/* Stand-in for the Umeng social SDK (not served by any registry). Written for this app from its callers. */
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
	public QQShareContent(UMImage image) {
		super(image);
	}
}
