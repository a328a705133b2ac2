/*
 * Delegates styling of a text view to UiHelper.applyAppFont.
 */
package com.tornevel.base.style;

import android.widget.TextView;

import com.tornevel.haxuan.util.UiHelper;

public class TextViewStyler {
	public void applyStyle(TextView textView) {
		UiHelper.applyAppFont(textView);
	}
}
