/*
 * Detail page for a picture-voting activity. initViews sets up a list with pulling turned off, an
 * event banner header and a participant-count header, then loadActivityDetail asks the server for
 * the activity. ActivityDetailCallback passes the JSON reply to showDetail, which builds the
 * PicVoteAdapter and fills both headers. The StringCallback method onSelect receives a new
 * participant count and may open PerfectInformationActivity or FormActivity. Returning from
 * request 1938 or 7871 reloads the detail.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.adapter.PicVoteAdapter;
import com.tornevel.haxuan.callback.StringCallback;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.ChooseBean;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.widget.EventTop;
import com.tornevel.haxuan.widget.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片投票详情页
 */
public class PicVoteActivity extends SNSActivity implements StringCallback {
    private EventTop eventTop;
    /** 列表View */
    private XListView listView = null;
    private PicVoteAdapter eventAdapter;
    private LinearLayout headerLayout;
    private TextView personNumView;
    private EventDetailBean eventDetail;
    /** 选项数据 */
    private ArrayList<ChooseBean> chooseItems = new ArrayList<ChooseBean>();
    /** 大活动id */
    private String bigActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.txdh);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_listview);
        initViews();
    }

    /**
     * 初始化各种Views
     */
    private void initViews() {
        listView = (XListView) getView(R.id.listView);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        eventTop = new EventTop(this);
        // Both headers are added here, before showDetail sets the adapter, which ListView requires
        // on older Android versions.
        listView.addHeaderView(eventTop);
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.title_with_totals_number, null);
        TextView textView = (TextView) headerLayout.findViewById(R.id.textView);
        textView.setText(getString(R.string.cyrs));
        UiHelper.applyAppFont(textView);
        listView.addHeaderView(headerLayout);
        personNumView = (TextView) headerLayout.findViewById(R.id.personNum);
        loadActivityDetail();
    }

    /** 加载活动详情 */
    private void loadActivityDetail() {
        // Re-read on every load, so onSelect always forwards the id from the intent.
        bigActivityId = getIntent().getStringExtra("bigActivityId");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getUid());
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        // A non-null event supplies the id; the plain activityId field is used only when event is
        // null. The same choice is repeated in showDetail.
        if (event == null) {
            params.put("activityId", activityId);
        } else {
            params.put("activityId", event.activityId);
        }
        HttpClient.request(this, AppPaths.baseUrl + "activityDetail", new ActivityDetailCallback(this, this), params);
    }

    /**
     * 展示活动信息
     */
    final void showDetail(String response) {
        eventDetail = new Gson().fromJson(response, EventDetailBean.class);
        if (!CommonUtils.isLoggedIn(this)) {
            // Users who are not logged in never get the first-time flag, whatever the server sent.
            eventDetail.firstFlag = false;
        }
        if (event == null) {
            eventDetail.activityId = activityId;
        } else {
            eventDetail.activityId = event.activityId;
        }
        // actionLayout is made visible only when status is 1; any other value leaves it as laid
        // out.
        if (eventDetail.status == 1) {
            findViewById(R.id.actionLayout).setVisibility(View.VISIBLE);
        }
        eventAdapter = new PicVoteAdapter(this, eventDetail);
        listView.setAdapter(eventAdapter);
        eventTop.setData(eventDetail);
        setEventDetail(eventDetail);
        // 更新参与人数
        personNumView.setText(new StringBuilder(String.valueOf(eventDetail.personNum)).toString());
        // Cleared first, so a reload replaces the choices instead of adding to them.
        chooseItems.clear();
        chooseItems.addAll(eventDetail.chooseItems);
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(String response) {
        personNumView.setText(response);//更新参与人数
        // needPopFillInfo is checked first, and that screen is told about needPopUserDefineInfo.
        // needPopUserDefineInfo alone opens FormActivity. With neither flag set, only the count
        // changes.
        if (eventDetail.needPopFillInfo) {
            Intent intent = new Intent(this, PerfectInformationActivity.class);
            intent.putExtra("activityId", activityId);
            intent.putExtra("bigActivityId", bigActivityId);
            intent.putExtra("needPopUserDefineInfo", eventDetail.needPopUserDefineInfo);
            // Both screens use request code 1938, which onActivityResult answers by reloading the
            // detail.
            startActivityForResult(intent, 1938);
            //手动设置Activity的动画
            overridePendingTransition(R.anim.scale_out, R.anim.expand_out);
        } else if (eventDetail.needPopUserDefineInfo) {
            Intent intent = new Intent(this, FormActivity.class);
            intent.putExtra("activityId", activityId);
            intent.putExtra("bigActivityId", bigActivityId);
            startActivityForResult(intent, 1938);
            //手动设置Activity的动画
            overridePendingTransition(R.anim.scale_out, R.anim.expand_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these request codes reload the detail; all others go straight to super.
        if (requestCode == 7871 || requestCode == 1938) {
            loadActivityDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
