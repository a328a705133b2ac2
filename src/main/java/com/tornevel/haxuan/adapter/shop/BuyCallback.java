/*
 * Handles the server reply to a prop purchase. If the JSON reply has success true, it stores a
 * field of the reply as myPoint, refreshes the point label of the PropsShopActivity holding the
 * adapter and toasts the prop name. Otherwise it toasts the reply's msg, or the raw result when
 * the request itself fails.
 */
package com.tornevel.haxuan.adapter.shop;

import android.widget.Toast;

import com.tornevel.haxuan.activity.taxi.PropsShopActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.CommonLogRequest;

import org.json.JSONException;
import org.json.JSONObject;

class BuyCallback extends CommonLogRequest{

	final PropsAdapter adapter;
	
	private final String propName;
	
	BuyCallback(PropsAdapter adapter, String name){
		this.adapter = adapter;
		this.propName = name;
	}
	
	@Override
	public void onSuccess(String result) {
		try {
			JSONObject objRet = new JSONObject(result);
			if (objRet.optBoolean("success", false)) {
				// The label is rebuilt from the stored preference, which defaults to "0". The cast
				// needs the adapter's context to be a PropsShopActivity.
				Prefs.putString("myPoint", objRet.optString(""));
				((PropsShopActivity) adapter.context).pointView.setText(adapter.context.getResources().getString(2131100085)+Prefs.getStringWithDefault("myPoint", "0"));
				Toast.makeText(adapter.context, propName, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(adapter.context, objRet.optString("msg"), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON is only logged and no toast appears.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(String result) {
		Toast.makeText(adapter.context, result, Toast.LENGTH_LONG).show();
	}

}
