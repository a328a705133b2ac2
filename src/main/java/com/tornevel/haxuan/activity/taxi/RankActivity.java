/*
 * Shows the ranking screen as two tabs, weekly and overall, each hosted as a fragment in the
 * container view. onCreate inflates the layout and injects the annotated views. setupViews then
 * fills the title bar, wires the share action and shows the weekly fragment. Later tab taps go
 * through tabCheck to switchTab, which restyles both tabs and swaps the fragment. getFragment
 * hands back one cached instance per tab, so switching back reuses the same fragment.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.fragment.rank.TotalRankFragment;
import com.tornevel.haxuan.fragment.rank.WeekRankFragment;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 排行榜
 */
public class RankActivity extends BaseActivity {
	@ViewInject(R.id.header_img)
	public ImageView headerImage;
	@ViewInject(R.id.taxi_title)
	public TextView titleText;
	/**
	 * Never null after setupViews, because an absent or empty intent extra is replaced by an empty
	 * string.
	 */
	public String extra = "";
	@ViewInject(R.id.rank_week)
	private TextView weekTab;
	@ViewInject(R.id.rank_total)
	private TextView totalTab;
	@ViewInject(R.id.title)
	private HaxuanTextView titleView;
	@ViewInject(R.id.back)
	private ImageButton backButton;
	@ViewInject(R.id.action_share)
	private HaxuanTextView actionView;

	/**
	 * Assigned in setupViews, and switchTab depends on it, so tab switching only works once
	 * onCreate has run.
	 */
	private FragmentManager fragmentManager;
	private WeekRankFragment weekFragment;
	private TotalRankFragment totalFragment;
	SnsBean shareBean = new SnsBean();
	
	private void setupViews() {
		
		setupTitleBar();
		actionView.setOnClickListener(new ShareClickListener(this));
		
		extra = getIntent().getStringExtra("");
		if (TextUtils.isEmpty(extra)) {
			extra = "";
		}
		
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The first screen shows the weekly fragment without going through switchTab, so neither
		// tab is restyled here.
		transaction.replace(R.id.container,getFragment(R.id.rank_week));
		transaction.commit();
	}
	private void setupTitleBar() {
		titleView.setText(getResources().getString(R.string.rank_title));
		UiHelper.applyAppFont(titleView);
		backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_xliff));
	}
	
	
	/**
	 * Clears the background and text colour of both tabs first, so only the tab matching tabId
	 * ends up highlighted in white; an id matching neither case leaves both tabs plain.
	 */
	private void switchTab(int tabId) {
		weekTab.setBackgroundDrawable(null);
		totalTab.setBackgroundDrawable(null);
		weekTab.setTextColor(getResources().getColor(R.color.default_text_color));
		totalTab.setTextColor(getResources().getColor(R.color.default_text_color));
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (tabId) {
		case R.id.rank_week:
			AppLogger.logControl(this, "");
			weekTab.setTextColor(getResources().getColor(android.R.color.white));
			weekTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_tab_left));
			// The animation pair is set before replace so that it applies to this transaction.
			transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.rank_total:
			AppLogger.logControl(this, "");
			totalTab.setTextColor(getResources().getColor(android.R.color.white));
			totalTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_tab_left));
			transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
		transaction.replace(R.id.container, getFragment(tabId));
		transaction.commit();
	}
	
	/**
	 * Creates each tab's fragment on first request and keeps it in a field, so repeated switches
	 * reuse one instance per tab; any other id returns null.
	 */
	public Fragment getFragment(int tabId){
		Fragment fragment = null;
		switch (tabId) {
		case R.id.rank_week:
			if (weekFragment == null)
				weekFragment = new WeekRankFragment();
			fragment = weekFragment;
			break;
		case R.id.rank_total:
			if (totalFragment == null)
				totalFragment = new TotalRankFragment();
			fragment = totalFragment;
			break;
		}
		return fragment;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewUtils.inject, which fills the annotated fields from
		// it, and setupViews needs those fields to be set.
		setContentView(R.layout.activity_rank);
		ViewUtils.inject(this);
		setupViews();
		shareBean.title = "";
		shareBean.url = "";
		shareBean.pic = "";
		shareBean.content = "";

		snsPostListener = new RankShareListener(this);
		pageName = "";
	}

	/**
	 * Public with a single View parameter, the form a layout's onClick attribute calls; the tapped
	 * view's id picks the tab.
	 */
	public void tabCheck(View view) {
		switchTab(view.getId());
	}
	
	UMSocialService socialService;
	SocializeListeners.SnsPostListener snsPostListener;
}
