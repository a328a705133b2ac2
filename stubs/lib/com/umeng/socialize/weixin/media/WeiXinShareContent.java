/* Stand-in for the Umeng social SDK (not served by any registry). Written for this app from its callers. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class WeiXinShareContent extends BaseShareContent {
	public WeiXinShareContent(UMImage image) {
		super(image);
	}
}
