/*
 * Shows a paged history of English study time, with optional sharing. onCreate takes a title (or a
 * default) and a "showShareBtns" flag from the intent. setupList wires an XListView to a
 * SpendTimePageLoader, which drives loadPage; each page's response goes to SpendTimePageCallback
 * with its index. When sharing is on, the count view gets a share icon, and shareTime(View) offers
 * two targets. The second shareTime overload posts to a chosen platform using totalMinutes in the
 * title. fetchShareInfo and showMessage cover the share-reward request and a one-button dialog.
 */
package com.tornevel.englishlearning;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.ListPager;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.ShareUtils;
import com.tornevel.base.widget.XListView;
import com.tornevel.haxuan.model.EngSpendTimeBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;

public class LearningTimeActivity extends NetBaseActivity
{
	/**
	 * Sent as pageNum on every request and given to the page loader, so both agree on 10 rows per
	 * page.
	 */
	private int pageSize = 10;
    TextView countView;
    /**
     * Not assigned in this class, and it is read only when building the share title.
     */
    protected int totalMinutes;
    XListView listView;
    ListPager <EngSpendTimeBean> pager;
    SpendTimeAdapter adapter;
    private TextView emptyView;
    /**
     * Read only in onCreate, where it is copied into canShare.
     */
    private boolean showShareBtns;
    private boolean canShare;
    ResourceHelper resourceHelper;
    /**
     * One list shared by the page loader and the adapter, so loaded pages show up through the
     * adapter.
     */
    private ArrayList<EngSpendTimeBean>records = new ArrayList<EngSpendTimeBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String titleString = getIntent().getStringExtra("title");
        showShareBtns = getIntent().getBooleanExtra("showShareBtns", false);
        // An empty or missing "title" extra falls back to the built-in default.
        if(!TextUtils.isEmpty(titleString)){
            title = titleString;
        }else{
            title = "时间统计";
        }
        canShare =showShareBtns;
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper.getLayoutId("engactivity_learning_time"));
        countView = (TextView) findViewById(resourceHelper.getId("countTv"));
        listView = (XListView) findViewById(resourceHelper.getId("listView"));
        emptyView = (TextView) findViewById(resourceHelper.getId("emptyView"));
        initialize();
    }

    private void initialize() {
        setupList();
    }
    
    private void setupList(){
    	if(canShare){
            Drawable drawable = getResources().getDrawable(resourceHelper.getDrawableId("share_icon_inlearning"));
            // Bounds must be set explicitly because setCompoundDrawables, unlike its
            // intrinsic-bounds variant, draws nothing without them.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
            countView.setCompoundDrawablePadding(5);
            countView.setCompoundDrawables(null, null, drawable, null);
            // The count view is clickable only when sharing is on.
            countView.setClickable(true);
        }else{
            countView.setClickable(false);
        }
        listView.setPullLoadEnable(true);
        pager = new SpendTimePageLoader(this, records, listView, pageSize);
        // The pager handles pull-to-refresh and load-more for the list.
        listView.setXListViewListener(pager);
        // Clicks the footer from code before the adapter is attached.
        listView.getFooterView().performClick();
        adapter = new SpendTimeAdapter(this, records, canShare);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }
    
    final void loadPage(int pageIndex){
        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike the other screens, uid is read without a default here.
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype","1");
        // Page and size are sent as strings. The index also goes into the callback so it knows
        // which page the response answers.
        params.put("page", String.valueOf(pageIndex));
        params.put("pageNum", String.valueOf(pageSize));
        String url = AppConfig.baseUrl + "userEngSpendTime";
        HttpHelper.postForm(this, url, new SpendTimePageCallback(this, pageIndex), params);
    }

    public void shareTime(View v) {
    	 String[] choices = new String[2];
         choices[0] = "分享朋友圈";
         choices[1] = "分享至好友";
    	// The -2 and the two fixed labels go to ChoiceDialog. The choice is handled by
    	// ShareChoiceListener, which also receives the dialog.
    	ChoiceDialog dialog = new ChoiceDialog(this,resourceHelper.getId("dialog", "style"), -2, choices);
        dialog.hideTitle();
        dialog.setOnSelectListener(new ShareChoiceListener(this,dialog));
        dialog.show();
    }
    
    
    final void fetchShareInfo(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype","1");
        String url = AppConfig.baseUrl + "engShare";
        HttpHelper.postForm(this, url, new ShareStarCallback(this,this), params);
    }
    
    private SocializeListeners.SnsPostListener shareListener;
    protected void shareTime(SHARE_MEDIA type) {
    	String shareTitle = String.format(getString(resourceHelper.getStringId("shareTitleInLearning1")),
    			new StringBuilder().append(totalMinutes).toString());
    	String shareContent = getString(resourceHelper.getStringId("shareContentInLearning1"));
    	
        // The bundled image is decoded again on every share.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),resourceHelper.getDrawableId("english_book_six"));
        
        SnsBean snsBean = new SnsBean(shareTitle, shareContent, "", "http://share.example/shseHtml5/html/englishShare.html", iconBitmap);
        UMSocialService mController = ShareUtils.shareToAll(this, snsBean);
        // The listener is created once and reused for later shares from this screen.
        if(shareListener ==null){
            shareListener = new TimeShareListener(this);
        }
        mController.postShare(this, type,shareListener);
    }
    
    public void showMessage(String msg) {
        CustomDialog dialog = new CustomDialog(this,resourceHelper.getId("dialog", "style"), 1);
        dialog.setMessage((msg));
        // The sure button's listener gets the dialog, so a tap can close it.
        dialog.setSureButton(getResources().getString(resourceHelper.getStringId("sure")), new DismissClickListener(this, dialog));
        dialog.show();
    }
	
}
