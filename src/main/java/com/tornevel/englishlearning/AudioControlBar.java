/*
 * A player bar that shows the current learning item's name and length and asks AudioPlayService by
 * broadcast to play its audio. setLearnList must supply the item list before showItem or select is
 * called; select also marks the row in the hosting activity's adapter. While attached to a window,
 * the bar listens for the service's play-status broadcasts, and its buttons and seek bar are
 * handed to listener objects that receive this bar. The context must be an
 * EnglishLearningDetailActivity, because showItem and select cast it.
 */
package com.tornevel.englishlearning;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tornevel.haxuan.model.AudioInfoBean;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.base.util.ResourceHelper;

import java.util.ArrayList;

public class AudioControlBar extends RelativeLayout {

    TextView nameText, startTimeText, endTimeText;
    private RelativeLayout container;
    public ImageView repeatButton;
    ImageView startButton;
    private ImageView preButton, nextButton;
    SeekBar seekBar;
    ResourceHelper resourceHelper;
    Context context;

    public int repeatMode = 1;
    int playCount = 0, position;
    /**
     * Set by setLearnList; showItem indexes into it, so it must be non-null and must hold the
     * requested position.
     */
    ArrayList<LearnItemVO> learnItems; // 学习项数据
    boolean started;

    private AudioStatusReceiver statusReceiver;

    public AudioControlBar(Context context) {
        this(context, null, 0);
    }

    public AudioControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        resourceHelper = new ResourceHelper(context);
        // The layout and view ids are looked up by name through ResourceHelper, and the layout is
        // attached directly to this bar.
        LayoutInflater.from(context).inflate(resourceHelper.getLayoutId("veiw_audio_control_bar"), this, true);
        initViews();
    }

    private void initViews() {
        container = (RelativeLayout) findViewById(resourceHelper.getId("contain"));
        nameText = (TextView) findViewById(resourceHelper.getId("audioName"));
        seekBar = (SeekBar) findViewById(resourceHelper.getId("seek"));
        startTimeText = (TextView) findViewById(resourceHelper.getId("startTime"));
        endTimeText = (TextView) findViewById(resourceHelper.getId("endTime"));

        startButton = (ImageView) findViewById(resourceHelper.getId("startBtn"));
        preButton = (ImageView) findViewById(resourceHelper.getId("preBtn"));
        nextButton = (ImageView) findViewById(resourceHelper.getId("nextBtn"));
        repeatButton = (ImageView) findViewById(resourceHelper.getId("orderBtn"));

        // The elapsed time shows 00:00 until it is updated.
        startTimeText.setText("00:00");
        // Each listener is given this bar, so it works on the bar's fields and methods.
        container.setOnClickListener(new ContainClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        startButton.setOnClickListener(new PlayPauseClickListener(this));
        preButton.setOnClickListener(new PreClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
    }

    /**
     * 播放一段音频
     * 
     * @param url 音频链接
     * @param allSeconds 音频总时长（秒）
     * @param totalLength 音频大小（字节）
     */
    final void sendAudioBroadcast(String url, int allSeconds, long totalLength) {
        // The item is stored under the "audioInfo" extra, the key that AudioPlayService.audioPlay
        // reads back from the intent.
        Intent intent = new Intent(AudioPlayService.ACTION_PLAY);
        Bundle bundle = new Bundle();
        AudioInfoBean audioInfo = new AudioInfoBean();
        audioInfo.allTime = allSeconds;
        audioInfo.totalLength = totalLength;
        audioInfo.url = url;
        bundle.putSerializable("audioInfo", audioInfo);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    public void showItem(int position) {
        // Resets the elapsed text, remembers the position, sends the item's audio to the service,
        // shows its length and finally marks the hosting activity as dirty.
        startTimeText.setText("00:00");
        this.position = position;
        LearnItemVO item = learnItems.get(this.position);
        nameText.setText(item.name);
        sendAudioBroadcast(item.audioUrl, item.allTime, item.totalLength);
        // Total seconds become mm:ss with zero padding below 10: 125 gives "02:05" and 754 gives
        // "12:34"; 100 minutes or more print all their digits.
        int min = item.allTime / 60;
        int second = item.allTime % 60;
        String minStr = min + "";
        String secondStr = second + "";
        if (min < 10) minStr = "0" + min;
        if (second < 10) secondStr = "0" + second;
        endTimeText.setText(minStr + ":" + secondStr);
        ((EnglishLearningDetailActivity) context).dirty = true;
    }

    /** Plays the item at the position and marks it in the page's list. */
    final void select(int position) {
        showItem(position);
        // Sets the adapter's selectedPosition, then calls notifyDataSetChanged so the rows are
        // redrawn with the new selection.
        LearnItemAdapter adapter = ((EnglishLearningDetailActivity) context).adapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        // A new receiver is created on each attach and registered for status feedback;
        // onDetachedFromWindow unregisters it, so attach and detach must come in pairs.
        statusReceiver = new AudioStatusReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioPlayService.ACTION_PLAYSTATUS_FEEDBACK);
        context.registerReceiver(statusReceiver, filter);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the receiver created by the latest attach.
        context.unregisterReceiver(statusReceiver);
        super.onDetachedFromWindow();
    }

    public void setLearnList(ArrayList<LearnItemVO> allLearnItems) {
        this.learnItems = allLearnItems;
    }

}
