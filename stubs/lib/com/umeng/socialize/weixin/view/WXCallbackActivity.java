/* Stand-in for the Umeng social SDK (not served by any registry): WeChat's callback screen. Nothing calls back here, so it just closes. Written for this app from its callers. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
