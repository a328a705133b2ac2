/* Stand-in for the WeChat SDK (not served by any registry): no WeChat app is reached. sendReq accepts the request, and
 * handleIntent hands the event handler a WeChat Pay result that is "unpaid" (errCode -2, cancelled),
 * unless a test called setPayResultForTest(true), which makes it errCode 0. Written for this app from its callers. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	private static boolean payResultForTest;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI();
	}

	/** For tests only: true makes the delivered pay result "paid" (errCode 0); the default false is "cancelled" (-2). */
	public static void setPayResultForTest(boolean paid) {
		payResultForTest = paid;
	}

	private static class StandInWXAPI implements IWXAPI {
		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		/** A level that supports WeChat Pay (the app hides the choice below 0x22000001). */
		@Override
		public int getWXAppSupportAPI() {
			return 0x22000001;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// Sends nothing yet reports true; the SDK passes req to WeChat.
			return true;
		}

		@Override
		public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (handler == null) {
				return;
			}
			// The intent is ignored; the SDK reads the response from it.
			handler.onResp(payResultForTest
					? new BaseResp(ConstantsAPI.COMMAND_PAY_BY_WX, 0, null)
					: new BaseResp(ConstantsAPI.COMMAND_PAY_BY_WX, -2, "cancelled"));
		}
	}
}
