/*
 * Supplies four order-list pages to a ViewPager. Each page is a new MyOrderListFragement whose
 * "type" argument is its position plus one, as a string. FragmentPagerAdapter calls getItem only
 * when no fragment for that position is already held by the FragmentManager.
 */
package com.tornevel.haxuan.adapter.newstarshop;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import com.tornevel.haxuan.fragment.event.newstarshop.MyOrderListFragement;
import com.tornevel.haxuan.util.AppLog;

public class MyOrderPageAdapter extends FragmentPagerAdapter {

	public MyOrderPageAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		AppLog.debug("asdfasf", "fragment getItem("+position+")");
		Fragment fragment = null;
		// Position 0 gets type "1" and position 3 gets "4". Any other position returns null. The
		// pager never asks for such a position while getCount stays 4, so the count and the cases
		// must change together.
		switch (position) {
		case 0:
			fragment = new MyOrderListFragement();
			Bundle bundle0 = new Bundle();
			bundle0.putString("type", "1");
			fragment.setArguments(bundle0);
			break;
		case 1:
			fragment = new MyOrderListFragement();
			Bundle bundle1 = new Bundle();
			bundle1.putString("type", "2");
			fragment.setArguments(bundle1);
			break;
		case 2:
			fragment = new MyOrderListFragement();
			Bundle bundle2 = new Bundle();
			bundle2.putString("type", "3");
			fragment.setArguments(bundle2);
			break;
		case 3:
			fragment = new MyOrderListFragement();
			Bundle bundle3 = new Bundle();
			bundle3.putString("type", "4");
			fragment.setArguments(bundle3);
			break;

		default:
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 4;
	}

}
