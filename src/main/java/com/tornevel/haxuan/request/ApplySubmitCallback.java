/*
 * Handles a successful submission reply. It parses the JSON into ApplyResultBean and, when
 * currentPt is a positive number, shows the star reward; otherwise it shows a message chosen by
 * ptMsg.type. It then may open a follow-up info or form page and always finishes the submitting
 * page. The page passed in must be a BaseActivity.
 */
package com.tornevel.haxuan.request;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.BaseActivity;
import com.tornevel.haxuan.activity.event.FormActivity;
import com.tornevel.haxuan.activity.event.PerfectInformationActivity;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.model.ApplyResultBean;
import com.tornevel.haxuan.model.PtMsgBean;
import com.tornevel.haxuan.net.FileCallback;
import com.google.gson.Gson;

public class ApplySubmitCallback<T> extends FileCallback<T> {
	
	private PtMsgBean ptMsg;

	public ApplySubmitCallback(DialogPageActions page, FinishOnBackDialog dialog, PtMsgBean ptMsg) {
		super(page, dialog);
		this.ptMsg = ptMsg;
	}

	@Override
	protected void onSuccess(String data) {
		ApplyResultBean apply=new Gson().fromJson(data, ApplyResultBean.class);
		
		boolean gotPt=false;
		// isDigitsOnly rejects signs and spaces, and "0" gives no reward message. A digit string
		// beyond int range makes parseInt throw NumberFormatException.
		if(!TextUtils.isEmpty(apply.currentPt)&&TextUtils.isDigitsOnly(apply.currentPt))
		{
			if(Integer.parseInt(apply.currentPt)>0)
			{
				page.show("提交成功!您获得了"+apply.currentPt+"个星星！");
				gotPt=true;
			}
		}
		
		
		if(!gotPt)
		{
			// A type other than video, photo or vote shows no message.
			String type=ptMsg.type;
			if(type.equals("video"))
				page.show("上传视频成功，谢谢你的参与。");
			if(type.equals("photo"))
				page.show("上传图片成功，谢谢你的参与。");
			if(type.equals("vote"))
				page.show("投票成功，谢谢你的参与。");
		}
		
		// Throws ClassCastException if the page is not a BaseActivity.
		BaseActivity activity=(BaseActivity) page;
		// The info page wins when both flags are set; the user-defined flag is then passed to it
		// as an extra.
		if(ptMsg.needPopFillInfo)
		{
			Intent intent =new Intent(activity, PerfectInformationActivity.class);
			intent.putExtra("activityId",ptMsg.activityId);
			intent.putExtra("bigActivityId", ptMsg.bigActivityId);
			intent.putExtra("needPopUserDefineInfo", ptMsg.needPopUserDefineInfo);
			activity.startActivityForResult(intent,1938);
			activity.overridePendingTransition(R.anim.slide_left_to_center, R.anim.hold);
		}
		else if(ptMsg.needPopUserDefineInfo)
		{
			Intent intent =new Intent(activity,FormActivity.class);
			intent.putExtra("activityId",ptMsg.activityId);
			intent.putExtra("bigActivityId", ptMsg.bigActivityId);
			activity.startActivityForResult(intent,1938);
			activity.overridePendingTransition(R.anim.slide_left_to_center, R.anim.hold);
		}
			
		// Runs on every path, including after a follow-up page has been started.
		activity.finish();		
	}
}
