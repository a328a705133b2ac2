/* Stand-in for the dodowaterfall ScaleImageView (not served by any registry): an ImageView that keeps its image's aspect ratio, from the size given with setImageWidth/setImageHeight or else the drawable's own. Written for this app from its callers. */
package com.dodowaterfall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int width) {
		imageWidth = width;
	}

	public void setImageHeight(int height) {
		imageHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		Drawable drawable = getDrawable();
		int w = imageWidth, h = imageHeight;
		if ((w <= 0 || h <= 0) && drawable != null) {
			w = drawable.getIntrinsicWidth();
			h = drawable.getIntrinsicHeight();
		}
		if (width > 0 && w > 0 && h > 0) {
			setMeasuredDimension(width, width * h / w);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
