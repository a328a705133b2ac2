/* Stand-in for the Tencent QQ SDK (not served by any registry): result callback of QQ calls. Written for this app from its callers. */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
