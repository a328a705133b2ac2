/* Stand-in for the Umeng social SDK (not served by any registry): the share platforms the app names. Written for this app from its callers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, RENREN, DOUBAN, EMAIL, SMS
}
