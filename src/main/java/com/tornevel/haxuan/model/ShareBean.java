/*
 * Serializable share content made of a description, an image URL, a title and a link URL.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class ShareBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String shareDesc;
	public String shareImgUrl;
	public String shareTitle;
	public String shareUrl;
	/**
	 * Copies all four string references from b, overwriting even with null; a null b throws
	 * NullPointerException.
	 */
	public void copyProperties(ShareBean b) {
		this.shareDesc = b.shareDesc;
		this.shareImgUrl = b.shareImgUrl;
		this.shareTitle = b.shareTitle;
		this.shareUrl = b.shareUrl;
	}
}
