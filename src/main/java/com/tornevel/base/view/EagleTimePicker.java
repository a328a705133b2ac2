/*
 * Builds a horizontal time picker from four children added left to right: an hour NumberPicker, a
 * separator label, a minute NumberPicker and a suffix label. initParams first reads ranges, texts,
 * visibility and colors from XML attributes, and init then creates and adds the children from
 * those values. Value changes from each picker go to HourChangeListener or MinuteChangeListener,
 * both of which are given this view. setCurrentHour and setCurrentMinute update both the stored
 * field and the shown picker.
 */
package com.tornevel.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornevel.base.R;
import com.tornevel.base.util.Logger;

public class EagleTimePicker extends LinearLayout {
	public static final String TAG = EagleTimePicker.class.getCanonicalName();
	private int backgroundColor;
	private int separatorTextColor;
	TimePicker.OnTimeChangedListener onTimeChangedListener;

	/**
	 * 理论取最大 （最小为 0）
	 */
	private int maxHour = 24;
	/**
	 * Exclusive upper bounds: the pickers show 0 to maxHour - 1 and 0 to maxMinute - 1, so the
	 * defaults give 0–23 and 0–59.
	 */
	private int maxMinute = 60;
	private String separator = ":";
	private String suffix = "";

	private boolean separatorVisible = true;
	private boolean suffixVisible = false;
	private Context context;

	/**
	 * 小时选择器
	 */
	private NumberPicker hourPicker;
	/**
	 * 分钟选择器
	 */
	private NumberPicker minutePicker;

	private TextView separatorView;
	private TextView suffixView;
	private NumberPicker.OnValueChangeListener hourChangeListener;
	private NumberPicker.OnValueChangeListener minuteChangeListener;

	int currentHour;
	int currentMinute;

	public EagleTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		Logger.logError(TAG, "************* EagleTimePicker(Context context, AttributeSet attrs)");
		this.context = context;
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
		separatorView = new TextView(context);
		separatorView.setText(separator);
		separatorView.setTextColor(separatorTextColor);
		// GONE removes the separator from the layout entirely, so the hour and minute pickers then
		// sit side by side.
		if (!separatorVisible) {
			separatorView.setVisibility(View.GONE);
		} else {
			separatorView.setVisibility(View.VISIBLE);
		}
		suffixView = new TextView(context);
		suffixView.setText(suffix);
		suffixView.setTextColor(separatorTextColor);
		if (!suffixVisible) {
			suffixView.setVisibility(View.GONE);
		} else {
			suffixView.setVisibility(View.VISIBLE);
		}
		// 初始化 参数
		hourPicker = new NumberPicker(context);
		// setMaxValue takes an inclusive maximum, hence the minus one: a maxHour of 12 gives 0 to
		// 11.
		hourPicker.setMaxValue(maxHour - 1);
		minutePicker = new NumberPicker(context);
		minutePicker.setMaxValue(maxMinute - 1);

		// 加监听
		hourChangeListener = new HourChangeListener(this);
		minuteChangeListener = new MinuteChangeListener(this);
		hourPicker.setOnValueChangedListener(hourChangeListener);
		minutePicker.setOnValueChangedListener(minuteChangeListener);

		// One LayoutParams object is shared by all four children and centres each of them
		// vertically.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Align center
		layoutParams.gravity = Gravity.CENTER_VERTICAL;

		addView(hourPicker, layoutParams);
		addView(separatorView, layoutParams);
		addView(minutePicker, layoutParams);
		addView(suffixView, layoutParams);

	}

	private void initParams(Context context, AttributeSet attrs) {
		Logger.logError(TAG, "************* initParams(Context context, AttributeSet attrs)");
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EagleTimePicker);
		// Attributes are read by index; absent integers keep the field defaults of 24 and 60.
		maxHour = a.getInt(0, maxHour);
		maxMinute = a.getInt(1, maxMinute);
		separator = a.getString(3);
		// An absent or empty separator falls back to a colon, and an absent suffix becomes an
		// empty string, so neither field is left null.
		if (TextUtils.isEmpty(separator)) {
			separator = ":";
		}
		suffix = a.getString(4);
		if (TextUtils.isEmpty(suffix)) {
			suffix = "";
		}
		separatorVisible = a.getBoolean(6, true);
		suffixVisible = a.getBoolean(7, false);
		separatorTextColor = a.getColor(5, Color.BLACK);
		// Background defaults to transparent and separator text to black; the suffix text also
		// uses separatorTextColor.
		backgroundColor = a.getColor(2, Color.TRANSPARENT);
		a.recycle();
	}

	/**
	 * Stores the value and moves the hour picker on screen to it.
	 */
	public void setCurrentHour(int currentHour) {
		this.currentHour = currentHour;
		hourPicker.setValue(currentHour);
	}

	/**
	 * Like setCurrentHour: stores the value and moves the minute picker to it.
	 */
	public void setCurrentMinute(int currentMinute) {
		this.currentMinute = currentMinute;
		minutePicker.setValue(currentMinute);
	}

	public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
		this.onTimeChangedListener = onTimeChangedListener;
	}
}
