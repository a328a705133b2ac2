/*
 * Shows a square carousel of product pictures, each filling the screen width, and marks pages that
 * carry a video with a play icon. When a list is loaded, the container is rebuilt through
 * initView, which also starts auto-paging. Then one page and one indicator dot are made per
 * picture, and the shared adapter is notified. playVideo opens a video URL in an external player
 * chosen by its file extension.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.g.DialogUtils;
import com.tornevel.haxuan.model.newstarshop.GoodsDetailRollingPicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新星商城商品详情中的商品轮播图
 */
public class GoodsDetailPicRoller extends ViewPagers {

	public GoodsDetailPicRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailPicRoller(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		View contentView = LayoutInflater.from(context).inflate(2130903230, null);
		width = DialogUtils.getDisplayMetrics(context).widthPixels;
		// Height equals width, so the page is square (a 1080 px wide screen gives a 1080×1080
		// container), unlike the base class's width / aspectRatio.
		height = width*1;
		// Clears the placeholder added by the base constructor, and any earlier content, before
		// the new layout goes in.
		this.removeAllViews();
		this.addView(contentView, width, height);
		indicatorLayout = (LinearLayout) contentView.findViewById(R.id.indicator_layout);
		viewPager =(ViewPager) contentView.findViewById(R.id.viewPager);
		viewPager.setAdapter(getGuidePageAdapter());
		viewPager.setOnPageChangeListener(getGuidePageChangeListener());
		// startTimer makes a timer only when none exists, so loading again does not stack
		// auto-scroll timers.
		startTimer();
		indicatorLayout = (LinearLayout) contentView.findViewById(R.id.indicator_layout);
	}

	@Override
	protected boolean loadPics(List<?> list) {
		// A null or empty list leaves the current content (usually the placeholder) in place and
		// returns false.
		if(list==null||list.size()==0){
			return false;
		}
		// Rebuilds the container on every load, so pages and dots from an earlier load are dropped
		// rather than appended to.
		initView();
		views = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {
			// Each element must be a GoodsDetailRollingPicsBean, otherwise this cast throws
			// ClassCastException.
			GoodsDetailRollingPicsBean pic = (GoodsDetailRollingPicsBean)list.get(i);
			View view = LayoutInflater.from(context).inflate(2130903231, null);
			ImageView im = (ImageView) view.findViewById(R.id.pic);
			ImageView playImg = (ImageView) view.findViewById(R.id.play_video);
			bitmapUtils.display(im, pic.pic);
			// The play overlay and click handler are added only for items with a non-empty video;
			// picture-only pages stay non-clickable.
			if (!TextUtils.isEmpty(pic.video)) {
				playImg.setVisibility(View.VISIBLE);
				view.setOnClickListener(new VideoClickListener(this, pic));
			}
			views.add(view);
		}
		// One 20×20 px dot per picture; the first dot gets a different background from the rest to
		// mark the starting page.
		dots = new ImageView[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ImageView imageView = new ImageView(context);
			FrameLayout.LayoutParams layoutParams = new LayoutParams(20, 20);
			layoutParams.setMargins(10, 5, 10, 5);
			dots[i] = imageView;
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
			} else {
				dots[i].setBackgroundResource(R.drawable.page_indicator_focused);
			}
			indicatorLayout.addView(dots[i], layoutParams);
		}
		// Runs after both views and dots are rebuilt; pageAdapter is non-null here because
		// initView created it.
		pageAdapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * 播放视频
	 */
	private void playVideo(String videoUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets startActivity work from a Context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String type = "";
		// The extension is matched after lower-casing, so "a.MOV" gives "video/mov"; an unknown
		// extension leaves the MIME type as just "video/".
		if (videoUrl.toLowerCase().endsWith(".mp4")) {
			type = "mp4";
		} else if (videoUrl.toLowerCase().endsWith(".3gp")) {
			type = "3gp";
		} else if (videoUrl.toLowerCase().endsWith(".mov")) {
			type = "mov";
		} else if (videoUrl.toLowerCase().endsWith(".wmv")) {
			type = "wmv";
		}
		Uri uri = Uri.parse(videoUrl);
		intent.setDataAndType(uri, "video/" + type);
		getContext().startActivity(intent);
	}
	
}
