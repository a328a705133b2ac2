/*
 * Pull-to-refresh header. Its inflated container starts at height 0 and is resized through
 * setVisiableHeight. setState moves between normal (0), ready to release (1) and refreshing (2).
 * The arrow turns with 180 ms rotations and is swapped for a progress bar while refreshing. The
 * last state is stored, so a repeated state does nothing.
 */
package com.tornevel.haxuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.haxuan.R;

/**
 * 下拉刷新header
 */
public class XListViewHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;
	
	/**
	 * Because the state starts at 0, a first setState(0) is ignored.
	 */
	private int state = 0;
	private Animation rotateUp;
	private Animation rotateDown;
	
	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		// A height of 0 makes the header start collapsed until setVisiableHeight changes it.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowView = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		
		// rotateUp turns the arrow from 0 to -180 degrees about its center and rotateDown turns it
		// back; fillAfter keeps the final angle after each animation ends.
		rotateUp = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}
	
	public int getVisiableHeight() {
		return container.getHeight();
	}
	
	public void setState(int state) {
		// Repeating the current state returns early, so animations are not restarted.
		if (state == this.state) return ;
		
		if (state == 2) {
			//开始刷新状态
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		case 0:
			// 普通状态
			if (this.state == 1) {
				arrowView.startAnimation(rotateDown);
			}
			if (this.state == 2) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			// 松开刷新
			if (this.state != 1) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case 2:
			// 刷新中
			hintView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		
		this.state = state;
	}
	
	public void setVisiableHeight(int height) {
		// Negative heights are clamped, so -20 collapses the header to 0.
		if (height < 0) height = 0;
		LayoutParams lp = (LayoutParams)container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
}
