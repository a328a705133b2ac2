/*
 * Shared top navigation bar that inflates a title, a back area and a right-hand button, then sets
 * them up from the TopNavbar styleable. Attribute indexes map to 0 for title, 1 for right text, 2
 * for right background, 3 for right visibility and 4 for back visibility. The right button is
 * shown when there is non-blank text, or a background other than the default selector, even if
 * attribute 3 is false. Back clicks go to a listener built with this bar.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.R;

/**
 * 公用顶部的导航条
 */
public class CommonTopNavbar extends FrameLayout {
    private RelativeLayout rootView;
    public TextView titleView;
    public LinearLayout backLayout;
    public LinearLayout rightLayout;
    public TextView rightTextView;
    private boolean rightVisible;
    private String titleString;
    private String rightString;
    private int rightBackgroundRes;
    private boolean backVisible ;

    public CommonTopNavbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views must exist before the attribute values below are applied to them.
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TopNavbar);

        try {
            rightVisible = typedArray.getBoolean(3, false);
            backVisible = typedArray.getBoolean(4,true);
            titleString = typedArray.getString(0);
            rightString = typedArray.getString(1);
            rightBackgroundRes = typedArray.getResourceId(2,
                    R.drawable.common_navbar_right_bg_selector);
            setRightVisible(rightVisible);
            if(backVisible){
                backLayout.setVisibility(VISIBLE);
            }else{
                backLayout.setVisibility(GONE);
            }
            titleView.setText(titleString);
            // Text takes precedence: when both text and a custom background are set, the
            // background is cleared and only the text shows. Text made only of spaces trims to
            // empty and falls through to the background check.
            if (rightString != null && !("").equals(rightString.trim())) {
                setRightVisible(true);
                rightTextView.setBackgroundResource(0);
                rightTextView.setText(rightString);
            } else if (rightBackgroundRes != R.drawable.common_navbar_right_bg_selector) {
                setRightVisible(true);
                rightTextView.setBackgroundResource(rightBackgroundRes);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if applying a value throws.
            typedArray.recycle();
        }

    }

    private void initViews() {
        // With a null root, the layout_* attributes on the layout's root element are ignored, and
        // addView gives it the FrameLayout's default params.
        rootView = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.common_top_navbar, null);
        addView(rootView);

        titleView = (TextView) rootView.findViewById(R.id.navbarText);
        backLayout = (LinearLayout) rootView.findViewById(R.id.backLayou);
        backLayout.setOnClickListener(new NavbarBackListener(this));
        rightLayout = (LinearLayout) rootView.findViewById(R.id.rightButtonLayout);
        rightTextView = (TextView) rootView.findViewById(R.id.rightText);
    }
    /**
     * 设置显示隐藏右按钮
     *
     * @param enabled
     */
    public void setRightVisible(boolean enabled) {
        if (enabled) {
            rightLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.GONE);
        }
    }

    public void setTitle(String value) {
        titleView.setText(value);
    }



}
