/*
 * Lists the gifts this user has received, page by page. setupList wires the XListView to a
 * GiftsListController, which also acts as the list listener, and to a GiftsInfoAdapter; both are
 * given the same gifts list. loadPage sends one myPresentAward request per page, asking for
 * pageSize rows. onCreate sends no request directly; the only trigger in this code is the footer
 * click at the end of setupList.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.os.Bundle;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.GiftsInfoAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.GiftsInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用户的领取礼包的列表
 */
public class TodayGiftsList extends NetBaseActivity {

    ImageView backButton;
    XListView giftsListView;

    PagedListController<GiftsInfoBean> pageLoader;
    /**
     * The same list object is passed by reference to pageLoader and giftsAdapter.
     */
    private ArrayList<GiftsInfoBean> gifts = new ArrayList<GiftsInfoBean>();
    /**
     * This value is sent as pageNum and given to the controller, so both see 10 rows per page.
     */
    private int pageSize = 10;

    GiftsInfoAdapter giftsAdapter;

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        giftsListView = (XListView) findViewById(R.id.itopic_data_xlv);
    }

    /**
     * page and pageSize go out as strings, so page 2 with the default size sends page "2" and
     * pageNum "10". PresentAwardCallback receives the reply.
     */
    final void loadPage(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        HttpClient.request(this, AppPaths.baseUrl + "myPresentAward", new PresentAwardCallback(this),
                params);
    }

    private void setupList() {

        // Pull-to-load is enabled before the controller is attached as the list listener.
        giftsListView.setPullLoadEnable(true);
        pageLoader = new GiftsListController(this, gifts, giftsListView, pageSize);

        backButton.setOnClickListener(new ListBackClickListener(this));

        giftsListView.setXListViewListener(pageLoader);

        giftsAdapter = new GiftsInfoAdapter(this, gifts);

        giftsListView.setAdapter(giftsAdapter);

        // This runs last, once the listener and adapter are in place, so whatever the footer click
        // triggers finds the list fully wired.
        giftsListView.getFooterView().performClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.act_todaygifts_list);

        bindViews();
        setupList();
    }
}
