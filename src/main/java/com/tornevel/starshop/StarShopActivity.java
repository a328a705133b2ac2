/*
 * Shows the credit shop's goods list with paging and, for logged-in users, a header with their
 * available credit. onCreate reads showBackBtn and tag before initViews, because the title bar and
 * every page request depend on them. The shared goods list is filled by StarShopPageLoader and
 * shown by StarShopAdapter. onResume reloads the credit, applies any pending follow change stored
 * in PrefsHelper under the attention keys, and then clears those keys.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.common.ListPager;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.style.TextViewStyler;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.widget.XListView;
import com.tornevel.starshop.model.Goods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 星星商城
 * */
public class StarShopActivity extends NetBaseActivity {

    /**
     * Found inside headerView, so it stays null until the header is inflated for a logged-in user.
     */
    TextView starNumView; // 可用星星数

    private TextView titleView;
    private ImageButton backBtn;
    private ImageButton moreBtn;

    // 入口参数
    private String tag;
    /**
     * Defaults to false, which hides the back button unless the intent asks for it.
     */
    private boolean showBack = false;

    //xListview
    StarShopAdapter starShopAdapter;
    private ArrayList<Goods> goods = new ArrayList<Goods>();
    private View headerView;

    // 分页相关
    private int pageSize = 10;
    XListView listView;
    ListPager<Goods> listener;

    private ResourceHelper resourceHelper;

    // 加载指定页数据
    final void loadPage(final int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageNum", new StringBuilder(String.valueOf(pageSize)).toString());

        // 活动判断
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }

        HttpHelper.postForm(StarShopActivity.this, 
                            AppConfig.baseUrl + "creditShop",
                            new StarShopListCallback(this), params);
    }

    // 初始化界面
    private void initViews() {
        backBtn = (ImageButton)findViewById(resourceHelper.getId("backBtn"));
        titleView = (TextView)findViewById(resourceHelper.getId("title"));
        new TextViewStyler().applyStyle(titleView);
        moreBtn = (ImageButton)findViewById(resourceHelper.getId("moreBtn"));
        listView = (XListView) findViewById(resourceHelper.getId("listview1"));
        // 设置标题栏
        setupTitleBar();

        starShopAdapter = new StarShopAdapter(StarShopActivity.this, goods);

        // 分页信息
        listView.setPullLoadEnable(true);
        // The loader gets the same goods list the adapter displays, so pages it loads appear in
        // the list.
        listener = new StarShopPageLoader(this, goods, listView, pageSize);
        // 顶部用户积分条
        if (DeviceUtils.isLogin(this)) {
            // 顶部头布局
            headerView = getLayoutInflater().inflate(
                    resourceHelper.getLayoutId("star_shop_header"), null);
            starNumView = (TextView) headerView.findViewById(resourceHelper
                    .getId("starNum"));
            // The header is added only for a logged-in user and before setAdapter; onResume adds
            // it later if needed, and its headerView null check keeps it from being added twice.
            listView.addHeaderView(headerView);
        }

        listView.setXListViewListener(listener);
        starShopAdapter = new StarShopAdapter(StarShopActivity.this, goods);

        listView.setAdapter(starShopAdapter);
        // Starts the first page load through the footer, after the listener and adapter are
        // attached.
        listView.getFooterView().performClick();
    }

    // 标题栏设置
    private void setupTitleBar() {
        // title
        if (showBack) {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new StarShopBackClickListener(this));
        } else {
            backBtn.setVisibility(View.GONE);
        }
        titleView.setText(getResources().getString(resourceHelper
                .getStringId("home_shop_star_shop")));

        // The more button is always shown, whatever the entry parameters.
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(new MoreButtonClickListener(this));
    }

    // 加载用户积分信息
    private void loadUserCredit() {
        // 去积分
        HashMap<String, String> params = new HashMap<String, String>();

        String uid = PrefsHelper.getString("uid");
        params.put("uid", uid);
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        // The token is DeviceUtils.md5 of a constant prefix followed by the uid, so it differs for
        // each user.
        params.put("access_token",
                DeviceUtils.md5("YOUR_APP_KEY" + uid));

        HttpHelper.postForm(StarShopActivity.this,
                            AppConfig.baseUrl + "queryUserCredit",
                            new UserCreditCallback(this), params);
    }

    /**
     * Left empty; this screen drives its own backBtn, titleView and moreBtn from the layout
     * through setupTitleBar.
     */
    @Override
    protected void initActionBar() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other shop screens, super.onCreate runs first and no title field is set.
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper
                .getLayoutId("activity_star_shop"));

        // Both extras must be read before initViews, because setupTitleBar uses showBack and each
        // page request uses tag.
        showBack = getIntent().getBooleanExtra("showBackBtn", false);
        tag = getIntent().getStringExtra("tag");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Credit is reloaded on every resume while logged in, so the header reflects changes made
        // on other screens.
        if (DeviceUtils.isLogin(this)) {
            if (headerView == null) {
                // 顶部头布局
                headerView = getLayoutInflater().inflate(
                        resourceHelper.getLayoutId("star_shop_header"), null);
                starNumView = (TextView) headerView.findViewById(resourceHelper
                        .getId("starNum"));
                listView.addHeaderView(headerView);

            }
            loadUserCredit();
        }

        // 关注信息更改
        String attentionGoodsId = PrefsHelper.getStringOrDefault("attentionGoodsId", "");
        String attentionGoodsStatus = PrefsHelper.getStringOrDefault("attentionGoodsStatus", "");
        String attentionNum = PrefsHelper.getStringOrDefault("attentionNum", "");

        // All three keys must be non-empty; if any is empty, nothing is changed and the keys stay
        // as they are.
        if(TextUtils.isEmpty(attentionGoodsId) 
                || TextUtils.isEmpty(attentionGoodsStatus)
                || TextUtils.isEmpty(attentionNum)) {
            return;
        }

        // Every item whose id matches is updated; for example, attentionGoodsId "42", status "1"
        // and num "8" set attentionFlag "1" and focus "8" on that item.
        for (Goods goods : goods) {
            if(goods.id.equals(attentionGoodsId)) {
                goods.attentionFlag = attentionGoodsStatus;
                goods.focus = attentionNum;
            }
        }
        starShopAdapter.notifyDataSetChanged();

        // 注意要恢复原来的值
        PrefsHelper.putString("attentionGoodsId", "");
        PrefsHelper.putString("attentionGoodsStatus", "");
        PrefsHelper.putString("attentionNum", "");
    }

}
