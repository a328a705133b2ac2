/*
 * Confirms the exchange of the goods item passed in the "goods" extra. findViews lays out the
 * screen by goods.type, and submitExchange posts either to the lottery endpoint (types 5 and 6) or
 * to the exchange endpoint. For a lottery, an overlay with an animation and a sound shows and a
 * 6-second timer is posted. tryShowResult shows the outcome only after requestDone and lotteryDone
 * are both true; this class never sets either flag to true. resetAndExit clears that state and
 * closes, and payments go through AlipayPayer with this activity as the PayCallback.
 */
package com.tornevel.starshop;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.starshop.model.Goods;

import java.util.HashMap;

public class GoodsConfirmActivity extends NetBaseActivity implements PayCallback {
	public static final String TAG = GoodsConfirmActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// resHelper is needed to read the title string, so it is created before super.onCreate
		// runs.
		resHelper = new ResourceHelper(this);
		title = getResources().getString(resHelper.getStringId("home_shop_confirm"));
		super.onCreate(savedInstanceState);

		setContentView(resHelper.getLayoutId("activity_goods_confirm"));
		findViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void submitExchange() {
		if (goods.type == 5 || goods.type == 6) {
			lotteryProcessFrame.setVisibility(View.VISIBLE);
			// Stopping before starting makes the animation restart from its first frame, because
			// start does nothing while it is already running.
			gifAnimation.stop();
			gifAnimation.start();
			// LotteryTimeoutRunnable runs after 6000 ms on the main-thread handler, so the lottery
			// animation always lasts at least that long.
			handler.postDelayed(timeoutTask, 6000);
			mediaPlayer = MediaPlayer.create(this, resHelper.getRawId("lottery_processing"));
			mediaPlayer.setLooping(false);
			mediaPlayer.start();

			// Disabling the button and the address row keeps a second tap from sending another
			// request while a lottery is pending.
			exchangeButton.setClickable(false);
			addressFrame.setClickable(false);
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);

		if (goods.type == 7) {
			// isCreditMode starts true for type 7 in findViews; this class never changes it
			// afterwards.
			if (isCreditMode) {
				params.put("creditFlag", "1");
			} else {
				params.put("creditFlag", "0");
			}
		}

		String exchangeConfirmUrl = AppConfig.baseUrl + "creditShopExchangeConfirm";
		String url = goods.type == 5 || goods.type == 6 ? AppConfig.baseUrl + "creditShopLuckyConfirm" : exchangeConfirmUrl;
		HttpHelper.postForm(this, url, new ExchangeResultHandler(this), params);
	}

	private void playResultSound(boolean succeed) {
		// Any player still playing is stopped and released before a new one is created for the
		// result sound.
		int soundId = resHelper.getRawId("lottery_failure");
		if (succeed) {
			soundId = resHelper.getRawId("lottery_success");
		}

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mediaPlayer = MediaPlayer.create(this, soundId);
		mediaPlayer.start();
	}

	/**
	 * Synchronized because both the request side and the timer side can call it. Whichever
	 * finishes second shows the result; if the reply arrives at 2 s and the timer at 6 s, the
	 * result appears at 6 s.
	 */
	final synchronized void tryShowResult() {
		if (requestDone && lotteryDone) {
			gifAnimation.stop();
			lotteryProcessingFrame.setVisibility(View.GONE);
			lotteryResultFrame.setVisibility(View.VISIBLE);

			// Only the value "1" counts as a win; any other result shows the failure picture and
			// sound.
			if (lotteryResult.equals("1")) {
				processResultPic.setImageResource(resHelper.getDrawableId("exchange_process_result_true"));
				playResultSound(true);
			} else {
				processResultPic.setImageResource(resHelper.getDrawableId("exchange_process_result_false"));
				playResultSound(false);
			}
		}
	}

	/**
	 * Returns the lottery overlay to its starting layout and re-enables the controls before
	 * finishing.
	 */
	public void resetAndExit() {
		requestDone = false;
		lotteryDone = false;
		lotteryProcessFrame.setVisibility(View.GONE);
		lotteryProcessingFrame.setVisibility(View.VISIBLE);
		lotteryResultFrame.setVisibility(View.GONE);
		exchangeButton.setClickable(true);
		addressFrame.setClickable(true);

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		finish();
	}

