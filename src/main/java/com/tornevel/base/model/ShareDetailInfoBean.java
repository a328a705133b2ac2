/*
 * Public string fields with no logic; nothing here checks the URLs.
 */
package com.tornevel.base.model;

/**
 * 分享详情：页面标题、分享内容和要打开的H5地址
 */
public class ShareDetailInfoBean {
	public String title;
	public String shareTitle;
	public String shareDesc;
	public String shareUrl;
	public String shareImgUrl;
	public String openh5url;
}
