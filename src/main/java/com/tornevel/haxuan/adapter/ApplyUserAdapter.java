/*
 * Reuses JoinUserAdapter for the registered-user list, passing apply_user_item as the row layout
 * and adding nothing else.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.UserInfoBean;

import java.util.List;

/**
 * The list of an event's registered users: one row per user.
 */
public class ApplyUserAdapter extends JoinUserAdapter {

	public ApplyUserAdapter(Context context, List<UserInfoBean> users) {
		super(context, users, R.layout.apply_user_item);
	}
}
