/*
 * Main page data: big activity id, main picture, description URL and ShareBean.
 */
package com.tornevel.haxuan.model;

public class TaxiMainBean {
	public String bigActivityId;
	public String mainPic;
	public String descUrl;
	public ShareBean shareInfo;
}
