/*
 * Content for a social share, with title, text, image address, link and an optional in-memory
 * Bitmap; any of five constructors fills part of it.
 */
package com.tornevel.haxuan.model;

import android.graphics.Bitmap;

public class SnsBean {
	public String title;
	public String content;
	public String pic;
	public String url;
	public Bitmap bitmap;

	public SnsBean() {
	}

	/**
	 * Leaves content and url null, so the image is given both as an address and as a Bitmap.
	 */
	public SnsBean(String title, String pic, Bitmap bitmap) {
		this.title = title;
		this.pic = pic;
		this.bitmap = bitmap;
	}

	/**
	 * Leaves content and bitmap null.
	 */
	public SnsBean(String title, String pic, String url) {
		this.title = title;
		this.pic = pic;
		this.url = url;
	}

	public SnsBean(String title, String content, String pic, String url) {
		this.title = title;
		this.content = content;
		this.pic = pic;
		this.url = url;
	}

	public SnsBean(String title, String content, String pic, String url,
			Bitmap bitmap) {
		this.title = title;
		this.content = content;
		this.pic = pic;
		this.url = url;
		this.bitmap = bitmap;
	}
}
