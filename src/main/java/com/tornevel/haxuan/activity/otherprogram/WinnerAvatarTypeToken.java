/*
 * Supplies the generic ArrayList of UserInfoBean type so Gson can build a typed list of winners in
 * WinnerListCallback.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.model.UserInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WinnerAvatarTypeToken extends TypeToken<ArrayList<UserInfoBean>> {
	final WinnerListCallback callback;

	WinnerAvatarTypeToken(WinnerListCallback callback) {
		this.callback = callback;
	}
}
