/*
 * One card of the daily punch screen. The constructor inflates card_item and injects its views,
 * and setCard switches a punched card from the face-down front to its back. A tap posts
 * submitDailyPunch with the user id, version and card number, and PunchCardCallback handles the
 * answer. The card receives CARD_FLIP broadcasts through CardIndexReceiver only while it is
 * attached to a window, and reveal runs a two-step flip. The context must be a NetBaseActivity,
 * because the constructor casts it.
 */
package com.tornevel.haxuan.view;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.CardBean;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One card of the daily punch: tapping an unpunched card punches it on the server
 * (PunchCardCallback flips it); the CARD_FLIP broadcast then reveals the other cards.
 */
public class CardView extends RelativeLayout implements View.OnClickListener {

	final NetBaseActivity host;
	CardBean card;
	private ArrayList<CardBean> cards;
	@ViewInject(R.id.card_front)
	View frontView;
	@ViewInject(R.id.card_back)
	ImageView backImage;
	@ViewInject(R.id.card_stars)
	TextView starsText;
	private final CardIndexReceiver flipReceiver = new CardIndexReceiver(this);

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		host = (NetBaseActivity) context;
		ViewUtils.inject(this, LayoutInflater.from(context).inflate(R.layout.card_item, this));
		setOnClickListener(this);
	}

	/** Shows the card, face down; a card punched today shows its stars. */
	public void setCard(CardBean card, ArrayList<CardBean> cards) {
		this.card = card;
		this.cards = cards;
		if (card.isPunched) {
			frontView.setVisibility(View.GONE);
			backImage.setVisibility(View.VISIBLE);
			// Only the selected punched card gets the red well picture; the others keep the back
			// image from the layout.
			if (card.isSelected) {
				backImage.setImageResource(R.drawable.well_red);
			}
			starsText.setText("x" + card.baseStars);
			starsText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Taps on a punched card, or taps made while logged out, send nothing.
		if (card.isPunched || !host.isLogined()) {
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("cardIndex", String.valueOf(card.no));
		// The whole cards list is handed to the callback along with this card.
		HttpClient.request(host, AppPaths.baseUrl + "submitDailyPunch", new PunchCardCallback(this, host, cards),
				params);
	}

	/** Turns the card over to its stored stars, without the result dialog. */
	public void reveal() {
		// Turning the front from 0 to 90 degrees leaves it edge-on and hidden. The back's
		// animator, from -90 to 0, is handed to FlipBackListener, which is attached to this hide
		// animation.
		ObjectAnimator hideAnim = ObjectAnimator.ofFloat(frontView, "rotationY", 0, 90);
		hideAnim.addListener(new FlipBackListener(this, ObjectAnimator.ofFloat(backImage, "rotationY", -90, 0)));
		hideAnim.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and unregistered on detach, so each attached card listens once. The
		// two calls must stay paired, or unregisterReceiver throws IllegalArgumentException.
		getContext().registerReceiver(flipReceiver, new IntentFilter("com.tornevel.haxuan.action.CARD_FLIP"));
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(flipReceiver);
		super.onDetachedFromWindow();
	}
}
