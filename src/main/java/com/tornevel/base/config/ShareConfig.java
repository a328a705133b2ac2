/*
 * Public, non-final static strings, so any code can change them at run time.
 */
package com.tornevel.base.config;

/**
 * The app ids the share handlers register with (WeChat, QQ).
 */
public class ShareConfig {
	public static String wxAppId = "YOUR_WEIXIN_APP_ID";
	public static String qqAppId = "YOUR_QQ_APP_ID";
	public static String qqAppKey = "YOUR_QQ_APP_KEY";
}
