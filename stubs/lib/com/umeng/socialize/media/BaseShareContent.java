/* Stand-in for the Umeng social SDK (not served by any registry): common part of the per-platform share contents. Nothing is kept or sent. Written for this app from its callers. */
package com.umeng.socialize.media;

public class BaseShareContent {
	public BaseShareContent(UMImage image) {
	}

	public void setTitle(String title) {
	}

	public void setShareContent(String text) {
	}

	public void setTargetUrl(String targetUrl) {
	}
}
