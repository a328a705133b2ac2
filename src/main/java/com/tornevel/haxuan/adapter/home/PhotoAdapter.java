/*
 * Serves one PicFragment page for each Picture to a ViewPager. Each page gets the picture's big
 * and small image, its width and height, and the zoom flag.
 */
package com.tornevel.haxuan.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tornevel.haxuan.fragment.rank.PicFragment;
import com.tornevel.haxuan.model.Picture;

import java.util.ArrayList;

public class PhotoAdapter extends FragmentPagerAdapter {
	
	private ArrayList<Picture> pictures;
	
	/**
	 * Passed unchanged to every page and fixed at construction.
	 */
	private boolean enabled;
	
	public PhotoAdapter(FragmentManager fm, ArrayList<Picture> list, boolean zoomEnabled) {
		super(fm);
		pictures = list;
		enabled = zoomEnabled;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Every page has an empty title.
		return "";
	}

	@Override
	public Fragment getItem(int position) {
		Picture p = pictures.get(position);
		// FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
		// that position, so existing pages are not rebuilt.
		return PicFragment.newInstance(p.bigPic, p.smallPic, p.width, p.height, enabled);
	}

}
