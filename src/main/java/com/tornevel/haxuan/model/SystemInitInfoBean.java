/*
 * Startup configuration that groups the URL prefixes, a help URL, the share URL and a
 * TaobaoInfoBean.
 */
package com.tornevel.haxuan.model;

public class SystemInitInfoBean {
	public Html5UrlPrex html5UrlPrex;
	public HelpUrlbean userSetPlanHelpUrl ;
	public ShareUrlBean shareUrl;
	public TaobaoInfoBean taobaoInfo;
}
