/* Stand-in for the Umeng social SDK (not served by any registry): share panel settings. Only the offered platform list is kept; the stand-in has no panel. Written for this app from its callers. */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SocializeConfig {
	private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

	SocializeConfig() {
	}

	/** The offered platforms now begin with these. */
	public void setPlatformOrder(SHARE_MEDIA... order) {
		platforms = order.clone();
	}

	/** Nothing is shown, so nothing needs hiding. */
	public void removePlatform(SHARE_MEDIA... removed) {
	}

	public void setPlatforms(SHARE_MEDIA... offered) {
		platforms = offered.clone();
	}

	/** First offered platform, or null; stands for the user's choice in openShare. */
	SHARE_MEDIA firstPlatform() {
		return platforms.length > 0 ? platforms[0] : null;
	}
}
