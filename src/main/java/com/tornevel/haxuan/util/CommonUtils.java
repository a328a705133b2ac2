/*
 * Static helpers for screens and requests. They turn a content Uri into a file path, read manifest
 * meta-data and build MD5 hex digests. They attach the same common request parameters (device id,
 * os, model, os version, app version, channel, timestamp) either to an xUtils RequestParams or to
 * a new map. Login gating reads the Prefs keys "islogin", "uid" and "unFinishRegist" and opens the
 * login or finish-registration screen when needed. Other helpers check network and external
 * storage and pick the app folder. screenWidth is shared static state set only by initScreenWidth,
 * so it stays 0 until that method has run.
 */
package com.tornevel.haxuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tornevel.haxuan.activity.login.LoginActivity;
import com.tornevel.haxuan.activity.login.RegisterSetinfoActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;

import java.security.MessageDigest;
import java.util.HashMap;

/**
 * 公共辅助方法
 * 
 */
public class CommonUtils {
	/**
	 * 从uri路径获得文件路径
	 */
	public static String getFilePathFromUri(final Activity activity, final Uri uri) {
		// Only the DATA column is requested, since it holds the file path.
		String[] projects = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query(uri, projects, null,
				null, null);
		if (cursor == null) {
			// No cursor: a file URI already carries its path, otherwise there is none.
			return "file".equals(uri.getScheme()) ? uri.getPath() : null;
		}
		String path = null;
		// The path comes from the first row's DATA column; an empty result leaves it null. The
		// cursor is closed before returning on this path.
		if (cursor.moveToFirst()) {
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			path = cursor.getString(columnIndex);
		}
		cursor.close();
		return path;
	}
	
