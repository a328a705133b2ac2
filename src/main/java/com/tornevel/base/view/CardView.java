/*
 * Card that shows a front and a back image and turns between them with a two-stage rotation about
 * the Y axis. flip starts the back image's turn and hands the front image's animator to a listener
 * that runs the second stage. While the card is attached, a receiver built with this view listens
 * for the CARD_FLIP broadcast.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.R;
import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.haxuan.model.CardBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;

public class CardView extends RelativeLayout {
    private NetBaseActivity activity;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires a NetBaseActivity context; any other context throws ClassCastException
        // while the view is being constructed.
        activity = (NetBaseActivity) context;
        // Because a root is given, this two-argument inflate attaches the layout's children
        // directly to this card.
        View view = LayoutInflater.from(context).inflate(R.layout.card_item_content, this);
        ViewUtils.inject(this, view);
    }

    @ViewInject(R.id.id_front_image)
    ImageView frontImage;
    @ViewInject(R.id.id_back_image)
    ImageView backImage;
    @ViewInject(R.id.id_title)
    TextView titleText;
    CardBean card;
    /**
     * Created once with the view and reused across every attach and detach cycle.
     */
    private CardIndexReceiver flipReceiver = new CardIndexReceiver(this);

    public void flip() {
        final
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backImage, "rotationY", 0.0F, 90.0F);
        final
        ObjectAnimator frontAnimator = ObjectAnimator.ofFloat(frontImage, "rotationY", -90.0F, 0.0F);
        // The front animator is not started here; only the listener receives it.
        backAnimator.addListener(new CardAnimationListener(this, frontAnimator));
        backAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tornevel.base.action.CARD_FLIP");
        getContext().registerReceiver(flipReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(flipReceiver);
        super.onDetachedFromWindow();
    }
}
