/*
 * A background service that plays one audio item at a time and is driven only by broadcasts, never
 * by binding. Its control receiver takes play, pause, resume, seek, repeat and stop actions.
 * audioPlay plays a cached file if one exists under AppConfig.audioDir; otherwise it streams the
 * URL while downloading it to a temp file. sendPlayStatus refreshes a shared AudioPlayStatusBean
 * from the MediaPlayer and broadcasts it as the feedback that AudioControlBar listens for. The
 * media, download, phone-call and progress listeners it creates all hold this service and use its
 * package-visible fields.
 */
package com.tornevel.englishlearning;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.AudioInfoBean;
import com.tornevel.haxuan.model.AudioPlayStatusBean;
import com.tornevel.base.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioPlayService extends Service {

    /**
     * Every action name is prefixed with the class's simple name, so senders and the receiver
     * filter must both use these constants.
     */
    public static final String TAG = AudioPlayService.class.getSimpleName();
    /** 获取播放状态 */
    public static final String ACTION_PLAYSTATUS_FEEDBACK = TAG + ".ACTION_GET_PLAYSTATUS_FEEDBACK";
    /** 关闭服务 */
    public static final String ACTION_STOP_SERVICE = TAG + ".ACTION_STOP_SERVICE";
    /** 设定播放次数 */
    public static final String ACTION_SET_REPEAT = TAG + ".ACTION_SET_REPEAT";
    /** 播放音频 */
    public static final String ACTION_PLAY = TAG + ".ACTION_PLAY";
    /** 暂停 */
    public static final String ACTION_PAUSE = TAG + ".ACTION_PAUSE";
    /** 恢复播放 */
    public static final String ACTION_RESUME = TAG + ".ACTION_RESUME";
    /** seek到指定位置 */
    public static final String ACTION_SEEK = TAG + ".ACTION_SEEK";

    private AudioControlReceiver controlReceiver; // 音乐控制广播接收器
    private String localPath;
    AudioInfoBean audioInfo; // 音频信息
    AudioPlayStatusBean playStatus;
    private TelephonyManager telephonyManager;

    /**
     * repeatTimes is the target play count and repeatsDone the count reached so far; audioPlay
     * compares them to decide whether a repeated request for the same URL restarts playback.
     */
    int repeatTimes = 1; // 设定播放次数
    int repeatsDone = 0; // 已经播放次数
    private int duration = 0; // 音频时长(秒)
    /**
     * playAudio sets both lengths to the file size for a cached file; for a streamed item,
     * audioPlay sets totalLength from the item info.
     */
    long downloadedLength = 0;// 当前下载的大小
    long totalLength = 0; // 音频总大小
    boolean playLocal = true, prepared = false;

    MediaPlayer mediaPlayer;
    File localFile, tempFile;
    private HttpUtils downloader;
    private HttpHandler downloadTask;
    private int playedTimes = 0;// 已播放计数
    private long lastPlayedTotal = 0;
    /**
     * onDestroy removes any pending runs of progressTask from this handler.
     */
    Handler handler = new Handler();
    Runnable progressTask = new ProgressUpdater(this); // 进度更新任务

    private void registerControlReceiver() {
        controlReceiver = new AudioControlReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_RESUME);
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_SEEK);
        filter.addAction(ACTION_SET_REPEAT);
        filter.addAction(ACTION_STOP_SERVICE);
        registerReceiver(controlReceiver, filter);
    }

    final void audioPlay(Intent intent) {
        Logger.logError(TAG, "audioPlay()");
        // The status bean is created on the first play and reused after that, and it is marked
        // with status 1 before the request is checked.
        if (playStatus == null) playStatus = new AudioPlayStatusBean();
        playStatus.status = 1;
        AudioInfoBean info = (AudioInfoBean) intent.getExtras().get("audioInfo");
        if (info == null) {
            Logger.logError(TAG, "can't get audioInfo from bundle");
            return;
        }
        Logger.logError(TAG, "now url = " + playStatus.url + " | new url = " + info.url);
        // 同一音频且尚未播完设定次数时不重新播放
        if (!TextUtils.isEmpty(playStatus.url) && info.url.equals(playStatus.url) && !(repeatsDone == repeatTimes || !playStatus.url.equals(info.url) || TextUtils.isEmpty(info.url))) {
            // Reached only for the same non-empty URL while repeatsDone has not reached
            // repeatTimes: with repeatTimes 3 and repeatsDone 1 the request is dropped, and with
            // repeatsDone 3 playback starts again.
            return;
        }
        Logger.logError(TAG, "here");
        // From here the request replaces the current item; the URL is recorded before it is
        // checked, so an empty URL is stored and then rejected.
        audioInfo = info;
        playStatus.url = info.url;

        if (TextUtils.isEmpty(audioInfo.url)) {
            Logger.logError(TAG, "audioInfo parameters error");
            return;
        }

        // 初始化start
        duration = audioInfo.allTime > 0 ? audioInfo.allTime : 0;
        // Negative lengths are clamped to 0, and the repeat count and reported progress are reset
        // for the new item.
        totalLength = audioInfo.totalLength > 0 ? audioInfo.totalLength : 0;
        repeatsDone = 0;
        playStatus.allTime = duration;
        playStatus.totalLength = totalLength;
        playStatus.playedSeconds = 0;
        playStatus.downloadedLength = 0;
        // 初始化end
        // 是否有本地缓存文件
        localPath = AppConfig.audioDir + info.url.substring(info.url.lastIndexOf("/") + 1);
        // The cache file name is the URL's last path segment under AppConfig.audioDir; a URL
        // ending in "/a1.mp3" maps to audioDir + "a1.mp3".
        localFile = new File(localPath);
        if (localFile.exists()) {
            // A cached file is played directly, with no download.
            playAudio(localFile.getPath(), false);
        } else {
            // Without a cached file, the URL is streamed at once while the download runs alongside
            // it.
            playAudio(audioInfo.url, true);
            // 下载新文件为临时文件
            String tempPath = localPath.substring(0, localPath.lastIndexOf(".")) + "-temp" + localPath.substring(localPath.lastIndexOf("."));
            // "-temp" is inserted before the last dot, so "a1.mp3" downloads to "a1-temp.mp3".
            tempFile = new File(tempPath);
            startDownload();
        }
    }

    /**
     * 播放音频
     * 
     * @param path 本地路径或在线链接
     * @param isOnline 是否为在线音频
     */
    final void playAudio(String path, boolean isOnline) {
        Logger.logError(TAG, "playAudio(" + path + "," + isOnline + ")");
        try {
            if (!isOnline) {// 播放本地音频
                // For a cached file, the whole file size counts as downloaded.
                playLocal = true;
                totalLength = localFile.length();
                downloadedLength = totalLength;
            } else {
                playLocal = false;
            }
            // Each play starts from a newly created player with its listeners attached again.
            resetPlayer();
            mediaPlayer.setDataSource(path);
            // prepared becomes true as soon as a data source is set, before preparation finishes.
            prepared = true;
            if (!playLocal) {// 在线音频异步准备,避免阻塞主线程
                // The async path replaces the prepared listener set in initPlayer with a wrapper
                // that starts playback, takes the duration in whole seconds (185000 ms gives 185)
                // and then passes on to a MediaPreparedListener.
                final MediaPlayer.OnPreparedListener preparedListener = new MediaPreparedListener(this);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start(); // 开始播放
                        duration = mp.getDuration() / 1000;
                        preparedListener.onPrepared(mp);
                    }
                });
                mediaPlayer.prepareAsync();
                return;
            }
            // Local files are prepared synchronously on the calling thread and started at once.
            mediaPlayer.prepare(); // 准备播放音频
            mediaPlayer.start(); // 开始播放
            duration = mediaPlayer.getDuration() / 1000;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {
        // Every player gets the same four listener types, each holding this service.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
        mediaPlayer.setOnInfoListener(new MediaInfoListener(this));
    }

    final void resetPlayer() {
        // Needs an existing player: onCreate creates the first one, and onDestroy leaves the field
        // null.
        mediaPlayer.release();
        mediaPlayer = null;
        initPlayer();
    }

    /** 开始下载音频文件 */
    private void startDownload() {
        // The download callback receives this service, and downloadTask keeps the handle that
        // download returns.
        downloadTask = downloader.download(audioInfo.url, tempFile.getPath(), true, false, new DownloadCallback(this));
    }

    /** 更新状态 */
    private void updatePlayStatus() {
        // Times are converted from milliseconds to whole seconds.
        playStatus.allTime = mediaPlayer.getDuration() / 1000;
        playStatus.totalLength = totalLength;
        playStatus.playedSeconds = mediaPlayer.getCurrentPosition() / 1000;
        playStatus.downloadedLength = downloadedLength;
        playStatus.playLocalAudio = playLocal;
        playStatus.repeatTimes = repeatTimes;
        // Each call made while playing adds 1 to playedTimes and to the stored
        // "thisTimePlayedSeconds", so both count the status updates taken during playback.
        if (mediaPlayer.isPlaying()) {
            playedTimes++;
            PrefsHelper.putInt("playedTime", playedTimes);
            PrefsHelper.putInt("thisTimePlayedSeconds", PrefsHelper.getInt("thisTimePlayedSeconds") + 1);
        }
    }

    final void sendPlayStatus() {
        // The status is refreshed from the player first and then broadcast under the "audioStatus"
        // key.
        updatePlayStatus();
        Intent intent = new Intent(ACTION_PLAYSTATUS_FEEDBACK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioStatus", playStatus);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.logError(TAG, "onBind()");
        // Returning null means the service cannot be bound; it is controlled only through
        // broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        Logger.logError(TAG, "onCreate()");
        downloader = new HttpUtils();
        telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // Call-state changes go to a PhoneCallListener built with this service.
        telephonyManager.listen(new PhoneCallListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        registerControlReceiver();
        // Broadcasts are delivered on the main thread, which is also running onCreate, so the
        // player created here exists before any control broadcast is handled.
        initPlayer();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.logError(TAG, "onDestroy()");
        // Pending progress runs are removed and the control receiver is unregistered before the
        // player is stopped and released.
        handler.removeCallbacks(progressTask);
        unregisterReceiver(controlReceiver);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logError(TAG, "onStartCommand()");
        // Start requests add nothing here; the work arrives through broadcasts.
        return super.onStartCommand(intent, flags, startId);
    }

}
