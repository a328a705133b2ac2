package com.tornevel.haxuan.activity.home;

import android.annotation.SuppressLint;

import com.tornevel.haxuan.fragment.event.OnlineFragment;

/**
 * 我的投票活动列表
 */
@SuppressLint("ValidFragment")
class VoteOnlineFragment extends OnlineFragment {
	VoteOnlineFragment(HomeVoteActivity activity) {
		apiMethod = "myVote";
	}
}
