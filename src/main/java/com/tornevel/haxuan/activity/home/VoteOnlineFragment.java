/*
 * Reuses OnlineFragment's event list with apiMethod set to myVote, so it lists the user's vote
 * events.
 */
package com.tornevel.haxuan.activity.home;

import android.annotation.SuppressLint;

import com.tornevel.haxuan.fragment.event.OnlineFragment;

/**
 * 我的投票活动列表
 */
@SuppressLint("ValidFragment")
public class VoteOnlineFragment extends OnlineFragment {
	/**
	 * The no-argument constructor is the one Android uses to recreate the fragment.
	 */
	public VoteOnlineFragment() {
		apiMethod = "myVote";
	}

	VoteOnlineFragment(HomeVoteActivity activity) {
		apiMethod = "myVote";
	}
}