	private void findViews() {
		nameView = (TextView) findViewById(resHelper.getId("name"));
		needStarNumView = (TextView) findViewById(resHelper.getId("needStarNum"));
		deliveryView = (TextView) findViewById(resHelper.getId("delivery"));
		addressFrame = (RelativeLayout) findViewById(resHelper.getId("addressFrame"));
		userView = (TextView) findViewById(resHelper.getId("user"));
		phoneView = (TextView) findViewById(resHelper.getId("phone"));
		addressView = (TextView) findViewById(resHelper.getId("address"));
		exchangeButton = (TextView) findViewById(resHelper.getId("exchange"));
		cashFrame = (RelativeLayout) findViewById(resHelper.getId("cashFrame"));
		needCashNumView = (TextView) findViewById(resHelper.getId("needCashNum"));
		payTipView = (TextView) findViewById(resHelper.getId("payTip"));
		infoPicView = (ImageView) findViewById(resHelper.getId("infoPic"));
		exchangeStarExplainFrame = (LinearLayout) findViewById(resHelper.getId("exchangeStarExplainFrame"));
		lotteryProcessFrame = (RelativeLayout) findViewById(resHelper.getId("lotteryProcessFrame"));
		lotteryProcessingFrame = (LinearLayout) findViewById(resHelper.getId("lotteryProcessingFrame"));
		lotteryResultFrame = (RelativeLayout) findViewById(resHelper.getId("lotteryProcessResultFrame"));
		processResultPic = (ImageView) findViewById(resHelper.getId("processResultPic"));
		gifView = (ImageView) findViewById(resHelper.getId("gif"));
		tipLabel = (TextView) findViewById(resHelper.getId("label8"));
		closeResultButton = (TextView) findViewById(resHelper.getId("processResultCloseBtn"));
		closeResultButton.setOnClickListener(new CloseResultClickListener(this));
		activityFrame = (RelativeLayout) findViewById(resHelper.getId("activityFrame"));
		praiseNumView = (TextView) findViewById(resHelper.getId("praiseNum"));
		willSpendStarsView = (TextView) findViewById(resHelper.getId("willSpendStars"));
		praiseUseButton = (ImageView) findViewById(resHelper.getId("praiseUseBtn"));
		willSpendStarsLabel = (TextView) findViewById(resHelper.getId("willSpendStarsText"));
		relativeActivityView = (TextView) findViewById(resHelper.getId("relativeActivityName"));

		goods = (Goods) getIntent().getSerializableExtra("goods");

		nameView.setText(goods.title);
		needStarNumView.setText(goods.priceCredit);
		deliveryView.setText(goods.deliveryWay);

		// Type 7 turns on credit mode, shows the activity section with the discounted price, and
		// gives the activity link and the price toggle their listeners.
		if (goods.type == 7) {
			isCreditMode = true;
			activityFrame.setVisibility(View.VISIBLE);
			willSpendStarsLabel.setVisibility(View.VISIBLE);
			willSpendStarsView.setVisibility(View.VISIBLE);
			praiseNumView.setText(goods.activityPriceTip);
			willSpendStarsView.setText(goods.finalPriceCredit);
			relativeActivityView.setText(goods.activityTitle + ">>");
			String sharedUrl = goods.sharedUrl;

			relativeActivityView.setOnClickListener(new ShareClickListener(this));
			praiseUseButton.setOnClickListener(new PriceToggleClickListener(this));
		} else if (goods.type == 9) {
			deliveryView.setVisibility(View.GONE);
			tipLabel.setVisibility(View.GONE);
		}

		addressFrame.setOnClickListener(new AddressClickListener(this));

		exchangeButton.setOnClickListener(new SubmitExchangeClickListener(this));

		// An empty or "0" pay value means no cash is due, so the cash section is hidden.
		if (TextUtils.isEmpty(goods.pay) || goods.pay.equals("0")) {// 不需要付现金
			cashFrame.setVisibility(View.GONE);
		} else {// 需要付现金
			needCashNumView.setText(goods.pay + getString(resHelper.getStringId("home_shop_cash_yuan")));
			exchangeButton.setText(getString(resHelper.getStringId("home_shop_sure_exchange_and_pay_cash")));
			if (goods.payTipShowFlag == 1) {// 显示标注
				payTipView.setVisibility(View.VISIBLE);
				payTipView.setText(goods.payTip);
			} else {// 不显示
				payTipView.setVisibility(View.GONE);
				infoPicView.setVisibility(View.GONE);
			}
		}

		// This runs after the cash block, so for types 5 and 6 the lottery label replaces any pay
		// label; type 6 also shows a star explanation and a price of 0.
		if (goods.type == 5 || goods.type == 6) {
			exchangeButton.setText(getString(resHelper.getStringId("home_shop_lottery_now")));
			if (goods.type == 6) {
				exchangeStarExplainFrame.setVisibility(View.VISIBLE);
				needStarNumView.setText("0");
			}
		}

		gifView.setBackgroundResource(resHelper.getDrawableId("exchange_processing_gif"));
		// The background must be an animation drawable for this cast to succeed.
		gifAnimation = (AnimationDrawable) gifView.getBackground();
	}

