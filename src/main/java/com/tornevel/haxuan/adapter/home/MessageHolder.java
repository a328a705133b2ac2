/*
 * Caches the content, time and unread-dot views of one message row, which xUtils fills from the
 * @ViewInject ids.
 */
package com.tornevel.haxuan.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class MessageHolder {

	@ViewInject(2131427425)
	TextView content;

	@ViewInject(2131427845)
	TextView time;

	@ViewInject(2131427863)
	ImageView unreadDot;

	final MessageAdapter owner;

	MessageHolder(MessageAdapter adapter) {
		owner = adapter;
	}
}
