/*
 * Shows the page of tasks that unlock today's gift. onCreate binds views, attaches the click
 * listeners and requests getPresentTask, and onRestart repeats that request when the user comes
 * back to this screen. When TodayGiftsHandler receives message 1, it draws the four tasks, the
 * hint and the award from gifts. Each task icon listener passes its task's taskType to startTask,
 * which maps codes 1 to 7 to the pages to open.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.englishlearning.EnglishLevelslistActivity;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.InteractActivity;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.activity.event.EventActivity;
import com.tornevel.base.activity.other.UrlDetailActivity;
import com.tornevel.haxuan.activity.taxi.TypeChoiceActivity;
import com.tornevel.haxuan.activity.tool.PunchCardActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TodayGiftsListBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.starshop.StarShopActivity;

import java.util.HashMap;

public class TodayGiftsActivity extends NetBaseActivity {
    
	/**
	 * These task type codes arrive as taskType. They are final fields with constant initializers,
	 * which is what lets startTask use them as case labels.
	 */
	final int typePunchCard = 1;			//打卡
	final int typeEvent = 2;				//活动
	final int typeStarShop = 3;				//星星商城
	final int typeChoice = 4;
	final int typeEnglish = 5;				//英语
	final int typeInformation = 6;			//开心资讯
	final int typeInteract = 7;				//互动
    /**
     * Codes 8 and 9 have no case in startTask, so such tasks fall to default and do nothing.
     */
    final int typeReserved8 = 8;
    final int typeReserved9 = 9;

    /**
     * Receives message 1 and then reads gifts, so gifts must be set before that message is sent.
     */
    Handler handler = new TodayGiftsHandler(this);

    /**
     * 礼包详情
     */
    TodayGiftsListBean gifts;

    /**
     * bindViews binds these once. The four icon and description pairs line up with taskDatas
     * indexes 0 to 3.
     */
    ImageView backButton;
    ImageView moreButton;
    ImageView task0Icon;
    ImageView task1Icon;
    ImageView task2Icon;
    ImageView task3Icon;
    ImageView awardIcon;

    TextView shakeText;

    TextView hintText;
    TextView task0Desc;
    TextView task1Desc;
    TextView task2Desc;
    TextView task3Desc;
    TextView supportText;

    /**
     * This must run after setContentView(act_gifts_main); otherwise findViewById returns null and
     * bindListeners fails.
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        moreButton = (ImageView) findViewById(R.id.gift_btn_more);
        task0Icon = (ImageView) findViewById(R.id.gift_iv_task0);
        task1Icon = (ImageView) findViewById(R.id.gift_iv_task1);
        task2Icon = (ImageView) findViewById(R.id.gift_iv_task2);
        task3Icon = (ImageView) findViewById(R.id.gift_iv_task3);
        awardIcon = (ImageView) findViewById(R.id.gift_iv);

        shakeText = (TextView) findViewById(R.id.gift_left_text);

        hintText = (TextView) findViewById(R.id.gift_hint_text);
        task0Desc = (TextView) findViewById(R.id.gift_text_task0);
        task1Desc = (TextView) findViewById(R.id.gift_text_task1);
        task2Desc = (TextView) findViewById(R.id.gift_text_task2);
        task3Desc = (TextView) findViewById(R.id.gift_text_task3);
        supportText = (TextView) findViewById(R.id.gift_text_main);
    }

    /**
     * 根据任务的类型，执行相应的操作
     * 
     * @param type
     *            任务的类型，是相应页面的key
     */
    final void startTask(int type) {
        // A fresh Intent is built per call, and every branch that opens a page puts showBackBtn
        // true.
        Intent intent = new Intent();
        switch (type) {
        case typePunchCard:
            intent.setClass(this, PunchCardActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            AppLogger.logControl(this, "");
            break;
        case typeEvent:
            intent.setClass(this, EventActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            break;
        case typeStarShop:
            intent.setClass(this, StarShopActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            break;
        case typeChoice:
            intent.setClass(this, TypeChoiceActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            break;
        case typeEnglish:
            intent.setClass(this, EnglishLevelslistActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            break;
        case typeInformation:
            // This case opens a page only for logged-in users. The stored URL is used as a format
            // pattern, with goToHappyInformation filled into its placeholder; an empty stored
            // value shows a message and returns without opening anything.
            if (isLogined()) {

                String url = Prefs.getString("");
                if (TextUtils.isEmpty(url)) {
                    show("没有新的资讯");
                    return;
                }
                String newUrl = String.format(url + "",
                        "goToHappyInformation");
                intent.setClass(this, UrlDetailActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", newUrl);
                intent.putExtra("showBackBtn", true);
                startActivity(intent);
            }

            break;
        case typeInteract:
            intent.setClass(this, InteractActivity.class);
            intent.putExtra("showBackBtn", true);
            startActivity(intent);
            break;
        // Unknown codes, including 8 and 9, are ignored.
        default:
            break;
        }
    }

    /**
     * The request is sent last, after every view is bound and every listener is attached.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        task0Icon.setOnClickListener(new TaskOneClickListener(this));
        task1Icon.setOnClickListener(new TaskTwoClickListener(this));
        task2Icon.setOnClickListener(new TaskThreeClickListener(this));
        task3Icon.setOnClickListener(new TaskFourClickListener(this));
        shakeText.setOnClickListener(new ShakeClickListener(this));

        moreButton.setOnClickListener(new MoreClickListener(this));

        // 网络请求礼包详情
        loadPresentTask();

    }

    /**
     * Sends the stored uid and ctype 1 to getPresentTask, with PresentTaskCallback receiving the
     * reply.
     */
    private void loadPresentTask() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        Log.e("params", params.toString() + "");

        HttpClient.request(this, AppPaths.baseUrl + "getPresentTask",
                new PresentTaskCallback(this, this), params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.act_gifts_main);

        // The order matters: bindListeners dereferences the view fields that bindViews sets.
        bindViews();
        bindListeners();
    }

    @Override
    protected void onRestart() {
        // Reloads the task data whenever the user returns here, for example after finishing a page
        // opened by startTask.
        super.onRestart();
        loadPresentTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
