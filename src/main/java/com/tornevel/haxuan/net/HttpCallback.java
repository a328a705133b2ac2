package com.tornevel.haxuan.net;

import com.tornevel.base.net.ResponseHandler;

/**
 * A callback of the app's requests. HttpClient hands it to base/net's HttpHelper, which drives it.
 */
public interface HttpCallback extends ResponseHandler {
}
