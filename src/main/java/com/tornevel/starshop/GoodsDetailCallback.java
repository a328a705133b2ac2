/*
 * On success it parses the JSON answer, stores the Goods on the activity and fills the page's
 * texts, pictures, deal list, attention toggle, buy button and play button, then gives the
 * exchange button its not-yet-open look and starts CountdownRunnable if the start is still ahead.
 * On error an AlertDialog shows the message and its button uses FinishDialogListener.
 * UrlDetailClickListener, PlayPauseClickListener and FinishDialogListener receive this callback
 * and reach the activity through it.
 */
package com.tornevel.starshop;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.ui.Request;
import com.tornevel.haxuan.model.newstarshop.VirtualExchangeItemBean;
import com.tornevel.starshop.model.Goods;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the detail page from the answer: "goods", its pictures ("pics", URLs) and the latest
 * exchanges ("exchangeList"); starts the countdown and the audio. A failed load shows the message
 * and closes the page.
 */
class GoodsDetailCallback extends DialogResponseHandler {

	final StarShopDetailActivity activity;

	GoodsDetailCallback(StarShopDetailActivity activity, Request request) {
		super(request);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			Gson gson = new Gson();
			// getString throws JSONException when "goods" is missing, and the catch then leaves
			// the page unfilled.
			final Goods goods = gson.fromJson(json.getString("goods"), Goods.class);
			// Stored first because CountdownRunnable and the exchange button read activity.goods
			// later.
			activity.goods = goods;
			activity.initStatPage();
			// optString with "[]" makes a missing key parse to an empty list instead of failing.
			List<String> pics = gson.fromJson(json.optString("pics", "[]"), new TypeToken<List<String>>() {}.getType());
			activity.picRoller.setData(pics);
			List<VirtualExchangeItemBean> deals = gson.fromJson(json.optString("exchangeList", "[]"),
					new TypeToken<ArrayList<VirtualExchangeItemBean>>() {}.getType());
			activity.dealAdapter.setItems(deals);
			// Marked only after the adapter has the items.
			activity.dealsLoaded = true;

			activity.nameText.setText(goods.title);
			activity.remainText.setText(activity.getString(activity.resHelper.getStringId("home_shop_point_remain")) + goods.remain);
			activity.deliveryText.setText(goods.deliveryWay);
			activity.introText.setText(goods.introduction);
			activity.needStarText.setText(goods.priceCredit);
			// For focus 12 the text reads 12人想要.
			activity.wantText.setText(String.format("%s人想要", goods.focus));
			activity.wantImage.setImageResource(activity.resHelper.getDrawable("1".equals(goods.attentionFlag)
					? "attention_selected" : "attention_unselected"));
			activity.wantFrame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (com.tornevel.base.util.DeviceUtils.checkLogin(activity)) {
						// The icon is redrawn from attentionFlag right after toggleAttention, so
						// it shows whatever flag that call leaves on goods.
						activity.toggleAttention(goods);
						activity.wantImage.setImageResource(activity.resHelper.getDrawable("1".equals(goods.attentionFlag)
								? "attention_selected" : "attention_unselected"));
					}
				}
			});
			// Goods with a link of their own can also be bought there.
			if (TextUtils.isEmpty(goods.outLink)) {
				activity.buyButton.setVisibility(View.GONE);
			} else {
				activity.buyButton.setOnClickListener(new UrlDetailClickListener(this));
			}
			// Until the start time the button shows "open soon" and the countdown ticks.
			activity.exchangeButton.setText(activity.resHelper.getStringId("openSoon"));
			activity.exchangeButton.setBackgroundResource(activity.resHelper.getDrawable("bnt_duihuan_gray"));
			activity.updateCountdown();
			// Same test as CountdownRunnable: the first tick is posted 1 s later when start minus
			// current is 0 or more, and a start in the past posts nothing.
			if (goods.startTime - goods.currentTime >= 0) {
				activity.countdownHandler.postDelayed(activity.countdownRunnable, 1000);
			}
			if (TextUtils.isEmpty(goods.audio)) {
				activity.playButton.setVisibility(View.GONE);
			} else {
				activity.playButton.setOnClickListener(new PlayPauseClickListener(this));
				// The audio starts as soon as the details arrive, and the play button is wired to
				// PlayPauseClickListener.
				activity.playAudio(goods.audio);
			}
		} catch (JSONException e) {
			// A JSON error stops the filling at that point; whatever was set before stays on the
			// page.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String msg) {
		// The dialog's only button goes through FinishDialogListener.
		new AlertDialog.Builder(activity).setMessage(msg)
				.setPositiveButton(activity.resHelper.getStringId("sure"), new FinishDialogListener(this)).show();
	}
}
