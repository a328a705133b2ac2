/*
 * Receives WeChat Pay results for the app. An IWXAPI built with the WX_APP_ID manifest metadata is
 * handed each launching and new intent, and the SDK calls back onResp. onResp ignores anything
 * other than pay responses and turns the error code into a message. On success it also reports the
 * order to the server using the stored uid and order id. The message is shown in the result
 * TextView and in a dialog.
 */
package com.tornevel.haxuan.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.UiUtils;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.net.HttpCallback;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.util.CommonUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信支付或订阅支付后查看支付成功结果接受通知界面
 * 
 */
public class WXPayEntryActivity extends NetBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already assigned while the base onCreate runs.
        title = "微信支付结果";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpayentry);
        resultView = (TextView) findViewById(R.id.payResult);
        api = WXAPIFactory.createWXAPI(this, CommonUtils.getMetaData(this, "WX_APP_ID"));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + "| errorStr = "
                + resp.errStr);
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        String msg = "";
        // errCode 0 means paid and -2 means cancelled by the user; any other code is a failure.
        if (resp.errCode == 0) {
            msg = "支付成功！我们将尽快为你安排礼品的寄送。";
            //修改订单状态
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("uid", PrefsHelper.getString("uid"));
            map.put("vsn", AppPaths.version);
            map.put("ctype", "1");
            map.put("payType", "2");
            String orderId = PrefsHelper.getString("wxOrderId");
            // Keeps only the part before the first '-', so "12345-2" becomes "12345"; an id with
            // no '-' or starting with '-' is sent unchanged.
            int indexof = orderId.indexOf("-");
            if (indexof>0) {
				orderId = orderId.substring(0, indexof);
			}
            map.put("order_id", orderId);
            // Posts the order's new status to baseUrl + "creditShopAllModeCallBack";
            // CreditShopCallback handles the reply.
            HttpClient.request((Context) this, String.valueOf(AppPaths.baseUrl) + "creditShopAllModeCallBack", (HttpCallback) new CreditShopCallback(this,this), map);
        } else if(resp.errCode == -2){
            msg = "已取消支付";
        }else {
            msg = "支付失败！请重新提交订单。";
        }
        resultView.setText(msg);
        // The message is shown in the TextView and also in a dialog, whose callback is
        // PayMessageCallback.
        UiUtils.showMessageDialog(msg,this,new PayMessageCallback(this));
    }
}
