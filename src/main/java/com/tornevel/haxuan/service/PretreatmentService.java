/*
 * On every start command, sends two independent network requests: one for system configuration and
 * one for the launch picture. Both send the stored uid (or 0), the app version and ctype 1. The
 * launch request also sends screen density and aspect ratio so the server can choose a fitting
 * image. SystemInitCallback and StartPicCallback handle the responses, and downloadFile lets a
 * callback fetch a file to a local path.
 */
package com.tornevel.haxuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.LauncheAdBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;

public class PretreatmentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestSystemInit();
        requestStartPic();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Holds a launch ad result for callbacks to use; nothing in this class sets it.
     */
    LauncheAdBean launchAd;

    private void requestSystemInit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getStringWithDefault("uid", "0"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        // The request is asynchronous, so onStartCommand returns before either response arrives.
        HttpClient.request(this, AppPaths.baseUrl + "getSystemInitInfo", new SystemInitCallback(this), params);
    }

    /**
     * Creates a new HttpUtils for each call, and FileDownloadCallback receives the result.
     */
    final void downloadFile(final String url, final String localPath) {

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url, localPath, new FileDownloadCallback(this));
    }

    private void requestStartPic() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getStringWithDefault("uid", "0"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        DisplayMetrics dm = UiHelper.getDisplayMetrics(this);
        // Density scale and aspect ratio come from the current display metrics when the service
        // starts.
        params.put("dentity", String.valueOf(UiHelper.getDensityScale(dm)));
        params.put("widthToHeight", UiHelper.getAspectRatio(dm));
        HttpClient.request(this, AppPaths.baseUrl + "getStartPic", new StartPicCallback(this), params);
    }
}
