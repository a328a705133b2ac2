/*
 * Header for the friends page, holding an icon, a title and a bubble image, which are set up from
 * the CustomMyFirendTopView styleable when the view comes from XML. Attribute indexes map to 0 for
 * title, 1 for icon and 2 for bubble visibility, which defaults to shown. An empty title or a
 * missing icon leaves what the layout already defines. The public setters change the same three
 * views afterwards.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.R;

/**
 * 我的好友页面头部控件
 *
 */
public class CustomMyFirendTopView extends RelativeLayout {

    private ImageView iconImage = null;
    private ImageView bubbleImage = null;
    private TextView titleView = null;
    private String titleString;
    private Drawable iconDrawable;
    private boolean showBubble;

    public CustomMyFirendTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public CustomMyFirendTopView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public void init(AttributeSet attrs, Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.custom_my_firend_top_view, this, true);
        this.iconImage = (ImageView) view.findViewById(R.id.iconImage);
        this.bubbleImage = (ImageView) view.findViewById(R.id.bubbleImage);
        this.titleView = (TextView) view.findViewById(R.id.titleView);

        // When the view is built without attributes, all of this is skipped and the layout's own
        // title, icon and bubble visibility stay as they are.
        if (attrs != null) {
            TypedArray typeArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CustomMyFirendTopView);
            titleString = typeArray
                    .getString(0);
            iconDrawable = typeArray
                    .getDrawable(1);
            showBubble = typeArray.getBoolean(
                    2, true);
            typeArray.recycle();

            if (!TextUtils.isEmpty(titleString)) {
                titleView.setText(titleString);
            }
            if (iconDrawable != null) {
                iconImage.setImageDrawable(iconDrawable);
            }
            if (showBubble) {
                bubbleImage.setVisibility(View.VISIBLE);
            } else {
                bubbleImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * GONE also removes the bubble from layout, so the views around it can shift, whereas
     * INVISIBLE would keep its space.
     */
    public void setBubbleVisiblility(boolean visiblility) {
        if (visiblility) {
            bubbleImage.setVisibility(View.VISIBLE);
        } else {
            bubbleImage.setVisibility(View.GONE);

        }
    }

    public void setLeftIcon(int resId) {
        // Takes a drawable resource id; unlike the attribute path, this always replaces the icon.
        iconImage.setImageResource(resId);
    }

    public void setTextValue(String value) {
        titleView.setText(value);
    }
}
