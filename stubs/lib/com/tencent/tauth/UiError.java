/* Stand-in for the Tencent QQ SDK (not served by any registry): error passed to IUiListener.onError. Written for this app from its callers. */
package com.tencent.tauth;

public class UiError {
}
