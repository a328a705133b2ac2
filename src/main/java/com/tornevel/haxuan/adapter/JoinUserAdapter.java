/*
 * Binds UserInfoBean items into rows of a head icon and a nickname. The public constructor uses
 * join_user_item, and the package-private one takes any row layout. One BitmapUtils per adapter
 * loads the icons and shows default_head while they load.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.UserInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The users who joined an event, head icon over nickname, for the grid on an event page.
 */
public class JoinUserAdapter extends BaseListAdapter<UserInfoBean> {

	private final int layoutId;
	private final BitmapUtils imageLoader;

	public JoinUserAdapter(Context context, List<UserInfoBean> users) {
		this(context, users, R.layout.join_user_item);
	}

	/**
	 * Package-private, so code in this package can reuse the binding with another row layout. That
	 * layout must contain user_head and user_name views, because getView casts and fills both
	 * without a null check.
	 */
	JoinUserAdapter(Context context, List<UserInfoBean> users, int layoutId) {
		super(context, users);
		this.layoutId = layoutId;
		imageLoader = new BitmapUtils(context);
		// default_head is shown in each head view until its icon arrives, so rows never show a
		// blank or a stale head.
		imageLoader.configDefaultLoadingImage(R.drawable.default_head);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		}
		UserInfoBean user = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.user_head), user.headIcon);
		((TextView) convertView.findViewById(R.id.user_name)).setText(user.nickName);
		return convertView;
	}
}
