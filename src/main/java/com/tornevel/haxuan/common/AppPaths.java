/*
 * Holds the app-wide server address, version string and file locations as mutable static fields
 * built at class load. Static fields initialize in textual order, so each file path reuses a
 * directory field that is already set, such as imageDir. Moving startPicPath above imageDir would
 * build it from null.
 */
package com.tornevel.haxuan.common;

import com.tornevel.haxuan.util.CommonUtils;

public class AppPaths {

    /**
     * Computed from preferences when the class loads; HaxuanApplication.initConfig then overwrites
     * it.
     */
    public static String baseUrl = readBaseUrl();

    /** 图片文件夹 */
    public static String imageDir = CommonUtils.getAppDirectory() + "/image/";

    /** imageOwn 文件夹 */
    public static String imageOwnDir = CommonUtils.getAppDirectory() + "/imageOwn/";

    /** 日志文件夹 */
    public static String logDir = CommonUtils.getAppDirectory() + "/logs/";

    /** 视频文件夹 */
    public static String videoDir = CommonUtils.getAppDirectory() + "/video/";

    /** 开机画面图片 */
    public static String startPicPath = imageDir + "start_pic.jpg";

    /** 临时图片文件 */
    public static String tempPicPath = imageDir + "temp.jpg";
    
    /** imageOwn 文件夹中的临时图片文件 */
    public static String ownTempPicPath = imageOwnDir + "temp.jpg";

    /** 临时图片文件 1 */
    public static String temp1Path = imageDir + "temp1.png";

    /** 临时图片文件 2 */
    public static String temp2Path = imageDir + "temp2.png";

    /** 临时图片文件 3 */
    public static String temp3Path = imageDir + "temp3.png";

    /** 视频文件 */
    public static String videoPath = videoDir + "haxuan.mp4";

    /** 预览视频文件 */
    public static String previewVideoPath = videoDir + "preview.mp4";

    /** 音频文件夹 */
    public static String audioDir = CommonUtils.getAppDirectory()
            + "audio/";

    /**
     * A default that HaxuanApplication replaces with the package's versionName.
     */
    public static String version = "1.4";

    private static String readBaseUrl() {
        // A missing key reads as "" from Prefs, and trim() also sends a blank stored value to the
        // built-in address.
        if (Prefs.getString("baselo").trim().toString().equals("")) {
            return "http://hxplvs.onewayer.com/shse/";
        } else {
            return Prefs.getString("baselo");
        }
    }

}
