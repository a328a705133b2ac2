/*
 * Load-more footer. It inflates xlistview_footer, keeps its content area, progress bar and hint
 * text, and shows one of four states through setState. hide and show collapse the content to zero
 * height and expand it back, without removing the footer. The content's bottom margin can be read
 * and set separately.
 */
package com.tornevel.haxuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;

public class XListViewFooter extends LinearLayout {
	private Context context;

	private View contentView;
	private View loadingView;
	private TextView hintView;
	

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		// Inflating with a null parent drops the layout root's params, so full width and content
		// height are set explicitly below.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		loadingView = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	
	/**
	 * 隐藏
	 */
	public void hide(){
		// Height 0 collapses the content while the footer stays in place, so show can restore it.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 显示
	 */
	public void show(){
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 获取底部边距
	 */
	public int getBottomMargin() {
		// The cast requires contentView's params to be LinearLayout.LayoutParams.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**
	 * 设置底部边距，负值忽略
	 */
	public void setBottomMargin(int height) {
		// A negative value leaves the old margin in place; for example, -5 changes nothing.
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 根据状态更新视图
	 */
	public void setState(int state){
		// Both views are hidden first, so each state only turns on what it needs.
		hintView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		// State 2 shows only the progress bar, 3 removes the hint from layout, 1 shows the release
		// hint, and any other value, including 0, shows the normal hint.
		if (state == 2) {
			// 加载中
			loadingView.setVisibility(View.VISIBLE);
		} else if (state == 3) {
			// 没有更多数据
			hintView.setVisibility(View.GONE);
		} else if (state == 1) {
			// 松开加载
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_ready);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
