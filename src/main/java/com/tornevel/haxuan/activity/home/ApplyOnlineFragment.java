package com.tornevel.haxuan.activity.home;

import android.annotation.SuppressLint;

import com.tornevel.haxuan.fragment.event.OnlineFragment;

/**
 * 我的报名活动列表
 */
@SuppressLint("ValidFragment")
class ApplyOnlineFragment extends OnlineFragment {
	ApplyOnlineFragment(HomeApplyActivity activity) {
		apiMethod = "myRegist";
	}
}
