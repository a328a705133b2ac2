/*
 * Shows the saved point balance and swaps two fragments in a single container as the tabs are
 * tapped. showTab serves both as the layout's click handler and as the first call from onCreate,
 * which opens the buy tab.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.fragment.taxi.BuyPropsFragment;
import com.tornevel.haxuan.fragment.taxi.MyPropsFragment;

/**
 * 道具商店: the user's points and two tabs, the props on sale (bought with points) and the
 * user's own props.
 */
public class PropsShopActivity extends BaseActivity {

	public TextView pointView;
	private TextView buyTab;
	private TextView myTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_props_shop);
		pointView = (TextView) findViewById(R.id.props_points);
		buyTab = (TextView) findViewById(R.id.props_tab_buy);
		myTab = (TextView) findViewById(R.id.props_tab_my);
		// The balance comes from the saved "myPoint" value, with "0" shown when nothing is stored.
		pointView.setText(getString(R.string.points_text) + Prefs.getStringWithDefault("myPoint", "0"));
		showTab(buyTab);
	}

	/** 标签切换(布局中的onClick) */
	public void showTab(View tab) {
		// The tapped view is compared by identity, so exactly one tab is marked selected. Any view
		// other than buyTab loads MyPropsFragment.
		buyTab.setSelected(tab == buyTab);
		myTab.setSelected(tab == myTab);
		// A new fragment is built on every tap, so tapping the tab that is already open rebuilds
		// it.
		Fragment fragment = tab == buyTab ? new BuyPropsFragment() : new MyPropsFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.props_container, fragment).commit();
	}
}
