/*
 * The same two-fragment toggle as ShowTalentMainActivity, using the same layout and view ids, but
 * the first fragment is a WantToSayFragment. initViews commits the say fragment. Each tap on the
 * switch flips isFirstTab, changes the icon and puts either the say fragment or a
 * WantToSeeFragment into the container. The see fragment is built on first use and reused after
 * that. Activity results reach the say fragment only while it is visible, then go to the base
 * class.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.fragment.happyJump.WantToSayFragment;
import com.tornevel.haxuan.fragment.happyJump.WantToSeeFragment;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class TrueFellingMainActivity extends NetBaseActivity {

	public static final String TAG = TrueFellingMainActivity.class.getSimpleName();
	
	@ViewInject(R.id.event_detail_prize)
	private HaxuanTextView titleView;
	
	@ViewInject(R.id.show_talent_switch)
	private ImageView switchIcon;
	
	private WantToSayFragment sayFragment;
	private WantToSeeFragment seeFragment;
	private FragmentManager fragmentManager;
	/**
	 * Starts true to match the say fragment that initViews commits, so the first tap shows the see
	 * fragment.
	 */
	private boolean isFirstTab = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_show_talent);
		
		ViewUtils.inject(this);
		
		initViews();
		
	}
	
	private void initViews() {
		titleView.setText(getString(R.string.title_true_felling));
		
		fragmentManager = getFragmentManager();

		sayFragment = new WantToSayFragment();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.show_talent_order_fragment, sayFragment);
		transaction.commit();
	}
	
	@OnClick({R.id.event_detail_back, R.id.show_talent_switch})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.event_detail_back:
				AppLogger.logControl(this, "");
				onBackPressed();
				break;
			case R.id.show_talent_switch:
				isFirstTab = !isFirstTab;
				switchFragment(isFirstTab);
				break;
		}
	}
	
	private void switchFragment(boolean firstPage){
		if(firstPage){
			AppLogger.logControl(this, "");
			switchIcon.setImageResource(R.drawable.switch_you_trouble);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.show_talent_order_fragment, sayFragment);
			transaction.commit();
		}else{
			AppLogger.logControl(this, "");
			switchIcon.setImageResource(R.drawable.switch_you_busy);
			// Configured once before its first commit, with cyMode false, unlike on the talent
			// screen, and reused on later switches.
			if(seeFragment==null){
				seeFragment = new WantToSeeFragment();
				seeFragment.apiPath = "";
				seeFragment.cyMode = false;
			}
			
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.show_talent_order_fragment, seeFragment);
			transaction.commit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded only while the say fragment is visible. While the see fragment is shown,
		// results reach only super.
		if(sayFragment!=null && sayFragment.isVisible()){
			sayFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
