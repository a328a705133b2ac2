/*
 * Application subclass that, on start, stores itself as a static instance, records the package and
 * project names, installs itself as the default uncaught-exception handler and fills AppConfig. On
 * a crash it passes the stack trace to Logger.logError, starts the app's launch activity again and
 * kills the current process.
 */
package com.tornevel.base.common;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.Logger;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {
	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	public static String packageName;
	public static String projectName;

	protected void initConfig() {
		// The database file is named from the string DeviceUtils returns for PROJECT_NAME, e.g.
		// demo gives demo.db.
		AppConfig.databaseName = String.format("%s.db", DeviceUtils.getMetaString(instance, "PROJECT_NAME"));
		AppConfig.packageName = instance.getPackageName();
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

			AppConfig.versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, this fixed version string replaces the one AppConfig
			// started with.
			AppConfig.versionName = "2.7.2";
			e.printStackTrace();
		}
		// Creates the image directory, the parent of tempJpgPath, when it is missing.
		File jpgFile = new File(AppConfig.tempJpgPath);
		if (!jpgFile.getParentFile().exists()) {
			jpgFile.getParentFile().mkdirs();
		}

		// Image cache: 12 MB in memory, 300 MB on disk
		@SuppressWarnings("unused")
		BitmapUtils bitmapUtils = new BitmapUtils(instance, null, 12 * 1024 * 1024, 300 * 1024 * 1024);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, because initConfig, PrefsHelper and AppConfig's static setup all reach the
		// app through this instance.
		instance = this;
		packageName = instance.getPackageName();
		projectName = DeviceUtils.getMetaString(instance, "PROJECT_NAME");
		// Installed before initConfig, so an exception thrown during that setup on the main thread
		// also reaches uncaughtException.
		Thread.setDefaultUncaughtExceptionHandler(this);
		initConfig();
	}

	// 捕获未知异常
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (ex == null) {
			uncaughtException(thread, ex);
		} else {
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			ex.printStackTrace(printWriter);
			String stacktrace = result.toString();
			String message = ex.toString();
			// 捕获蹦溃信息
			Logger.logError("ERROR", message + " " + stacktrace);
		}
		// 崩溃之后，重新启动应用程序

		Intent i = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		// The restart is requested first; the current process is then killed so the crashed state
		// does not carry on.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
