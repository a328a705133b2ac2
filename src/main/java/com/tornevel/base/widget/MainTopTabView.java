/*
 * Builds one top tab from an inflated item layout and takes its label and icon from XML
 * attributes. It listens for the "eagle.action.MessageCount" broadcast only while attached to a
 * window. The receiver is created once with this view, registered on attach and unregistered on
 * detach, so each attach must be matched by a detach.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.R;

public class MainTopTabView extends FrameLayout {
    private TextView titleView;
    private android.widget.ImageView iconView;
    private TextView badgeView;

    private MessageCountReceiver messageReceiver = new MessageCountReceiver(this);

    private String labelText;

    public MainTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTabView);
        try {
            // Attributes are read by raw index, 1 for the label and 2 for the icon, with a fixed
            // fallback resource id when no icon is given. Recycling in finally returns the array
            // even if reading throws.
            labelText = typedArray.getString(1);
            int iconId = typedArray.getResourceId(
                    2, 2130837686);
            titleView.setText(labelText);
            iconView.setBackgroundResource(iconId);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView() {
        // Inflated without a parent and then added, so the item root's own layout attributes from
        // XML are not applied.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.main_tab_item, null);
        addView(rootView);
        titleView = (TextView) rootView.findViewById(R.id.tab_title);
        iconView = (ImageView) rootView.findViewById(R.id.tab_image);
        badgeView = (TextView) rootView.findViewById(R.id.badge_view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("eagle.action.MessageCount");
        getContext().registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(messageReceiver);
        super.onDetachedFromWindow();
    }

}
