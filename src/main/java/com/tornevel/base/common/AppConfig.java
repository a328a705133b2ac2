/*
 * Holds app-wide paths and settings as mutable statics built once at class load; baseUrl comes
 * from preferences, and BaseApplication.initConfig later overwrites packageName, databaseName and
 * versionName.
 */
package com.tornevel.base.common;

import com.tornevel.haxuan.util.CommonUtils;

public class AppConfig {
	/**
	 * Computed at class load through PrefsHelper, which reaches preferences via BaseApplication's
	 * instance, so this class must first be touched after onCreate has set it.
	 */
	public static String baseUrl = resolveBaseUrl();

	// Uses the URL stored under "baselo" in preferences, else the default one
	private static String resolveBaseUrl() {
		String url = PrefsHelper.getString("baselo").trim().toString();
		// A missing or whitespace-only value falls back to the default URL; any other value is
		// returned as stored, without the trim.
		if (url.equals("")) {
			return "http://service.example/shse/";
		} else {
			return PrefsHelper.getString("baselo");
		}
	}

	public static String imageDir = CommonUtils.getAppDirectory() + "/image/";
	public static String logDir = CommonUtils.getAppDirectory() + "/logs/";
	public static String videoDir = CommonUtils.getAppDirectory() + "/video/";
	public static String startPicPath = imageDir + "start_pic.jpg";
	public static String tempJpgPath = imageDir + "temp.jpg";
	public static String temp1PngPath = imageDir + "temp1.png";
	public static String temp2PngPath = imageDir + "temp2.png";
	public static String temp3PngPath = imageDir + "temp3.png";
	public static String haxuanVideoPath = videoDir + "haxuan.mp4";
	public static String previewVideoPath = videoDir + "preview.mp4";

	public static String audioDir = CommonUtils.getAppDirectory() + "audio/";

	public static String packageName = "";

	public static String databaseName = "appbase.db";
	public static String versionName = "1.4";
}
