/* Stand-in for xUtils 2.x (not served by any registry): holds the HttpMethod enum used by HttpUtils.send. Written for this app from its callers. */
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		GET, POST
	}
}
