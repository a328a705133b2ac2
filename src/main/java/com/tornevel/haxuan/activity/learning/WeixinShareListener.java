/*
 * Gives the WeChat friend share its own listener type with all behaviour taken from
 * CircleShareListener.
 */
package com.tornevel.haxuan.activity.learning;

/**
 * The share to a WeChat friend: same outcome as the moments share.
 */
class WeixinShareListener extends CircleShareListener {
	WeixinShareListener(LearningSnsActivity activity) {
		super(activity);
	}
}
