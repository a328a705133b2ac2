/*
 * Builds a horizontal time picker from two EagleWheelView wheels, one for hours and one for
 * minutes. Their ranges, labels, colors, text size and start positions come from XML attributes.
 * initParams must run before init, which configures each wheel from those values, attaches
 * WheelHourListener and WheelMinuteListener with this view, and adds both wheels with 20-pixel
 * spacing. The separator and suffix are set as wheel labels instead of separate text views.
 * setCurrentHour and setCurrentMinute keep the stored fields and the shown wheel positions in
 * step.
 */
package com.tornevel.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.tornevel.base.R;
import com.tornevel.base.adapter.NumericEagleWheelViewAdapter;
import com.tornevel.base.wheel.OnWheelChangedListener;
import com.tornevel.base.util.Logger;

/**
 * 这里的为 滚轮视图
 *
 */
public class EagleTimePickerByWheelView extends LinearLayout {
	public static final String TAG = EagleTimePickerByWheelView.class.getCanonicalName();
	private int backgroundColor;
	/**
	 * -1 means the start-hour attribute was absent; a value of 0 or more is also copied into
	 * currentHour.
	 */
	private int initialHour;
	private int initialMinute;
	private int itemTextSize;
	private int itemTextColor;
	private int itemTextColorSelected;
	private OnWheelChangedListener hourChangedListener;
	private OnWheelChangedListener minuteChangedListener;

	TimePicker.OnTimeChangedListener onTimeChangedListener;

	/**
	 * 理论取最大 （最小为 0）
	 */
	private int maxHour = 24;
	private int maxMinute = 60;
	private String separator = ":";
	private String suffix = "";

	private boolean separatorVisible = true;
	private boolean suffixVisible = false;
	private Context context;

	/**
	 * 小时 轮盘 小时文本
	 */
	private EagleWheelView hourWheel;
	/**
	 * 分钟 轮盘 分钟文本
	 */
	private EagleWheelView minuteWheel;

	int currentHour;
	int currentMinute;
	/**
	 * Fallback for both the normal and the selected item text color.
	 */
	private int defaultItemColor = 0xf0000000;

	public EagleTimePickerByWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Logger.logError(TAG, "************* EagleTimePicker(Context context, AttributeSet attrs)");
		this.context = context;
		// initParams must run first, because init builds the wheel ranges, labels and start
		// positions from the values it reads.
		initParams(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		Logger.logError(TAG, "************* init()");
		setOrientation(HORIZONTAL);
		setBackgroundColor(backgroundColor);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Align center
		setGravity(Gravity.CENTER_HORIZONTAL);
		// 内边距
		setPadding(0, 20, 0, 20);

		// 初始化 参数
		// 小时轮盘配置
		hourWheel = new EagleWheelView(context);
		hourWheel.centerColor = itemTextColorSelected;
		hourWheel.textColor = itemTextColor;
		// Hours run from 0 to maxHour - 1 inclusive; with the default of 24 that is 0 to 23.
		hourWheel.setAdapter(new NumericEagleWheelViewAdapter(0, maxHour - 1));
		hourWheel.setCyclic(true);
		// The separator becomes the hour wheel's label only when it is visible; otherwise no label
		// is set.
		if (separatorVisible) {
			hourWheel.setLabel(separator);
		}
		// Only a start hour given in XML moves the wheel here; otherwise init sets no start
		// position.
		if (initialHour != -1) {
			hourWheel.setCurrentItemAnimated(currentHour, true);
		}
		hourWheel.textSize = itemTextSize;
		// 分钟轮盘配置
		minuteWheel = new EagleWheelView(context);
		minuteWheel.centerColor = itemTextColorSelected;
		minuteWheel.textColor = itemTextColor;
		// Minutes use a %02d format, so 5 shows as 05; hours use the adapter without a format.
		minuteWheel.setAdapter(new NumericEagleWheelViewAdapter(0, maxMinute - 1, "%02d"));
		minuteWheel.setCyclic(true);
		if (suffixVisible) {
			minuteWheel.setLabel(suffix);
		}
		if (initialMinute != -1) {
			minuteWheel.setCurrentItemAnimated(currentMinute, true);
		}
		minuteWheel.textSize = itemTextSize;
		// 加监听
		hourChangedListener = new WheelHourListener(this);
		minuteChangedListener = new WheelMinuteListener(this);

		hourWheel.addChangedListener(hourChangedListener);
		minuteWheel.addChangedListener(minuteChangedListener);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Align center
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		// margin
		layoutParams.leftMargin = 20;
		// The same 20-pixel side margins on each wheel put 40 pixels between the two wheels.
		layoutParams.rightMargin = 20;

		addView(hourWheel, layoutParams);
		addView(minuteWheel, layoutParams);
	}

	private void initParams(Context context, AttributeSet attrs) {
		Logger.logError(TAG, "************* initParams(Context context, AttributeSet attrs)");
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EagleTimePickerByWheelView);
		maxHour = a.getInt(0, maxHour);
		maxMinute = a.getInt(1, maxMinute);
		separator = a.getString(3);
		if (TextUtils.isEmpty(separator)) {
			separator = ":";
		}
		suffix = a.getString(4);
		if (TextUtils.isEmpty(suffix)) {
			suffix = "";
		}
		separatorVisible = a.getBoolean(5, true);
		suffixVisible = a.getBoolean(6, false);
		backgroundColor = a.getColor(2, Color.TRANSPARENT);
		// getInt returns -1 when the attribute is absent. The > -1 test also ignores any negative
		// value set in XML, which leaves currentHour at 0.
		initialHour = a.getInt(7, -1);

		if (initialHour > -1) {
			currentHour = initialHour;
		}

		initialMinute = a.getInt(8, -1);

		if (initialMinute > -1) {
			currentMinute = initialMinute;
		}

		// Text size defaults to 24 pixels; getDimensionPixelSize turns dimension units into whole
		// pixels.
		itemTextSize = a.getDimensionPixelSize(9, 24);
		itemTextColor = a.getColor(10, defaultItemColor);
		itemTextColorSelected = a.getColor(11, defaultItemColor);
		a.recycle();
	}

	/**
	 * Stores the hour first and then moves the wheel with setCurrentItem, not the
	 * setCurrentItemAnimated call that init uses for the XML start position.
	 */
	public void setCurrentHour(int currentHour) {
		Logger.logError(TAG, "************* setCurrentHour(" + currentHour + ")");
		this.currentHour = currentHour;
		hourWheel.setCurrentItem(this.currentHour);
	}

	public void setCurrentMinute(int currentMinute) {
		Logger.logError(TAG, "************* setCurrentMinute(" + currentMinute + ")");
		this.currentMinute = currentMinute;
		minuteWheel.setCurrentItem(this.currentMinute);
	}

	public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
		this.onTimeChangedListener = onTimeChangedListener;
	}
}
