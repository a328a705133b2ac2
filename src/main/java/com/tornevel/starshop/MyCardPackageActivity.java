/*
 * Lists the user's card coupons page by page from the myCardpackage endpoint. initViews passes the
 * same cards list to MyCardAdapter and to MyCardPageLoader, so the loader fills the list the
 * adapter shows. loadPage takes a page number, and pageSize fixes pageNum at 10. The first load
 * starts from a simulated footer click once the listener and adapter are attached.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.ListPager;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.widget.XListView;
import com.tornevel.starshop.model.MyCardBean;
import com.tornevel.starshop.model.MyCardListBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的卡券包界面
 * */
public class MyCardPackageActivity extends NetBaseActivity {

    // 卡券数据
    MyCardListBean cardList;
    private ArrayList<MyCardBean> cards = new ArrayList<MyCardBean>();

    // 布局
    private LinearLayout emptyView;
    XListView listView;
    MyCardAdapter cardAdapter;
    ListPager<MyCardBean> listener;

    // 分页相关
    private int pageSize = 10;

    private ResourceHelper resourceHelper;

    /**
     * Sends page as given and pageNum from pageSize; for example, loadPage(2) posts page=2 and
     * pageNum=10, with MyCardListCallback handling the reply.
     */
    final void loadPage(int page) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));

        HttpHelper.postForm(this, 
                            AppConfig.baseUrl + "myCardpackage",
                            new MyCardListCallback(this), params);
    }

    // 初始化界面
    private void initViews() {
        emptyView = (LinearLayout)findViewById(resourceHelper.getId("emptyView"));
        listView = (XListView)findViewById(resourceHelper.getId("listview"));
        cardAdapter = new MyCardAdapter(this, cards);
        listView.setPullLoadEnable(true);
        // The loader gets the same list and page size as the request parameters, so its paging
        // matches what loadPage asks for.
        listener = new MyCardPageLoader(this, cards, listView, pageSize);
        listView.setXListViewListener(listener);
        listView.setAdapter(cardAdapter);
        listView.setEmptyView(emptyView);
        // Starts the initial fetch through the footer instead of calling loadPage directly; it
        // must come after the listener and adapter are set above.
        listView.getFooterView().performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "我的卡券包";
        super.onCreate(savedInstanceState);
        // ResourceHelper must exist before setContentView and initViews, which resolve every id
        // through it.
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper
                .getLayoutId("activity_my_card_package"));

        initViews();
    }

}
