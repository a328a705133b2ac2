/*
 * Shows the paged list of people registered for the activityId passed in the intent.
 * UserListLoader, a PagedListController that shares the applicants list with ApplyUserAdapter, is
 * the XListView listener. loadPage sends one page request to the registrationList endpoint, and
 * RegistrationCallback handles the reply. initViews starts the first load by clicking the list
 * footer in code.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.ApplyUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyUserListActivity extends NetBaseActivity {

    XListView listView;

    ApplyUserAdapter userAdapter;

    PagedListController<UserInfoBean> pageLoader;

    String activityId;

    /**
     * Sent as pageNum and also given to the loader, so both use the same page length.
     */
    private int pageSize = 10;

    boolean hasMore = true;

    private void initViews() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        // The back-press tip is set only when an id was passed.
        if (!TextUtils.isEmpty(activityId))
            backPressedTip = "" + activityId + "";
        listView = (XListView) getView(R.id.activity_event_listview);
        // The same list object goes to both the adapter and the loader.
        ArrayList<UserInfoBean> applicants = new ArrayList<UserInfoBean>();
        userAdapter = new ApplyUserAdapter(this, applicants);
        listView.setPullLoadEnable(true);
        pageLoader = new UserListLoader(this, applicants, listView, pageSize);
        listView.setXListViewListener(pageLoader);
        listView.setOnScrollListener(new ScrollListener(this));
        listView.setAdapter(userAdapter);
        // Clicks the footer in code, the same path a user tap takes, so loading begins without
        // waiting for a pull.
        listView.getFooterView().performClick();
    }

    /**
     * The page number is sent exactly as the caller gives it, with no range check here; the uid is
     * read from Prefs with no fallback value.
     */
    final void loadPage(int page) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        params.put("activityId", activityId);
        HttpClient.request(
                this,
                AppPaths.baseUrl
                        + "registrationList",
                new RegistrationCallback(this),
                params);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        setContentView(2130903045);
        initViews();
    }

}
