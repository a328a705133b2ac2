/*
 * Lets a wrap_content grid grow to the height of all its rows instead of the limited height
 * GridView would otherwise take. Any other height is measured as the parent asks.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all of its rows when its height is wrap_content.
 */
public class PicGridView extends GridView {
	public PicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int height = heightMeasureSpec;
    	if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
    		// Shifted right by 2 because MeasureSpec keeps the mode in the top two bits of the
    		// value.
    		height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    	}
        super.onMeasure(widthMeasureSpec, height);
    }
}
