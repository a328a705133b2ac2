/*
 * Reuses OnlineFragment with apiMethod "myRegist"; both constructors set it, and the public
 * no-argument one is the one Android can use to recreate the fragment.
 */
package com.tornevel.haxuan.activity.home;

import android.annotation.SuppressLint;

import com.tornevel.haxuan.fragment.event.OnlineFragment;

/**
 * 我的报名活动列表
 */
@SuppressLint("ValidFragment")
public class ApplyOnlineFragment extends OnlineFragment {
	public ApplyOnlineFragment() {
		apiMethod = "myRegist";
	}

	ApplyOnlineFragment(HomeApplyActivity activity) {
		apiMethod = "myRegist";
	}
}
