/*
 * Runs on the Looper of the thread that created it and turns each posted payment result into UI.
 * For what 1 it closes the payer's progress display, shows a success or failure dialog, then
 * notifies payer.callback; for what 2 it shows a toast. Activity, listener and callback all come
 * from the AlipayPayer it was built with.
 */
package com.tornevel.starshop;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/*
 * Treatment Payment Results
 */
class PayResultHandler extends Handler {

    final AlipayPayer payer;

    PayResultHandler(AlipayPayer payer) {
        this.payer = payer;
    }

    @Override
    public void handleMessage(Message msg) {
    	// msg.obj is cast to String before what is checked, so every message sent here must carry
    	// a String or null as obj.
    	PayResult payResult = new PayResult((String) msg.obj);
    	//Info for synchronous return
		payResult.parseResult();
		String resultStr = payResult.result;
		String resultStatus = payResult.resultStatus;
		String resultMemo = payResult.memo;
		Log.e(AlipayPayer.TAG,"resultStr="+resultStr + "|resultStatus=" + resultStatus + "|resultMemo=" + resultMemo);
        switch (msg.what) {
        // payment result
        case 1:
        	payer.dismissProgress();
			// Any status containing the substring 9000 takes this branch; every other status,
			// including an empty one, takes the failure branch. The dialog is shown before the
			// callback runs.
			if (resultStatus.indexOf("9000") > -1) {
                DialogUtil.showAlertWithListener(payer.activity, payer.cancelListener,
        				payer.activity.getString(StringIds.exchangeSuccess), payer.activity.getString(StringIds.exchangeSuccessMsg), DrawableIds.alipay_info);
                if(payer.callback!=null){
                	payer.callback.onPaySuccess();
                }
			} else {
				//show failure
				DialogUtil.showAlert(payer.activity, payer.activity.getString(StringIds.exchangeFailure),
                		payer.activity.getString(StringIds.pay_failure),
                		DrawableIds.alipay_info);
				if(payer.callback!=null){
                	payer.callback.onPayFailure();
                }
			}
        	break;
        case 2:
        	Toast.makeText(payer.activity, payResult.getMessage(), Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
