/*
 * Shows one ranking image, loaded from its URL by xUtils BitmapUtils and centred in a
 * RelativeLayout built in code. newInstance sets the URL, size and zoom flag. onSaveInstanceState
 * writes them under four keys and onCreate reads them back, so the keys must match in both places.
 * With zoom on, a PicTouchListener moves and scales the ImageView through its image matrix.
 */
package com.tornevel.haxuan.fragment.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.BitmapUtils;

/**
 * 排名图片
 *
 */
public final class PicFragment extends Fragment {
	private String imageUrl = "";
	/**
	 * Package-visible so PicTouchListener can read and set its image matrix.
	 */
	ImageView imageView;
	private int imageWidth;
	private int imageHeight;
	private boolean zoomable;

	/**
	 * @param zoomable
	 *            是否需要缩放
	 */
	public static PicFragment newInstance(String imageUrl, String desc, int width, int height, boolean zoomable) {
		// Fields are set directly and written to saved state, so they survive recreation.
		PicFragment fragment = new PicFragment();
		fragment.imageUrl = imageUrl;
		fragment.imageWidth = width;
		fragment.imageHeight = height;
		fragment.zoomable = zoomable;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey("PIC"))
			imageUrl = savedInstanceState.getString("PIC");
		if (savedInstanceState != null) {
			// Each default is the field's current value, so a missing key keeps what newInstance
			// set.
			imageWidth = savedInstanceState.getInt("PIC_WIDTH", imageWidth);
			imageHeight = savedInstanceState.getInt("PIC_HEIGHT", imageHeight);
			zoomable = savedInstanceState.getBoolean("PIC_ZOOMABLE", zoomable);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
		bitmapUtils.configThreadPoolSize(3);
		bitmapUtils.configMemoryCacheEnabled(true);
		bitmapUtils.configDiskCacheEnabled(true);

		RelativeLayout.LayoutParams rlp = null;
		// Width 0 means no known size, so the view fills the width and the height follows the
		// bitmap. Otherwise the box is screen-wide and keeps the image's aspect ratio: screenWidth
		// 1080 and a 600x400 image give 1080*400/600 = 720 px. Multiplying before dividing stops
		// the integer ratio from truncating to 0 or 1.
		if (0 == imageWidth) {
			rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		} else {
			rlp = new RelativeLayout.LayoutParams(CommonUtils.screenWidth, CommonUtils.screenWidth * imageHeight
					/ imageWidth);
		}
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

		imageView = new ImageView(getActivity());
		// The image matrix only takes effect under ScaleType.MATRIX, which the touch listener
		// needs; FIT_XY instead stretches the bitmap to the computed box.
		if (zoomable) {
			imageView.setScaleType(ScaleType.MATRIX);
			imageView.setOnTouchListener(new PicTouchListener(this));
		} else {
			imageView.setScaleType(ScaleType.FIT_XY);
		}
		bitmapUtils.display(imageView, imageUrl);
		RelativeLayout rlContent = new RelativeLayout(getActivity());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		rlContent.setLayoutParams(layoutParams);
		rlContent.addView(imageView, rlp);

		return rlContent;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("PIC", imageUrl);
		outState.putInt("PIC_WIDTH", imageWidth);
		outState.putInt("PIC_HEIGHT", imageHeight);
		outState.putBoolean("PIC_ZOOMABLE", zoomable);
	}



}
