/*
 * Adapts H5Activity to an H5Bean. It copies the bean's title and url into its own intent before
 * super.onCreate, where H5Activity reads them. It then replaces the share content and listener and
 * shows or hides the title row and share button.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.H5Bean;
import com.tornevel.haxuan.model.SnsBean;

/**
 * The web page of an interaction, from the extra "bean" (H5Bean): html5Title and html5Url, its
 * share fields, and isShowNavBar / isShowShareBtn for the title row and the share button.
 */
public class H5InteractActivity extends H5Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		H5Bean bean = (H5Bean) getIntent().getSerializableExtra("bean");
		getIntent().putExtra("", bean.html5Title);
		getIntent().putExtra("url", bean.html5Url);
		super.onCreate(savedInstanceState);
		// The share fields come from the bean instead of the page title and url that H5Activity
		// used.
		shareContent = new SnsBean(bean.shareTitle, bean.shareDesc, bean.shareImgUrl, bean.shareUrl);
		shareListener = new InteractShareListener(this);
		findViewById(R.id.h5_title_bar).setVisibility(bean.isShowNavBar ? View.VISIBLE : View.GONE);
		findViewById(R.id.h5_share).setVisibility(bean.isShowShareBtn ? View.VISIBLE : View.GONE);
	}
}
