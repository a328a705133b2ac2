/*
 * Shows the details of an offline event and lets a logged-in user apply for it. onCreate sets the
 * layout and requests the detail from activityDetail, passing this activity to DetailCallback for
 * the response. showDetail fills the header widget and the rich-text web view, then disables the
 * apply button depending on the event status. apply posts the participation request to
 * participateUploadPicType3.
 */
package com.tornevel.haxuan.activity.event;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.EventTop;

import java.util.HashMap;

public class OfflineActivity extends SNSActivity 
{

	private Button applyButton;
	/**
	 * Starts empty and is not reassigned in this class, so apply sends it as it is.
	 */
	String bigActivityId = "";
	
	private void requestActivityDetail() 
	{
		HashMap<String,String> params = new HashMap<String, String>();
		// When no uid is stored, "0" is sent, so the detail can load without a login.
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		
		HttpClient.request(this, 
				new StringBuilder(AppPaths.baseUrl).append("activityDetail").toString(), 
				new DetailCallback(this, this), params);
	}

	void showDetail(EventDetailBean detailBean) {
		
		EventTop eventTop = (EventTop) findViewById(R.id.top_event);
		eventTop.setData(detailBean);
		
		WebView web = (WebView) findViewById(R.id.webView);
		web.loadDataWithBaseURL("", detailBean.activityDetailRich, "text/html",  
			    "UTF-8", "");  
		applyButton = (Button) findViewById(R.id.apply_button);
		// Statuses 1 and 3 always disable the button. Status 2 disables it only when the intent
		// has extras and either the eventType extra is MyEventActivity or the user has already
		// taken part. Any other status leaves the button as the layout defines it.
		switch (detailBean.status) 
		{
		case 1:
			setApplyButton("");
			break;
		case 2:
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) 
			{
				if ("MyEventActivity".equals(bundle.getString("eventType"))) {
					setApplyButton("");
				} else if (detailBean.hasDone) 
				{
					setApplyButton("");
				}
			}
			
			break;
			
		case 3:
			setApplyButton("");
			break;
		default:

			break;
		}
	}

	/**
	 * Turns the button into a pressed-looking, unclickable label that shows the tip text.
	 */
	private void setApplyButton(String tip) {
		applyButton.setBackgroundResource(R.drawable.appbg_savebutton_press);
		applyButton.setText(tip);
		applyButton.setClickable(false);
	}

	public void apply(View view) 
	{
		// When isLogined returns false, no request is sent.
		if(isLogined())
		{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", Prefs.getString("uid"));
			params.put("", AppPaths.version);
			params.put("ctype", "1");
			params.put("activityId", activityId);
			params.put("bigActivityId", bigActivityId);
			HttpClient.request(
					this, 
					new StringBuilder(AppPaths.baseUrl).append(
							"participateUploadPicType3").toString(),
					new OfflineActivityCallback(this, this), params);
		}
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline);
		
		requestActivityDetail();
		
	}

}
