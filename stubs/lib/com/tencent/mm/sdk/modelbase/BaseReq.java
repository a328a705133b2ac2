/* Stand-in for the WeChat SDK (not served by any registry): a request sent to WeChat. Written for this app from its callers. */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
