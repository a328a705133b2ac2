/*
 * Carries the data for one share: a title, text, an image reference, a link and an optional
 * in-memory Bitmap.
 */
package com.tornevel.base.model;

import android.graphics.Bitmap;

/**
 * 分享model
 */
public class SnsBean {
	
	public Bitmap bitmap;
	public String title;
	public String content;
	public String pic;
	public String url;
	
	/**
	 * Each constructor sets only the fields it takes and leaves the rest null. For example, a
	 * share built with (title, pic, bitmap) has no url; only the five-argument form sets both url
	 * and bitmap.
	 */
	public SnsBean(){
		
	}
	
	
	public SnsBean(String title,String pic,Bitmap bitmap){
		this.title=title;
		this.pic=pic;
		this.bitmap=bitmap;
	}
	public SnsBean(String title,String pic,String url){
		this.title=title;
		this.pic=pic;
		this.url=url;
	}
	public SnsBean(String title,String content,String pic,String url){
		this.title=title;
		this.content=content;
		this.pic=pic;
		this.url=url;
	}
	public SnsBean(String title,String content,String pic,String url,Bitmap bitmap){
		this.title=title;
		this.content=content;
		this.pic=pic;
		this.url=url;
		this.bitmap=bitmap;
	}
	

}
