/*
 * Shows one goods item's detail page. On create it binds views and posts the "goodsId" intent
 * extra to the detail endpoint, whose callback fills the `goods` field that most other methods
 * read. It counts down to the goods' start time and enables the exchange or lottery button once
 * that time passes. It also switches between an intro tab and an exchange-history list, and
 * toggles favorite status. An audio clip's playback follows the activity's pause and resume, and
 * exchange and lottery requests go to different endpoints by goods type.
 */
package com.tornevel.starshop;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.Logger;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.UiUtils;
import com.tornevel.base.view.ListViewInScrollView;
import com.tornevel.starshop.model.Goods;
import com.tornevel.haxuan.model.newstarshop.VirtualExchangeItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情页
 * 
 */
public class StarShopDetailActivity extends NetBaseActivity implements
        View.OnClickListener {
    GoodsDetailPicRoller picRoller;
    TextView nameText, remainText, deliveryText, introText, needStarText;
    TextView exchangeButton, buyButton;
    TextView wantText;
    ImageView playButton, wantImage;
    TextView countdownText;
    LinearLayout wantFrame;
    ExchangeHistoryAdapter dealAdapter;
    ResourceHelper resHelper;
    private TextView introLabel, dealLabel;
    private ListViewInScrollView dealList;
    /**
     * The deal adapter is built over this same list instance in initViews.
     */
    private List<VirtualExchangeItemBean> dealItems = new ArrayList<VirtualExchangeItemBean>();
    private String goodsId;

    /**
     * Null until the detail request's callback sets it; any method reading it must run after that.
     */
    Goods goods;
    /**
     * Assigned in playAudio; onDestroy releases it and sets it to null, so lifecycle methods check
     * for null first.
     */
    MediaPlayer mediaPlayer;

    /**
     * When true, onResume leaves a non-playing player alone instead of restarting it.
     */
    boolean pausedByUser = false;

    boolean dealsLoaded = false;

    Handler countdownHandler = new Handler();
    /**
     * The runnable is removed from this handler once the start time passes and again in onDestroy.
     */
    Runnable countdownRunnable = new CountdownRunnable(this);

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created first because the title string and every layout and view id below are looked up
        // through it.
        resHelper = new ResourceHelper(this);
        this.title = getResources().getString(
                resHelper.getStringId("home_shop_goods_detail"));
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(resHelper.getLayout("activity_star_shop_detail"));
        initViews();
        // initViews runs before the request so the views and the deal adapter exist before any
        // reply arrives.
        loadGoodsDetail();
    }

    // 初始化view
    private void initViews() {
        // Ids are looked up by name at runtime through resHelper rather than through generated
        // constants.
        picRoller = (GoodsDetailPicRoller) findViewById(resHelper
                .getId("img"));
        nameText = (TextView) findViewById(resHelper.getId("name"));
        remainText = (TextView) findViewById(resHelper.getId("remain"));
        deliveryText = (TextView) findViewById(resHelper.getId("delivery"));
        introText = (TextView) findViewById(resHelper.getId("intro"));
        needStarText = (TextView) findViewById(resHelper.getId("needStar"));
        exchangeButton = (TextView) findViewById(resHelper.getId("exchange"));
        buyButton = (TextView) findViewById(resHelper.getId("buy"));

        wantText = (TextView) findViewById(resHelper.getId("wantText"));
        playButton = (ImageView) findViewById(resHelper.getId("playBtn"));
        wantImage = (ImageView) findViewById(resHelper.getId("wantPic"));
        countdownText = (TextView) findViewById(resHelper.getId("timeCounter"));
        wantFrame = (LinearLayout) findViewById(resHelper.getId("wantFrame"));
        introLabel = (TextView) findViewById(resHelper.getId("introLabel"));
        // Both tab labels route to this activity's onClick, which tells them apart by id.
        introLabel.setOnClickListener(this);
        dealLabel = (TextView) findViewById(resHelper.getId("dealLabel"));
        dealLabel.setOnClickListener(this);
        dealList = (ListViewInScrollView) findViewById(resHelper.getId("dealList"));
        dealAdapter = new ExchangeHistoryAdapter(StarShopDetailActivity.this,
                dealItems);
        dealList.setAdapter(dealAdapter);
    }

    // 获取商品信息
    private void loadGoodsDetail() {
        // A missing extra makes goodsId null, and that null is put into the parameter map as is.
        goodsId = getIntent().getStringExtra("goodsId");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("goodsId", goodsId);
        String url = AppConfig.baseUrl + "creditShopDetail";
        // The activity is passed twice, once as the request context and once as the callback's
        // owner.
        HttpHelper.postForm(this, url, new GoodsDetailCallback(this, this),
                params);
    }

    /**
     * Needs goods to be loaded, since priceCredit fills the message placeholder. Confirm goes to
     * ConfirmExchangeCallback; cancel goes to a callback that does nothing.
     */
    final void showExchangeConfirm() {
        UiUtils.showTwoButtonDialog(String.format(
                getResources().getString(
                        resHelper.getStringId("exchangeVisaulGoodsAlertMsg")),
                goods.priceCredit), getResources().getString(
                resHelper.getStringId("sure")), getResources().getString(
                resHelper.getStringId("cancel")), this,
                new ConfirmExchangeCallback(this), new NoopActivityCallback(
                        this));
    }

    /**
     * 确认兑换
     */
    final void confirmExchange() {
        // Unlike exchangeGoods, this takes the id from the loaded goods field and posts to the
        // confirm endpoint with PurchaseResponseHandler.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("goodsId", goods.id);

        String postUrl = AppConfig.baseUrl + "creditShopExchangeConfirm";
        HttpHelper.postForm(this, postUrl, new PurchaseResponseHandler(this),
                params);
    }

    final void initStatPage() {
        // Needs goods loaded; for example, id 42 gives "klj-241-xxsd-0-icon-t-gift-42-back".
        statPage = "klj-241-xxsd-0-icon-t-gift-" + goods.id + "-back";
    }

    // 倒计时设置
    final void updateCountdown() {
        // The divisions below treat this difference as milliseconds; a negative value means the
        // start time has passed.
        long timeDiff = goods.startTime - goods.currentTime;
        // A difference of exactly zero still takes the countdown branch and shows all parts as 0.
        if (timeDiff < 0) {
            if (goods.type == 5 || goods.type == 6) {
                exchangeButton
                        .setText(resHelper.getStringId("home_shop_lottery"));
            } else {
                exchangeButton.setText(resHelper
                        .getStringId("home_shop_exchange"));
            }
            exchangeButton.setBackgroundResource(resHelper
                    .getDrawable("bnt_duihuan"));
            countdownText.setVisibility(View.GONE);
            // Removing the runnable makes this branch run once. The click listener is attached
            // only here, so this class gives the button no handler while the countdown runs.
            countdownHandler.removeCallbacks(countdownRunnable);
            exchangeButton.setOnClickListener(new ExchangeButtonClickListener(this));
        } else {
            // Example: 90061000 ms gives 90061 s, so day 1, hour 25 % 24 = 1, min 1501 % 60 = 1,
            // sec 90061 % 60 = 1.
            int day = (int) (timeDiff / 1000 / 60 / 60 / 24);
            int hour = (int) (timeDiff / 1000 / 60 / 60 % 24);
            int min = (int) (timeDiff / 1000 / 60 % 60);
            int sec = (int) (timeDiff / 1000 % 60);
            String timeFormat = getString(resHelper
                    .getStringId("timeCounterFormat"));
            // The parts are passed as strings in day, hour, minute, second order, so the format
            // resource must use string placeholders in that order.
            String time = String.format(timeFormat, "" + day, "" + hour, ""
                    + min, "" + sec);
            countdownText.setText(time);
        }
    }

    /**
     * 播放音频
     */
    void playAudio(String url) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer
                .setOnCompletionListener(new PlaybackCompletionListener(this));
        try {
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background, so this method returns before the clip is ready;
            // failures to set the source are only printed.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(
                    this));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for silent mode; vibrate mode counts as not silent.
     */
    final boolean isRingerSilent() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        return ringerMode == AudioManager.RINGER_MODE_SILENT;
    }

    final void resumeAudio() {
        // Both resume and pause need a non-null player, and each swaps the play button icon to
        // match the new state.
        mediaPlayer.start();
        playButton.setImageResource(resHelper.getDrawable("shop_pause_btn"));
    }

    final void pauseAudio() {
        mediaPlayer.pause();
        playButton.setImageResource(resHelper.getDrawable("shop_play_btn"));
    }

    @Override
    public void onClick(View view) {
        // Any view other than the deal label selects the intro tab. Logging needs goods loaded for
        // its id and is skipped until goods is loaded or when the format string resource is empty.
        boolean showIntro = true;
        if (view.getId() == resHelper.getId("introLabel")) {
            String log = context.getResources().getString(
                    resHelper.getStringId("starShopGoodDetailIntroTabLogKey"));
            if (!TextUtils.isEmpty(log) && goods != null) {

                String sendLog = String.format(log, goods.id);
                Logger.logEvent(context, sendLog);
            }
        } else if (view.getId() == resHelper.getId("dealLabel")) {
            String log = context
                    .getResources()
                    .getString(
                            resHelper
                                    .getStringId("starShopGoodDetailDealListTabLogKey"));
            if (!TextUtils.isEmpty(log) && goods != null) {

                String sendLog = String.format(log, goods.id);
                Logger.logEvent(context, sendLog);
            }
            showIntro = false;
        }
        switchTab(showIntro);
    }

    /**
     * True shows the intro text and highlights its label; false shows the deal list. Both label
     * backgrounds are set together, so exactly one looks selected.
     */
    private void switchTab(boolean i) {
        int sel = resHelper.getDrawable("goods_detail_label_bg_selected");
        int unsel = resHelper.getDrawable("goods_detail_label_bg_unselected");

        if (i) {
            introLabel.setBackgroundResource(sel);
            dealLabel.setBackgroundResource(unsel);
            introText.setVisibility(View.VISIBLE);
            dealList.setVisibility(View.GONE);
        } else {
            dealLabel.setBackgroundResource(sel);
            introLabel.setBackgroundResource(unsel);
            dealList.setVisibility(View.VISIBLE);
            introText.setVisibility(View.GONE);
        }
    }

    // 兑换或抽奖
    void exchangeGoods(Goods goods) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("goodsId", String.valueOf(goods.id));

        String url = AppConfig.baseUrl + "creditShopExchange";
        // Types 5 and 6 go to the lucky endpoint and every other type to the exchange endpoint,
        // with identical parameters.
        if (goods.type == 5 || goods.type == 6) {
            url = AppConfig.baseUrl + "creditShopLucky";
        }
        HttpHelper.postForm(this, url,
                new BuyGoodsResponseHandler(this, this, goods), params);
    }

    final void toggleAttention(Goods goods) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("goodsId", goods.id);

        String status = "1";
        // A flag of "1" becomes "0", and any other value becomes "1"; a null flag throws
        // NullPointerException.
        if (goods.attentionFlag.equals("1")) {
            status = "0";
        }
        params.put("attentionFlag", status);

        String url = AppConfig.baseUrl + "creditShopAttention";

        // The goods object and the stored prefs change before the request is sent, so they show
        // the new state whatever the server replies.
        goods.attentionFlag = status;
        PrefsHelper.putString("attentionGoodsId", goods.id);
        PrefsHelper.putString("attentionGoodsStatus", status);
        HttpHelper.postForm(this, url,
                new FocusResponseHandler(this, goods), params);

    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks keeps the countdown from updating views after destroy. The player
        // is stopped only while playing, then always released.
        countdownHandler.removeCallbacks(countdownRunnable);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // pauseAudio also sets the play icon; pausedByUser stays unchanged, so onResume restarts
        // playback.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pauseAudio();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts only an existing player that isn't playing and wasn't paused by the user.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && !pausedByUser) {
            resumeAudio();
        }
        super.onResume();
    }

}
