/*
 * Shows one activity's details and lets the user apply. onCreate sets the share fields, the image
 * loader and the views, then loadDetail asks for the detail. EventDetailCallback fills the screen
 * and stores the bean in detail. apply reads detail to open one of two forms, both with request
 * code 1938. A result for 1938 or 7871 reloads the detail. showApplyState disables the apply
 * button according to status and hasDone.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.activity.event.FormActivity;
import com.tornevel.haxuan.activity.event.PerfectInformationActivity;
import com.tornevel.haxuan.adapter.JoinUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OnLineApplyActivity extends SNSActivity {
	

	TextView personNumText;
	
	private GridView joinGrid;
	
	WebView detailWeb;
	JoinUserAdapter joinAdapter;
	/**
	 * Shared with joinAdapter. EventDetailCallback replaces its contents and jumpApplyListActivity
	 * checks its size, so bindViews must create it before any detail reply arrives.
	 */
	ArrayList<UserInfoBean> joinUsers;
	
	private HaxuanTextView applyButton;
	
	ImageView posterImage;
	
	BitmapUtils bitmapUtils;
	
	/**
	 * personNumText must already be bound, since the highlight size is its text size plus 10 px.
	 * For example, the whole text "12人" gives a lastIndexOf of 2, so characters 0 and 1, "12", get
	 * the blue colour and the larger size.
	 */
	final SpannableStringBuilder buildHighlight(String text, String template){
		String wholeText = String.format(template, text);
		//字体大小定义
		int textSize = (int) personNumText.getTextSize()+10;
		
		SpannableStringBuilder sb=new SpannableStringBuilder(wholeText);
		//高亮最后一个“人”字之前的部分（没有“人”字时不高亮）
		int endLen = Math.max(0, wholeText.lastIndexOf("人"));
		sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.haxuan_blue)),0,endLen , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		sb.setSpan(new AbsoluteSizeSpan(textSize),0,endLen,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		
		return sb;
	}
	
	private void bindViews(){
		
		personNumText = (TextView) findViewById(R.id.apply_join_user_number);

		joinGrid = (GridView) findViewById(R.id.apply_join_grid);
		posterImage = (ImageView) findViewById(R.id.apply_activity_poster_image);
		
		
		joinUsers = new ArrayList<UserInfoBean>();
		joinAdapter = new JoinUserAdapter(this, joinUsers);
		joinGrid.setAdapter(joinAdapter);
		
		applyButton = (HaxuanTextView) findViewById(R.id.apply_apply_button);
		
		detailWeb = (WebView) findViewById(R.id.apply_activity_detail_web);
	}
	
	
	EventDetailBean detail;
	/**
	 * Sets a pressed-style background, 50 dp side padding and the given text, and turns clicks
	 * off. Nothing in this class turns them back on.
	 */
	void showApplyState(String templateText){
		applyButton.setBackgroundResource(R.drawable.messagecenter_button_pressed);
		applyButton.setPadding(UiHelper.dpToPx(this, 50.0F),0,UiHelper.dpToPx(this, 50.0F),0);
		 applyButton.setText(templateText);
		 applyButton.setClickable(false);
	}
	
	
	/**
	 * Status 1 and 3 always disable the button. For status 2, the button is disabled when the
	 * extras' eventType is "MyEventActivity"; otherwise only when hasDone is true. Any other
	 * status leaves the button as it is.
	 */
	final void updateByStatus(EventBean details) {
		
		switch (details.status) {
		
			case 1:
				showApplyState("");
				break;
	
			case 2:
				Bundle bundle = getIntent().getExtras();
				String value = bundle != null ? bundle.getString("eventType")
						: "";
				if ("MyEventActivity".equals(value)) {
					showApplyState("");
				} else {
					if (details.hasDone) {
						showApplyState("");
					}
				}
	
				break;
			case 3:
				showApplyState("");
				break;
		}
	}
	

	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid","0"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		
		HttpClient.request(this, AppPaths.baseUrl + "activityDetail", new EventDetailCallback(this,this), params);
		
	}
	
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
          // Either request code reloads the detail, whatever the resultCode. The count, the grid
          // and the button state are then rebuilt from the new reply.
          switch (requestCode) {
	          	case 1938:
	          	case 7871:
	          		loadDetail();
	          		break;
          }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// These are set before super.onCreate, so they already hold their values when the base
		// onCreate runs.
		super.shareTitle = "";
		activityId = getIntent().getStringExtra("activityId");
		super.shareText = "" + activityId + "";
		super.shareLink = "" + activityId + "";
		
		super.onCreate(savedInstanceState);
		
		actionBar.setLogo(R.drawable.common_logo_light);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_topbar_bg_blue));
		
		setContentView(R.layout.activity_apply_activity_detail);
		
		bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configDefaultLoadingImage(R.drawable.default_bg);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_bg);
		
		// Must run before loadDetail, so that the views and joinUsers exist when
		// EventDetailCallback writes to them.
		bindViews();
		
		loadDetail();
	}

	/**
	 * Does nothing unless the user is logged in and detail has loaded. When needPopFillInfo is
	 * set, it opens PerfectInformationActivity and passes needPopUserDefineInfo along. Otherwise
	 * needPopUserDefineInfo alone opens FormActivity. With neither flag set, nothing starts.
	 */
	public void apply(View v){
		  if(isLogined() && detail != null){
			    if(detail.needPopFillInfo){
					Intent toPerfectInfoIntent = new Intent(this,PerfectInformationActivity.class);
					toPerfectInfoIntent.putExtra("activityId", activityId);
					toPerfectInfoIntent.putExtra("bigActivityId", detail.getBigActivityId());
					toPerfectInfoIntent.putExtra("needPopUserDefineInfo",detail.needPopUserDefineInfo);
					this.startActivityForResult(toPerfectInfoIntent,1938);
					overridePendingTransition(R.anim.enter_from_right, R.anim.enter_no_anim);
				}else{
					if(detail.needPopUserDefineInfo){
						Intent toFillForm = new Intent(this,FormActivity.class);
						toFillForm.putExtra("activityId", activityId);
						toFillForm.putExtra("bigActivityId", detail.getBigActivityId());
				        this.startActivityForResult(toFillForm,1938);
				        overridePendingTransition(R.anim.enter_from_right, R.anim.enter_no_anim);
					 }
				}
			   
		  }
	 }
	
	/**
	 * With no joined users this acts as the apply action. Otherwise it opens ApplyUserListActivity
	 * for the same activityId.
	 */
	public void jumpApplyListActivity(View v){
		if(joinUsers.size() == 0){
			AppLogger.logControl(this, ""+activityId+"");
			apply(v);
		}else{
			AppLogger.logControl(this, ""+activityId+"");
			Intent listActivity = new Intent(this,ApplyUserListActivity.class);
			listActivity.putExtra("activityId", activityId);
			startActivity(listActivity);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