	/**
	 * 读取meta-data中的字符串值
	 */
	public static String getMetaData(Context ctx, String key)
	{
		// A null context or key returns null without asking the package manager.
		if (ctx == null || key == null)
			return null;
		String value = null;
		try {
			ApplicationInfo appinfo = ctx.getPackageManager().getApplicationInfo(
					ctx.getPackageName(), PackageManager.GET_META_DATA);
			if (appinfo != null) {
				Bundle metaData = appinfo.metaData;
				if (metaData != null) {
					// Bundle.getString yields null for a value that is not a String, unlike
					// readMetaData, which accepts any type via toString.
					value = metaData.getString(key);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return value;
	}

	/**
	 * md5加密串
	 */
	public static String md5(String clearText) {
		MessageDigest md;
		try {
			// If MD5 is unavailable the method returns "" instead of throwing. clearText must be
			// non-null because the next step calls toCharArray on it.
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Each char is narrowed to its low 8 bits, so for ASCII text the bytes equal the usual
		// encoding; for example, 'a' becomes 0x61.
		char[] clearArray = clearText.toCharArray();
		byte[] buffer = new byte[clearArray.length];
		for (int i = 0; i < clearArray.length; i++) {
			buffer[i] = (byte) clearArray[i];
		}
		byte[] data = md.digest(buffer);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xff turns the signed byte into 0..255; for example, byte -1 becomes
			// 255, which is "ff".
			int num = data[i] & 0xff;
			// Values below 16 get a leading "0" so each byte is exactly two hex digits; for
			// example, 10 becomes "0a". The 16-byte digest always gives 32 characters.
			if (num < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(num));
		}
		return sb.toString();
	}
	
	/**
	 * 加入通用参数到请求参数中
	 */
	public static void addCommonParams(final Context ctx, final com.lidroid.xutils.http.RequestParams params) {
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The query parameters match the keys of getCommonParamsMap; change both together so the
		// two request paths stay alike.
		params.addQueryStringParameter("imei", tm.getDeviceId());
		params.addQueryStringParameter("os", "android");
		params.addQueryStringParameter("dev", Build.MODEL);
		params.addQueryStringParameter("osver", Build.VERSION.RELEASE);
		params.addQueryStringParameter("ver", AppPaths.version);
		params.addQueryStringParameter("chnl", CommonUtils.getChannel(ctx));
		params.addQueryStringParameter("t", String.valueOf(System.currentTimeMillis()));
	}
	
	public static boolean isSdCardMounted(){
		// True only for MEDIA_MOUNTED; a read-only mount or a missing card counts as false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 检查登录状态，如果没有登录则跳转到登录页面
	 * @param activity
	 * @return true-登录了，并且资料填写已完整，false-没登录或者信息资料不完整
	 */
	public static boolean checkLoginOrRedirect(Activity activity){
		Intent intent=null;
		// Login is checked before registration. A logged-out user gets LoginActivity with request
		// code 7871, and an unfinished registration gets RegisterSetinfoActivity with request code
		// 3112. Both cases return false so the caller can stop, and the result of the started
		// screen arrives in the caller's onActivityResult.
		if(!CommonUtils.isLoggedIn(activity)){
			//未登录状态直接跳转登录
			intent=new Intent(activity,LoginActivity.class);
			activity.startActivityForResult(intent, 7871);
			return false;
		}else if(CommonUtils.hasUnfinishedRegist()){
		  //未完成注册直接进入完成注册流程页面
			intent=new Intent(activity,RegisterSetinfoActivity.class);
			activity.startActivityForResult(intent,3112);
			return false;
		}
		  return true;
	}
	
	
	
	/**
	 * 判断当前网络是否已连接
	 */
	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgr == null) {
			return false;
		}
		NetworkInfo info = mgr.getActiveNetworkInfo();
		// Connected means an active network exists, reports isConnected, and has the state
		// CONNECTED; any missing part returns false.
		if (info == null || !info.isConnected()
				|| info.getState() != NetworkInfo.State.CONNECTED) {
			return false;
		}
		return true;
	}
	
	
	
	/**
	 * 获取渠道名，读取不到时返回默认渠道
	 */
	public static String getChannel(Context ctx) {
	 String channelKey = "UMENG_CHANNEL";
     String channelResult = readMetaData(ctx, channelKey);		  
	  // A missing key or any failure inside readMetaData gives null, which turns into "1_market".
	  return null==channelResult?"1_market":channelResult;
	}
	
	/**
	 * 读取meta-data数据
	 * @param context
	 * @param name
	 * @return
	 */
	private static String readMetaData(Context context, String name) {                                                                                                                              
        String ret = null;
        try {
	        // Unlike getMetaData, this uses get plus toString, so numeric meta-data values come
	        // back as text. Any exception is swallowed and leaves null.
	        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
	        if (appInfo.metaData != null) {
	            Object obj = appInfo.metaData.get(name);
	            if (obj != null) {
	                ret = obj.toString();
	            }
	        }
        } catch(Exception e) {
        }
        return ret;
    }
	
	
	/**
	 * 判断是否需要完成注册了
	 */
	public static boolean hasUnfinishedRegist(){		
		// The flag is read from Prefs under "unFinishRegist"; checkLoginOrRedirect calls this only
		// after login is confirmed.
		return Prefs.getBoolean("unFinishRegist");
	}
	
	/**
	 * 获取应用程序的文件夹，有sd卡就存在sd卡上，没有则存在data目录下
	 */
	public static String getAppDirectory(){
		String directory=null;
		if(isSdCardMounted()){
			// External storage gives "<external>/haxuan/", otherwise the path is
			// "<data>/com.tornevel.haxuan/". The trailing slash lets callers append file names.
			// The folder is not created here.
			directory = Environment.getExternalStorageDirectory().getAbsolutePath()+"/haxuan/";
		}else{
			directory = Environment.getDataDirectory().getAbsolutePath()+"/com.tornevel.haxuan/";
		}
		return directory;
	}
	
	/**
	 * 验证是否登录成功
	 * @param context
	 * @return true成功，false失败
	 */
	public static boolean isLoggedIn(Context context){
		boolean loginFlag = Prefs.getBoolean("islogin");
		String uid = Prefs.getString("uid");
		// Both conditions must hold: the islogin flag set and uid not "0". A null uid is not equal
		// to "0", so with the flag set it still counts as logged in.
		if (loginFlag && !TextUtils.equals("0", uid)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 上下文中跳到登录流程
	 */
	public static boolean checkLoginOrRedirectContext(Context context){
		// Same order of checks as checkLoginOrRedirect, but it uses startActivity, so no result
		// and no request code come back.
		Intent intent=null;
		if(!CommonUtils.isLoggedIn(context)){
			//未登录状态直接跳转登录
			intent=new Intent(context,LoginActivity.class);
			context.startActivity(intent);
			return false;
		}else if(CommonUtils.hasUnfinishedRegist()){
		  //未完成注册直接进入完成注册流程页面
			intent=new Intent(context,RegisterSetinfoActivity.class);
			context.startActivity(intent);
			return false;
		}
		  return true;
	}
	
	/**
	 * 获取通用参数Map
	 */
	public static HashMap<String, String> getCommonParamsMap(Context context){
		// Each call builds a new map with the same keys as addCommonParams, and "t" is the current
		// time in milliseconds.
		HashMap<String, String> params = new HashMap<String, String>();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		params.put("imei", tm.getDeviceId());
		params.put("os", "android");
		params.put("dev", Build.MODEL);
		params.put("osver", Build.VERSION.RELEASE);
		params.put("ver", AppPaths.version);
		params.put("chnl",getChannel(context));
		params.put("t", String.valueOf(System.currentTimeMillis()));
		return params;
	}
	
	/**
	 * 获取设备id，取不到IMEI时使用ANDROID_ID
	 */
	public static String getDeviceId(Context context){
		String deviceId=((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// A null or empty IMEI falls back to Settings.Secure.ANDROID_ID.
		deviceId=TextUtils.isEmpty(deviceId)?Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID):deviceId;
		return deviceId;
	}
	
	/**
	 * 屏幕宽度
	 */
	public static int screenWidth;

	/**
	 * 获取屏幕宽度,像素
	 */
	public static void initScreenWidth(Context context) {
		// The context must be an Activity, or the cast throws ClassCastException. The width of the
		// default display in pixels is stored in the shared screenWidth.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenWidth = dm.widthPixels;
	}
}
