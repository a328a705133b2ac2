/*
 * Builds one book row. The constructor inflates the english_item layout into this view, looks up
 * its child views, then fills them from a LevelListBean. initViews must run before bindData,
 * because bindData reads the fields that initViews sets. Tapping the row layout hands the bean to
 * a BookClickListener.
 */
package com.tornevel.englishlearning;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.base.util.ResourceHelper;

public class BookItemView extends LinearLayout {

	ImageView bookImage;

	boolean selected = false;
	TextView descView;
	TextView dateView;

	RelativeLayout itemLayout;

	TextView nameView;

	Context context;

	private ResourceHelper resHelper;

	public BookItemView(Context context, LevelListBean bean,
			ResourceHelper resHelper) {
		super(context);
		this.context = context;
		this.resHelper = resHelper;

		LayoutInflater.from(context).inflate(resHelper.getLayoutId("english_item"), this);

		// Each row gets its own BitmapUtils, with up to three loader threads and both memory and
		// disk caching turned on.
		com.lidroid.xutils.BitmapUtils bitmapUtils = new com.lidroid.xutils.BitmapUtils(context);
		bitmapUtils.configThreadPoolSize(3);
		bitmapUtils.configMemoryCacheEnabled(true);
		bitmapUtils.configDiskCacheEnabled(true);
		initViews();
		bindData(bookImage, nameView, descView, dateView, bean, itemLayout,
				bitmapUtils);
	}

	/**
	 * Fills the given views from the bean. The book picture loads through bitmapUtils.display, and
	 * the click listener goes on the row layout rather than on this view.
	 */
	public void bindData(ImageView bookImage, TextView nameView,
			TextView descView, TextView dateView, LevelListBean bean,
			RelativeLayout rowLayout, com.lidroid.xutils.BitmapUtils bitmapUtils) {

		Log.e("LevelListBeans.bookPic", bean.bookPic);
		bitmapUtils.display(bookImage, bean.bookPic);
		rowLayout.setOnClickListener(new BookClickListener(this, bean));
		nameView.setText(bean.bookName);
		descView.setText(bean.bookVDesc);
		dateView.setText(bean.bookDateDesc);
	}

	public void initViews() {

		this.itemLayout = (RelativeLayout) findViewById(resHelper
				.getViewId("rllayout"));
		this.bookImage = (ImageView) findViewById(resHelper
				.getViewId("imageView1"));
		this.nameView = (TextView) findViewById(resHelper
				.getViewId("textView1"));
		this.descView = (TextView) findViewById(resHelper
				.getViewId("textView2"));
		this.dateView = (TextView) findViewById(resHelper
				.getViewId("textView3"));
	}
}
