/*
 * Runs the shake-to-draw gift screen. While the screen is resumed, SensorListener gets
 * accelerometer readings and posts message 10 to the shared ShakeResultHandler. For that message
 * the handler plays the preloaded sound and animates the two door panels, and only the first
 * accepted shake calls requestLottery. GiftsSensorCallback stores the reply in giftResult and
 * posts message 1, and the same handler then shows the result dialog. The package fields canShake,
 * hasRequested, resultShown, soundIds and imageFetcher are read and written by the helper classes.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TodayGiftsSensorBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;

import java.util.HashMap;

/**
 * 今日礼包
 */
public class GiftsSensorActivity extends NetBaseActivity {

    /**
     * The listener is registered only between onResume and onPause, so shakes are ignored while
     * this screen is not in the foreground.
     */
    private SensorManager sensorManager;
    /**
     * The two door panels that animateDoors moves in opposite directions.
     */
    private RelativeLayout leftPanel;
    private RelativeLayout rightPanel;

    /**
     * 声音池
     */
    SoundPool soundPool;

    /**
     * SensorListener uses this for a 200 ms buzz on every reading over its threshold, including
     * readings that ShakeResultHandler later drops.
     */
    Vibrator vibrator;

    /**
     * listen if the shake function is being use or not
     */
    boolean canShake = true;
    
    /**
     * A single instance is kept so that onPause unregisters the same object that onResume
     * registered.
     */
    private SensorEventListener sensorListener = new SensorListener(this);

    /**
     * if the result dialog is shown
     */
    boolean resultShown = false;

    /**
     * 如果摇一摇成功，不允许再继续摇一摇
     */
    boolean hasRequested = false;

    /**
     * Key 0 holds the SoundPool id of the shake sound. SoundLoadThread fills it and
     * ShakeResultHandler reads it when it plays the sound.
     */
    HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    
    /**
     * The shared message target: 10 means a shake crossed the threshold, and 1 means giftResult
     * has been filled from the lottery reply.
     */
    Handler handler = new ShakeResultHandler(this);

    /**
     * GiftsSensorCallback sets this before it posts message 1. The dialog code reads bidKey and
     * num from it.
     */
    TodayGiftsSensorBean giftResult;

    /**
     * ShakeResultHandler creates this only when the result dialog appears, at the same moment it
     * sets resultShown.
     */
    com.example.android.bitmapfun.util.ImageFetcher imageFetcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	backPressedTip="";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gifts_sensor);

        leftPanel = (RelativeLayout) findViewById(R.id.left_panel);
        rightPanel = (RelativeLayout) findViewById(R.id.right_panel);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initSound();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resultShown guards this call because imageFetcher only exists after a result dialog has
        // been shown.
        if (resultShown)
            imageFetcher.setExitTasksEarly(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != sensorManager)
            sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registering on every resume pairs with the unregister in onPause.
        if (null != sensorManager)
            sensorManager.registerListener(sensorListener, sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 门打开的动画
     */
    public void animateDoors() {
        // The left panel moves up by half its own height over 1000 ms, then after a 1000 ms offset
        // moves down by half its height over another 1000 ms. For a 400 px panel that is 200 px
        // each way. The right panel does the mirror image, and the whole set spans 2000 ms, the
        // same delay ShakeResultHandler waits before allowing another shake.
        AnimationSet leftSet = new AnimationSet(true);

        TranslateAnimation leftUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f);
        leftUp.setDuration(1000);
        TranslateAnimation leftDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
        leftDown.setDuration(1000);
        leftDown.setStartOffset(1000);

        leftSet.addAnimation(leftUp);
        leftSet.addAnimation(leftDown);

        leftPanel.startAnimation(leftSet);

        AnimationSet rightSet = new AnimationSet(true);

        TranslateAnimation rightDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
        rightDown.setDuration(1000);
        TranslateAnimation rightUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f);
        rightUp.setDuration(1000);
        rightUp.setStartOffset(1000);

        rightSet.addAnimation(rightDown);
        rightSet.addAnimation(rightUp);

        rightPanel.startAnimation(rightSet);
    }

    /** 初始化声音池 */
    private void initSound() {
        AppLogger.logControl(this, "");
        // The pool allows up to two streams at once on the system stream. The file is loaded on
        // SoundLoadThread, so onCreate does not block on asset I/O.
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        (new SoundLoadThread(this)).start();
    }

    /**
     * 获取今日礼包的数据
     */
    final void requestLottery() {
        // 1. 请求网络
        // 2. 将返回的数据显示在提示框中
        HashMap<String, String> params = new HashMap<String, String>();
        // Each request in this package sends the stored uid and ctype 1.
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        Log.e("params", params.toString() + "");

        // This activity is passed twice: once as the object whose fields the callback fills, and
        // once as the DialogPageActions handed to JsonCallback.
        HttpClient.request(this, AppPaths.baseUrl + "presentLottery",
                new GiftsSensorCallback(this, this), params);
    }
}
