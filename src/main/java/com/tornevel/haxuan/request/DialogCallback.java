/*
 * Base HTTP callback whose context must implement both DialogProvider and InputCallback. The
 * loading dialog comes from the provider, and error text goes to onInput. onResponse treats a
 * reply as an error when "success" is false or "errorMessage" is non-empty, and shows the "msg"
 * field or a default text. Any other reply goes to onSuccess, which is empty here for subclasses
 * to override.
 */
package com.tornevel.haxuan.request;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogProvider;
import com.tornevel.haxuan.callback.InputCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogCallback implements HttpCallback{
	private DialogProvider dialogProvider;
	private Dialog loadingDialog;
	private Context context;
	private InputCallback messenger;
	
	public DialogCallback(Context context)
	{
		// Either cast throws ClassCastException when the context lacks that interface.
		this.dialogProvider= ((DialogProvider)context);
		this.messenger=((InputCallback)context);
		this.context=context;
		
		loadingDialog=dialogProvider.getDialog();
	}

	@Override
	public void onStart()
	{}
	
	public void onSuccess(String json)
	{}
	
	@Override
	public void dismissDialog()
	{
		if(loadingDialog!=null&&loadingDialog.isShowing())
			loadingDialog.cancel();
	}

	@Override
	public void onResponse(String json) {		
		try {
			JSONObject obj=new JSONObject(json);
			// A missing "success" key counts as true. For example, {"errorMessage":"x"} is still
			// an error, and its message is the default text because "msg" is absent.
			boolean success=obj.optBoolean("success",true);
			String errorMessage=obj.optString("errorMessage");
			if(!success||!TextUtils.isEmpty(errorMessage))
			{
				String message=obj.optString("msg","服务器繁忙，请稍后再试！");
				showError(message);
			}
			else
			{
				onSuccess(json);
			}
		} catch (JSONException e) {
			// Malformed JSON reaches the user as a fixed message instead of reaching onSuccess.
			messenger.onInput("服务器返回数据出错！");
			e.printStackTrace();			
		}	
	}

	@Override
	public void showDialog() {
		// Asks the provider again if it returned null at construction.
		if(loadingDialog==null)
			loadingDialog= dialogProvider.getDialog();
		
		if(context!=null)
			loadingDialog.show();
	}	
	
	@Override
	public void showError(String error)
	{
		messenger.onInput(error);
	}
}
