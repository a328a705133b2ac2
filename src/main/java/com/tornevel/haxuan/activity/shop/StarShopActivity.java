/*
 * Shows the shop's goods as a paged pull-to-load list and, for a logged-in user, a header with the
 * current credit. StarShopPagingCallback, set as the list listener, calls loadGoods with a page
 * number. StarShopGoodsListCallback passes each page to loader.onDataLoaded together with the
 * adapter. onResume runs refresh, which adds the credit header once and requests the credit each
 * time; StarShopCreditCallback then writes it into creditText. The back button appears only when
 * the intent carries showBackBtn true.
 */
package com.tornevel.haxuan.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.adapter.StarShopGoodsAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**星球商店-商品列表页*/
public class StarShopActivity extends MainBaseActivity {

    /**
     * Passed to both loader and the adapter set on the list, so they work on this same instance.
     */
    private ArrayList<Goods> goodsList = new ArrayList<Goods>();
    /**
     * Sent as pageNum in every request and also given to the loader, so both sides use the same
     * page length of 10.
     */
    private int pageSize = 10;
    private boolean showBackButton = false;
    @ViewInject(R.id.activity_title_btnLeft)
    private ImageButton backButton;
    @ViewInject(R.id.activity_title_text)
    private TextView titleView;
    @ViewInject(R.id.action_bar)
    private ImageButton exchangeButton;
    @ViewInject(R.id.my_exchange_list)
    XListView listView;
    StarShopGoodsAdapter adapter;
    PagedListController<Goods> loader;
    /**
     * Assigned only when refresh inflates the header; StarShopCreditCallback writes to it, and
     * refresh creates it before it calls loadCredit.
     */
    TextView creditText;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_shop);
        ViewUtils.inject(this);
        // Read before initList because initTitleBar uses it to decide whether the back button
        // shows.
        showBackButton = getIntent().getBooleanExtra("showBackBtn", false);
        initList();
    }

    private void initList() {
        initTitleBar();
        adapter = new StarShopGoodsAdapter(this, new ArrayList<Goods>());
        listView.setPullLoadEnable(true);
        loader = new StarShopPagingCallback(this, goodsList, listView, pageSize);
        listView.setXListViewListener(loader);
        adapter = new StarShopGoodsAdapter(this, goodsList);
        listView.setAdapter(adapter);
        // Runs the footer's click handler so the first page is requested without the user tapping
        // it.
        listView.getFooterView().performClick();
    }

    /**
     * 加载商品列表
     */
    final void loadGoods(int page) {
        // The page number comes from the loader; the reply goes to StarShopGoodsListCallback,
        // which reads loader and adapter back from this activity.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        params.put("page", page + "");
        params.put("pageNum", pageSize + "");
        HttpClient.request(this, AppPaths.baseUrl + "creditShop", new StarShopGoodsListCallback(this), params);
    }

    private void initTitleBar() {
        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new StarShopBackListener(this));
        } else
            backButton.setVisibility(View.GONE);

        titleView.setText(getResources().getString(R.string.root_name));
        UiHelper.applyAppFont(titleView);
        exchangeButton.setVisibility(View.VISIBLE);
        exchangeButton.setOnClickListener(new StarShopOpenExchangeListener(this));
    }

    private void refresh() {
        // Header and credit are handled only for a logged-in user; the header, once added, is
        // never removed here.
        if (CommonUtils.isLoggedIn(this)) {
            // The tag check keeps refresh from adding a second header, since onResume calls it on
            // every return to this screen.
            if (listView.findViewWithTag("headerView") == null) {
                headerView = getLayoutInflater().inflate(R.layout.fragment_root_header, null);
                creditText = (TextView) headerView.findViewById(R.id.my_points);
                headerView.setTag("headerView");
                listView.addHeaderView(headerView);
            }
            loadCredit();
        }
    }

    private void loadCredit() {
        HashMap<String,String> params  = new HashMap<String,String>();
        String uid = Prefs.getString("uid");
        params.put("uid", uid);
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        // access_token is derived from the uid alone through CommonUtils.md5.
        String md5 =CommonUtils.md5(uid+"");
        params.put("access_token", md5);
        HttpClient.request(this, AppPaths.baseUrl + "queryUserCredit", new StarShopCreditCallback(this), params);
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume reloads the credit each time the screen shows, e.g. after an
        // exchange elsewhere changes it.
        super.onResume();
        refresh();
    }
}
