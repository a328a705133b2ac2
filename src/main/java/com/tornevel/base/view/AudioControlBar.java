/*
 * Audio control panel that inflates its own layout, binds the child views by xUtils annotation
 * injection and works with the playback service only through broadcasts. Play requests go out as
 * an ACTION_PLAY intent that carries an AudioInfoBean. Status comes back through a receiver that
 * is registered for ACTION_PLAYSTATUS_FEEDBACK while the bar is attached. Click and seek handling
 * lives in separate listener classes, each built with a reference to this bar.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tornevel.base.R;
import com.tornevel.haxuan.model.AudioInfoBean;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.englishlearning.AudioPlayService;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 音频控制面板控件
 *
 */
public class AudioControlBar extends RelativeLayout {
    @ViewInject(R.id.id_controlPanel)
    private RelativeLayout controlPanel;
    @ViewInject(R.id.title)
    TextView titleText;
    @ViewInject(R.id.audioProgress)
    SeekBar seekBar;
    @ViewInject(R.id.currentTime)
    TextView currentTimeText;
    @ViewInject(R.id.totalTime)
    TextView durationText;
    @ViewInject(R.id.id_previous)
    ImageView previousButton;
    @ViewInject(R.id.id_next)
    private ImageView nextButton;
    @ViewInject(R.id.id_mode)
    private ImageView speedButton;
    int currentIndex;
    boolean playing;
    @ViewInject(R.id.id_play)
    public ImageView playButton;
    int progress = 0;
    Context context;
    public int playMode = 1;

    /**
     * A new instance is created on each attach; onDetachedFromWindow must pass this same instance
     * to unregisterReceiver.
     */
    private PlaybackStatusReceiver statusReceiver;
    ArrayList<LearnItemVO> learnList;

    public AudioControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // With attachToRoot true the layout's children are added to this bar, and the returned
        // view is the bar itself, so injection searches its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.audio_control_bar, this, true);
        // Injection has to finish before initListeners runs, because that method dereferences
        // every injected view.
        com.lidroid.xutils.ViewUtils.inject(this,
                view);
        initListeners();
    }

    private void initListeners() {
        // Shows zero elapsed time until the first status feedback arrives.
        currentTimeText.setText("00:00");
        controlPanel.setOnClickListener(new ControlBarClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        previousButton.setOnClickListener(new PlayPauseClickListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        speedButton.setOnClickListener(new ModeButtonClickListener(this));
        playButton.setOnClickListener(new RepeatClickListener(this));
    }


    /**
     * 发送特定的播放指令广播
     *
     * @param url        播放URL
     * @param allTime    总时长
     * @param lengthsize 大小
     */
    final void sendPlayBroadcast(String url, int allTime, long lengthsize) {
        // The receiving side has to read the bean back under the same "audioInfo" key used below.
        Intent intent = new Intent(
                AudioPlayService.ACTION_PLAY);
        Bundle bundle = new Bundle();
        AudioInfoBean bean = new AudioInfoBean();
        bean.allTime = allTime;
        bean.totalLength = lengthsize;
        bean.url = url;
        bundle.putSerializable("audioInfo", bean);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    @Override
    protected void onAttachedToWindow() {
        // A fresh receiver on every attach matches the single unregister on detach, so a bar that
        // is detached and reattached is registered exactly once.
        statusReceiver = new PlaybackStatusReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioPlayService.ACTION_PLAYSTATUS_FEEDBACK);
        context.registerReceiver(statusReceiver, filter);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This needs a prior attach, because unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(statusReceiver);
        super.onDetachedFromWindow();
    }

    public void setLearnList(ArrayList<LearnItemVO> learnList2) {
        // Keeps the caller's list reference, so later changes the caller makes to that list are
        // visible here.
        this.learnList = learnList2;
    }


}
