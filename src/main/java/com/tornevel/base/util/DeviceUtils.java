/*
 * Gathers device and app facts for the rest of the app: a device identifier with fallbacks, screen
 * metrics, manifest meta-data, the channel, and network and storage state. getDeviceInfo packs
 * several of these into one map of strings. checkLogin combines isLogin and isUnFinishRegist,
 * which both read saved preference flags. If either check fails, it starts a login or profile
 * screen whose class name is built from the package name.
 */
package com.tornevel.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.common.PrefsHelper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;

public class DeviceUtils {

	/**
	 * 获取Mac地址
	 */
	public static String getMacAddress(Context context) {
		// Returns whatever the Wi-Fi service reports for the current connection. getDeviceId uses
		// it as its last fallback.
		return ((WifiManager) context
				.getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo().getMacAddress();
	}

	/**
	 * 获取屏幕尺寸
	 * 
	 * @param activity
	 *            活动
	 * @return 包含屏幕尺寸的DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * 获取元数据
	 */

	public static String getMetaData(Context context, String key) {
		String value = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Any exception, including a missing meta-data bundle or package, is caught, so the
			// method then returns null.
			Object metaValue = appInfo.metaData.get(key);
			if (metaValue != null) {
				// toString turns non-string values into text, so an integer entry of 42 comes back
				// as "42".
				value = metaValue.toString();
			}
		} catch (Exception e) {
			Logger.logError("NameNotFoundException", e.getMessage());
		}
		return value;
	}

	public static String getChannel(Context mContext) {
		// Falls back to "1_market" when the manifest has no UMENG_CHANNEL entry.
		String channel = getMetaData(mContext, "UMENG_CHANNEL");
		if (channel == null)
			channel = "1_market";
		return channel;
	}

	/**
	 * 先前注册流程中的 终止状态持久化
	 */
	public static boolean isUnFinishRegist() {
		return PrefsHelper.getBoolean("unFinishRegist");
	}

	public static String md5(String sourceStr) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// Returns an empty string when the MD5 algorithm is unavailable.
			return "";
		}
		byte[] md5Byte = md.digest(sourceStr.getBytes(Charset.forName("UTF-8")));
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Byte.length; i++) {
			// Masking turns the signed byte into the range 0 to 255, and values under 16 get a
			// leading zero. For example, byte 0x0a gives "0a", so MD5's 16 bytes always yield 32
			// lowercase hex characters.
			int val = md5Byte[i] & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true only when a manager exists, an active network exists, and it is both
		// connected and in the CONNECTED state.
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			// 当前网络是连接的
			if (info != null && info.isConnected()) {
				// 当前所连接的网络可用
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断外部存储空间是否被装载
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取用于读写的目录
	 */
	public static String getStoragePath() {
		String ret = null;
		// 有SD卡
		if (isExternalStorageMounted()) {
			// The folder is named after the PROJECT_NAME meta-data entry. For example, "shop"
			// gives the external storage root plus "/shop/".
			String subFolder = String.format(
					"/%s/",
					DeviceUtils.getMetaString(
							BaseApplication.getInstance(),
							"PROJECT_NAME"));
			ret = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ subFolder;

		} else {
			// 无SD卡使用内置存储
			String packageName = BaseApplication.getInstance().getPackageName();
			String subFolder = String.format("/%s/", packageName);
			// Without mounted external storage, the path is the data directory plus the package
			// name. Both branches end with a slash.
			ret = Environment.getDataDirectory().getAbsolutePath() + subFolder;
		}
		return ret;
	}

	// 获取元数据
	public static String getMetaString(Context context, String key) {
		String value = null;
		if (context != null && key != null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				Bundle bundle = (appInfo != null ? appInfo.metaData : null);
				if (bundle != null) {
					// Unlike getMetaData, getString yields null for non-string entries, and a null
					// context or key skips the lookup entirely.
					value = bundle.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
				Logger.logError("NameNotFoundException", e.getMessage());
			}
		}
		return value;
	}

	/**
	 * 是否已经登录,并且uid不为0
	 */
	public static boolean isLogin(Context context) {
		boolean isLogin = PrefsHelper
				.getBoolean("islogin");
		String uid = PrefsHelper.getString("uid");
		// A missing uid does not count as "0", so only the flag and an explicit "0" decide the
		// result.
		return isLogin && !TextUtils.equals("0", uid);
	}

	// 判断是否已经登录
	public static boolean checkLogin(Context context) {
		boolean result = false;
		if (!isLogin(context)) {
			Intent loginIntent = new Intent();
			// The context must be an Activity, or the cast below fails. Login is checked before
			// unfinished registration, so the profile screen opens only for users who are already
			// logged in.
			loginIntent.setClassName(context, context.getPackageName()
					+ ".activity.login.LoginActivity");
			((Activity) context).startActivityForResult(loginIntent,
					7871);
		} else if (DeviceUtils.isUnFinishRegist()) {
			// 已注册用户,需完善信息
			Intent intent = new Intent();
			intent.setClassName(context, context.getPackageName()
					+ ".activity.login.RegisterSetinfoActivity");
			((Activity) context).startActivityForResult(intent,
					3112);
		} else {
			// Returns true only when the user is logged in and has no unfinished registration.
			// Callers get false right away while the other screen opens, and its result arrives
			// under request code 7871 or 3112.
			result = true;
		}
		return result;
	}

	public static HashMap<String, String> getDeviceInfo(Context context) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("imei", DeviceUtils.getDeviceId(context));
		info.put("os", "android");
		info.put("dev", Build.MODEL);
		info.put("osver", Build.VERSION.RELEASE);
		info.put("ver", AppConfig.versionName);
		info.put("chnl", DeviceUtils.getChannel(context));
		// Each call builds a new map, and "t" is stamped with the current time in milliseconds.
		info.put("t", String.valueOf(System.currentTimeMillis()));
		return info;
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// 取不到设备号时依次使用ANDROID_ID、MAC地址
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		// If ANDROID_ID is empty too, the MAC address is used, which may itself be null.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = DeviceUtils.getMacAddress(context);
		}
		return deviceId;
	}

}
