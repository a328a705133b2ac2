/*
 * Shows a paged list of the events returned by the getSmallActivity endpoint for an activityId.
 * The id and the screen title both come from the starting intent. EventTypeLoader, a
 * PagedListController that shares the events list with EventAdapter, listens to the XListView.
 * loadPage requests one page, and EventTypeCallback handles the reply. The first load starts at
 * the end of onCreate with a footer click made in code.
 */
package com.tornevel.haxuan.activity.event;

import android.os.Bundle;
import android.view.MenuItem;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.EventAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class EventTypeListActivity extends NetBaseActivity {

    XListView listView;

    public PagedListController<EventBean> pageLoader;

    private ArrayList<EventBean> events = new ArrayList<EventBean>();

    EventAdapter eventAdapter;

    /**
     * Sent as pageNum and also given to the loader, so both use the same page size.
     */
    private int pageSize = 10;

    /* 分页加载 */
    final void loadPage(int page) {
        // Reads activityId from the intent again on every page, so no field has to keep it.
        String activityId = getIntent().getStringExtra("activityId");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        params.put("activityId", activityId);
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        HttpClient.request(
                this,
                AppPaths.baseUrl
                        + "getSmallActivity",
                new EventTypeCallback(this, this),
                params);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the title is already set while the inherited onCreate
        // runs.
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(2130903052);

        eventAdapter = new EventAdapter(this, events);

        listView = (XListView) findViewById(R.id.activity_event_listview);

        listView.setPullLoadEnable(true);
        pageLoader = new EventTypeLoader(this, events, listView, pageSize);
        listView.setXListViewListener(pageLoader);
        listView.setAdapter(eventAdapter);
        // Clicking the footer in code starts the first page load the same way a user tap would.
        listView.getFooterView().performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. Every item, handled or not, is reported as consumed because the method
        // returns true.
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            break;
        }
        return true;
    }
}
