/* Stand-in for the Tencent QQ SDK (not served by any registry): the sign-in token; there never is one. Written for this app from its callers. */
package com.tencent.connect.auth;

public class QQToken {
}
