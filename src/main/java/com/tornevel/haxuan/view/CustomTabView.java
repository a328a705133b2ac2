/*
 * A tab-bar item built from the custom_tab layout and its XML attributes: label, normal icon,
 * optional selected icon and tab key. While attached it listens for tab-select and bubble
 * broadcasts through TabSelectReceiver and BubbleReceiver, which read the package-visible fields
 * to restyle the tab. Receivers are registered on attach and unregistered on detach, so the two
 * calls must stay balanced.
 */
package com.tornevel.haxuan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;

/**
 * A tab of MainActivity's tab bar: icon, title and a bubble for news. It follows the TAB_SELECT
 * broadcast (which tab is shown) and the TAB_BUBBLE broadcast (which tabs have news, by tabKey).
 */
public class CustomTabView extends FrameLayout {

	String tabKey;
	TextView titleText;
	View iconView;
	View bubbleView;
	int selectedIconRes;
	int normalIconRes;
	private final TabSelectReceiver tabSelectReceiver = new TabSelectReceiver(this);
	private final BubbleReceiver bubbleReceiver = new BubbleReceiver(this);

	public CustomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, this);
		titleText = (TextView) view.findViewById(R.id.tab_text);
		iconView = view.findViewById(R.id.tab_img);
		bubbleView = view.findViewById(R.id.bubbleImage);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabView);
		titleText.setText(a.getString(R.styleable.CustomTabView_tabLabel));
		// This is 0 when the attribute is missing, and setBackgroundResource(0) then leaves the
		// icon with no background.
		normalIconRes = a.getResourceId(R.styleable.CustomTabView_tabIcon, 0);
		// With no selected icon given, the normal icon serves for both states.
		selectedIconRes = a.getResourceId(R.styleable.CustomTabView_tabSelectedIcon, normalIconRes);
		tabKey = a.getString(R.styleable.CustomTabView_tabKey);
		// The TypedArray is recycled only after the last read.
		a.recycle();
		// The tab starts in the unselected look, with grey text and the normal icon, until a
		// TAB_SELECT broadcast changes it.
		titleText.setTextColor(0xff666666);
		iconView.setBackgroundResource(normalIconRes);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerAppReceiver(tabSelectReceiver, new IntentFilter("com.tornevel.haxuan.action.TAB_SELECT"));
		registerAppReceiver(bubbleReceiver, new IntentFilter("com.tornevel.haxuan.action.TAB_BUBBLE"));
	}

	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// The flag argument exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to
		// broadcasts sent from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Both receivers are removed, matching the two registrations made in onAttachedToWindow.
		getContext().unregisterReceiver(tabSelectReceiver);
		getContext().unregisterReceiver(bubbleReceiver);
		super.onDetachedFromWindow();
	}
}