	public void startPay(Goods goods, String orderId) {
		AlipayPayer alipayPayer = new AlipayPayer();
		// payTitle is used as the payment subject when it is non-empty; otherwise the goods title
		// is used.
		String subject = !TextUtils.isEmpty(goods.payTitle) ? goods.payTitle : goods.title;
		alipayPayer.payGoods(this, subject, goods.introduction, orderId, goods.pay, new FinishDialogClickListener(this), this);
	}

	@Override
	public void onPaySuccess() {
		// Deducts the item's star price from the stored balance; for example 500 stars and a
		// priceCredit of "120" leave 380.
		PrefsHelper.putInt("myStar", PrefsHelper.getInt("myStar") - Integer.parseInt(goods.priceCredit));
	}

	@Override
	public void onPayFailure() {
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the lottery overlay is visible; CloseResultClickListener is then
		// the way out.
		if (lotteryProcessFrame.getVisibility() != View.VISIBLE)
			super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so values saved by AddressActivity.showUserInfo show up after
		// returning from the address screen.
		userView.setText(PrefsHelper.getString("addressInfo_name") + "");
		phoneView.setText(PrefsHelper.getString("addressInfo_phone") + "");
		addressView.setText(PrefsHelper.getString("addressInfo_address") + " " + PrefsHelper.getString("addressInfo_zipCode"));
	}

	private TextView nameView;
	private TextView needStarNumView;
	private TextView deliveryView;
	private RelativeLayout addressFrame;
	private TextView userView;
	private TextView phoneView;
	private TextView addressView;
	private TextView exchangeButton;
	private RelativeLayout cashFrame;
	private TextView needCashNumView;
	private TextView payTipView;
	private ImageView infoPicView;
	private LinearLayout exchangeStarExplainFrame;
	private RelativeLayout lotteryProcessFrame;
	private RelativeLayout lotteryResultFrame;
	private LinearLayout lotteryProcessingFrame;
	private ImageView processResultPic;
	private ImageView gifView;
	private AnimationDrawable gifAnimation;
	private TextView closeResultButton;
	private RelativeLayout activityFrame;
	private TextView praiseNumView;
	TextView willSpendStarsView;
	ImageView praiseUseButton;
	private TextView willSpendStarsLabel;
	private TextView relativeActivityView;
	private TextView tipLabel;

	ResourceHelper resHelper;

	Goods goods;
	String lotteryResult;
	boolean lotteryDone = false;
	boolean requestDone = false;
	MediaPlayer mediaPlayer;
	boolean isCreditMode = false;

	/**
	 * Created during construction on the main thread, so timeoutTask runs on the UI thread.
	 */
	Handler handler = new Handler();
	Runnable timeoutTask = new LotteryTimeoutRunnable(this);
}
