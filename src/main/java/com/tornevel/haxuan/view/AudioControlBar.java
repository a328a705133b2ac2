/*
 * Audio control bar for a lesson list. It inflates its own layout, injects the child views and
 * gives each button a listener that holds this bar. setLearnList supplies the items, and showItem
 * or select choose one by index. showItem updates the title and duration text, broadcasts the
 * item's audio details to AudioPlayService via ACTION_PLAY, and marks the host as learning. The
 * host Context must be an EnglishLearningDetailActivity, because showItem and select cast it. A
 * receiver for the service's status feedback is registered while the bar is attached to a window
 * and unregistered on detach.
 */
package com.tornevel.haxuan.view;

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

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.adapter.learning.LearnItemAdapter;
import com.tornevel.haxuan.model.AudioInfoBean;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.haxuan.service.AudioPlayService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class AudioControlBar extends RelativeLayout {
	@ViewInject(R.id.currentIndexText)
	TextView titleText;
	@ViewInject(R.id.progressBar)
	SeekBar progressBar;
	@ViewInject(R.id.elapsedText)
	TextView elapsedText;
	@ViewInject(R.id.durationText)
	TextView durationText;
	/**
	 * Bound to the view with id prevButton; initListeners gives it the play/pause listener. The
	 * next two fields are likewise bound to nextButton and modeButton.
	 */
	@ViewInject(R.id.prevButton)
	ImageView playPauseButton;
	@ViewInject(R.id.nextButton)
	private ImageView nextButton;
	@ViewInject(R.id.modeButton)
	private ImageView previousButton;
	/**
	 * Bound to the playButton view, but it receives the RepeatClickListener.
	 */
	@ViewInject(R.id.playButton)
	public ImageView repeatButton;

	public int repeatMode = 1;

	ArrayList<LearnItemVO> lessonItems;

	/**
	 * Index into lessonItems of the item last shown; only showItem sets it.
	 */
	int currentIndex;
	boolean paused;
	@ViewInject(R.id.learnProgressBar)
	private RelativeLayout containerLayout;
	int progress = 0;

	private AudioStateReceiver playReceiver;
	Context context;

	public AudioControlBar(Context context) {
		this(context, null, 0);
	}

	public AudioControlBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The layout is inflated with attachToRoot true, so its views become this bar's children.
	 * Injection must happen before initListeners, which uses every injected field.
	 */
	public AudioControlBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_audio_control_bar, this, true);
		ViewUtils.inject(AudioControlBar.this, view);
		initListeners();
	}

	/**
	 * 初始化界面及监听器
	 */
	private void initListeners() {
		elapsedText.setText("00:00");
		containerLayout.setOnClickListener(new ProgressClickListener(this));
		progressBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		previousButton.setOnClickListener(new PreviousClickListener(this));
		repeatButton.setOnClickListener(new RepeatClickListener(this));
	}

	/**
	 * 播放指定条目
	 */
	public void showItem(int pos) {
		// Resets the elapsed label so that the previous item's time does not linger.
		elapsedText.setText("00:00");
		currentIndex = pos;
		// setLearnList must have been called first, and pos must be in range, or get throws.
		LearnItemVO item = lessonItems.get(currentIndex);
		titleText.setText(item.name);

		String audioUrl = item.audioUrl;
		// 广播音频信息
		broadcastAudioInfo(audioUrl, item.allTime, item.totalLength);

		// For allTime 125 this gives 2 and 5, shown as "02:05". For 3725 it gives 62 and 5, shown
		// as "62:05", since there is no hours field.
		int minute = item.allTime / 60;
		int second = item.allTime % 60;

		String sMinute = minute + "";
		String sSecond = second + "";

		if (minute < 10) {
			sMinute = "0" + sMinute;
		}

		if (second < 10) {
			sSecond = "0" + sSecond;
		}
		durationText.setText(sMinute + ":" + sSecond);
		((EnglishLearningDetailActivity) context).isLearning = true;
	}

	final void broadcastAudioInfo(String url, int allTime, long totalLength) {
		// The item reaches the service through a broadcast carrying a Bundle, with the
		// AudioInfoBean under the key "audioInfo".
		Intent intent = new Intent(AudioPlayService.ACTION_PLAY);
		Bundle bundle = new Bundle();
		AudioInfoBean audio = new AudioInfoBean();
		audio.allTime = allTime;
		audio.totalLength = totalLength;
		audio.url = url;
		bundle.putSerializable("audioInfo", audio);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	/** Plays the item at the position and marks it in the page's list. */
	final void select(int pos) {
		// Keeps the page list's highlighted row in step with the item just shown.
		showItem(pos);
		LearnItemAdapter adapter = ((EnglishLearningDetailActivity) context).learnAdapter;
		adapter.selectedPosition = pos;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onAttachedToWindow() {
		// A new receiver is registered on each attach, and onDetachedFromWindow unregisters that
		// same instance.
		playReceiver = new AudioStateReceiver(this);
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(AudioPlayService.ACTION_STATUS_FEEDBACK);
		context.registerReceiver(playReceiver, myIntentFilter); // 注册监听广播消息
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// 销毁广播
		context.unregisterReceiver(playReceiver);
		super.onDetachedFromWindow();
	}

	/**
	 * 设置学习内容列表
	 */
	public void setLearnList(ArrayList<LearnItemVO> items) {
		// Keeps the caller's list itself, not a copy, so later changes to that list are seen by
		// showItem.
		lessonItems = items;
	}
}
