package com.tornevel.haxuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.util.ShareHelper;

/**
 * Base of the event pages: the event comes in the intent ("activityId", and the list's "bean"),
 * and once its detail is bound the action bar offers to share it. A page may set shareTitle,
 * shareText and shareLink before onCreate; the detail's own share fields fill what it left empty.
 */
public class SNSActivity extends NetBaseActivity {

	/** The stat name of the page's controls, logged when set. */
	public static String controlName;

	protected String activityId;
	protected EventBean event;
	protected String shareTitle;
	protected String shareText;
	protected String shareLink;
	private SnsBean shareContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activityId = getIntent().getStringExtra("activityId");
		event = (EventBean) getIntent().getSerializableExtra("bean");
		super.onCreate(savedInstanceState);
	}

	/** Binds the loaded detail of the event: it becomes what the page shares. */
	public void setEventDetail(EventDetailBean detail) {
		shareContent = new SnsBean(TextUtils.isEmpty(shareTitle) ? detail.shareTitle : shareTitle,
				TextUtils.isEmpty(shareText) ? detail.shareDesc : shareText,
				TextUtils.isEmpty(detail.shareImgUrl) ? detail.activityPicSmall : detail.shareImgUrl,
				TextUtils.isEmpty(shareLink) ? detail.shareUrl : shareLink);
		invalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (shareContent != null) {
			menu.add(Menu.NONE, R.id.event_share, Menu.NONE, "分享")
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.event_share) {
			ShareHelper.createShareService(this, shareContent).openShare(this, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
