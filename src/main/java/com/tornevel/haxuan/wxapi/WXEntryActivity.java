/*
 * Receives WeChat login and share callbacks through the Umeng social library's base activity.
 */
package com.tornevel.haxuan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
