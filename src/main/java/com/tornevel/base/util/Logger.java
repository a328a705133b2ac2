/*
 * Logs errors to Logcat and appends them to Logs.txt in the image directory, and sends usage
 * events as forms to baseUrl plus commonlogs. With enabled false as initialized, the static file
 * setup and logError do nothing; logEvent and uploadLog pass the form to HttpHelper.postForm with
 * uid and device info added.
 */
package com.tornevel.base.util;

import android.content.Context;
import android.util.Log;

import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.net.LogOnlyResponseHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public final class Logger {
	private static boolean enabled = false;
	/**
	 * Read once at class load, so it is null if Logger loads before BaseApplication.onCreate.
	 */
	private static String tag = BaseApplication.packageName;
	private static String logDir = AppConfig.imageDir;
	private static String logFileName = "Logs.txt";
	private static File logFile;

	static {
		if (enabled) {
			File sd = new File(logDir);
			if (!sd.exists()) {
				sd.mkdirs();
			}
			logFile = new File(logDir + File.separator + logFileName);
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static StackTraceElement getCallerFrame() {
		// Depth 4 is tied to this call chain, counting the stack walk, this method and logError,
		// so it must be called only directly from logError.
		return Thread.currentThread().getStackTrace()[4];
	}

	private static String formatFrame(StackTraceElement frame) {
		return String.format("%s:%s.%s:%d", tag, frame.getClassName(), frame.getMethodName(), frame.getLineNumber());
	}

	public static void logEvent(Context context, String controlId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("controlId", controlId);
		uploadLog(context, params);
	}

	public static void uploadLog(Context context, HashMap<String, String> params) {
		// The caller's map is changed in place with these entries.
		params.put("uid", PrefsHelper.getString("uid"));
		params.putAll(DeviceUtils.getDeviceInfo(context));
		String url = AppConfig.baseUrl + "commonlogs";
		HttpHelper.postForm(context, url, new LogOnlyResponseHandler(), params);
	}

	private static void writeToFile(String s) {

		RandomAccessFile raf;
		try {
			raf = new RandomAccessFile(logFile.toString(), "rw");
			raf.seek(raf.length());
			// writeBytes keeps only each char's low byte; turning the UTF-8 bytes into ISO8859_1
			// chars first makes each char one byte, so the file gets the UTF-8 bytes, e.g. three
			// for one Chinese character.
			raf.writeBytes("time:" + System.currentTimeMillis() + "ms " + new String(s.getBytes("utf-8"), "ISO8859_1") + "\n\n");
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void logError(String title, String content) {
		if (enabled) {
			Log.e(title, formatFrame(getCallerFrame()) + ">" + content);
			writeToFile(title + "-->" + formatFrame(getCallerFrame()) + ">" + content);
		}
	}
}
