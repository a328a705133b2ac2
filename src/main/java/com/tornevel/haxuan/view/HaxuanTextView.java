/*
 * A TextView that applies the app font in its constructor, so layouts get the font by using this
 * class in place of TextView.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tornevel.haxuan.util.UiHelper;

/**
 * A TextView in the app's font.
 */
public class HaxuanTextView extends TextView {

	public HaxuanTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		UiHelper.applyAppFont(this);
	}
}
