/*
 * Static entry points that pass each request to HttpHelper, which then calls back into the given
 * HttpCallback.
 */
package com.tornevel.haxuan.net;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.tornevel.base.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's requests: form posts and multipart uploads, sent by base/net's HttpHelper.
 */
public class HttpClient {

	public static void request(Context context, String url, HttpCallback callback,
			HashMap<String, String> params) {
		// The parameters go out as a form-encoded POST; the context is passed straight through.
		HttpHelper.postForm(context, url, callback, params);
	}

	/**
	 * String values become text parts and File values file parts; the post runs on its own thread.
	 */
	public static void upload(Activity activity, String url, HttpCallback callback,
			List<? extends Pair<String, ?>> parts) {
		// The parts are copied into a new ArrayList typed for HttpHelper's signature, so later
		// changes to the caller's list do not reach the request.
		HttpHelper.postMultipartAsync(activity, url, callback,
				new ArrayList<Pair<String, ? extends Object>>(parts));
	}
}
