/* Stand-in for the Umeng social SDK (not served by any registry): common part of the per-platform share contents. They are kept, not sent. Written for this app from its callers. */
package com.umeng.socialize.media;

public class BaseShareContent {
	private String title;
	private String targetUrl;

	public BaseShareContent(UMImage image) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Drops the text, which the SDK keeps as the share's words.
	 */
	public void setShareContent(String text) {
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	/** For tests only. */
	public String getTitle() {
		return title;
	}

	/** For tests only. */
	public String getTargetUrl() {
		return targetUrl;
	}
}
