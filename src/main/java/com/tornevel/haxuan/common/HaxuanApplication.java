/*
 * Application subclass that sets up shared configuration on creation: server address, app font,
 * version string, storage directories and xUtils bitmap caching. initConfig rebuilds
 * AppPaths.baseUrl from the SERVERCE_KEY manifest meta-data and copies it into AppConfig, so the
 * two settings agree after startup.
 */
package com.tornevel.haxuan.common;

import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.BaseApplication;
import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;

public class HaxuanApplication extends BaseApplication {
    
    private static final String TAG = HaxuanApplication.class.getSimpleName();
    /**
     * Loaded once from assets in initConfig, and null before that runs.
     */
    public static Typeface typeface;

    @Override
    protected void initConfig() {
        super.initConfig();
        AppPaths.baseUrl = "http://hxplvs.onewayer.com"
                + CommonUtils.getMetaData(getInstance(), "SERVERCE_KEY");
        // The library part (base/*, englishlearning, starshop) reads the same server from AppConfig.
        AppConfig.baseUrl = AppPaths.baseUrl;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/minifont.TTF");

        try {
            // versionName replaces AppPaths.version; if the package lookup fails, the fixed
            // fallback is used instead.
            AppPaths.version = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppPaths.version = "2.1";
            e.printStackTrace();
        }

        // 创建目录
        File tempPic = new File(AppPaths.tempPicPath);
        // Only the image and video directories are created here; mkdirs also creates any missing
        // parents.
        if (!tempPic.getParentFile().exists()) {
            tempPic.getParentFile().mkdirs();
        }
        File video = new File(AppPaths.videoPath);
        if (!video.getParentFile().exists()) {
            video.getParentFile().mkdirs();
        }

        // 图片缓存配置
        new BitmapUtils(this, null, 12582912, 314572800);
    }
    

    @Override
    public void onCreate() {
        super.onCreate();
        // initConfig runs once per process, after the base class finishes its own onCreate.
        initConfig();
    }
}
