/*
 * Row with a label, a value and a trailing arrow image, set up from the
 * CustomTwoTextViewOneImageView styleable and drawn by refresh. Attribute indexes map to 0 for
 * label color, 1 for label, 2 for value color, 3 for value, 4 for hint, 5 for the arrow drawable
 * and 6 for arrow visibility, which defaults to true. Colors use -1 to mean not set. refresh reads
 * the public label and value fields, so code that changes them must call refresh again.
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
 * 两种文本一种图片的布局
 */
public class CustomTwoTextOneImageView extends RelativeLayout {
    private ImageView arrowView = null;
    private TextView labelView = null;
    private TextView valueView = null;
    public String label = "";
    public String value = "";
    /**
     * -1 means not set; an explicit opaque white, 0xFFFFFFFF, also equals -1 and is therefore
     * treated as not set.
     */
    private int labelColor;
    private int valueColor;
    private String hint = "";
    private Drawable arrowDrawable;
    private boolean arrowVisible;

    private void applyTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Null or empty text leaves the old text in place; for example, setTextValue("") does not
     * clear the value.
     */
    private void applyText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (textView.getVisibility() == View.GONE) {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(text);
        }
    }

    public void refresh() {
        // refresh can only hide the arrow, never show it again; setArrowVisibility is the way
        // back.
        if (!arrowVisible) {
            arrowView.setVisibility(View.GONE);
        }
        // The drawable is applied only while the arrow is visible, so a hidden arrow keeps
        // whatever image the layout gave it.
        if (arrowView.getVisibility() == View.VISIBLE) {
            if (arrowDrawable != null) {
                arrowView.setImageDrawable(arrowDrawable);
            } 
        }
        if (!TextUtils.isEmpty(label)) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        }
        if (labelColor != -1) {
            labelView.setTextColor(labelColor);
        }
        // An empty or null value shows the hint instead, and any earlier value text is left in
        // place.
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        } else {
            valueView.setHint(hint);
        }
        if (valueColor != -1) {
            valueView.setTextColor(valueColor);
        }

    }

    public CustomTwoTextOneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public CustomTwoTextOneImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public void init(AttributeSet attrs, Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.custom_two_text_one_image_view,
                this,
                true
        );
        this.arrowView = (ImageView) view.findViewById(R.id.arrowView);
        this.labelView = (TextView) view.findViewById(R.id.labelView);
        this.valueView = (TextView) view.findViewById(R.id.valueView);
        
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CustomTwoTextViewOneImageView
        );
        // getString returns null for attributes that are not set, which refresh treats the same as
        // empty.
        label = typedArray.getString(1);
        value = typedArray.getString(3);
        labelColor = typedArray.getColor(0, -1);
        valueColor = typedArray.getColor(2, -1);
        hint = typedArray.getString(4);
        arrowDrawable = typedArray
                .getDrawable(5);
        arrowVisible = typedArray
                .getBoolean(6, true);
        typedArray.recycle();
        refresh();

    }

    /**
     * Reads the displayed text, which setTextValue may have changed, not the value field.
     */
    public String getTextValue() {
        return valueView.getText().toString();
    }

    /**
     * Clickability follows the arrow, so a row without an arrow stops taking clicks.
     */
    public void setArrowVisibility(boolean visibility) {
        if (visibility) {
            arrowView.setVisibility(View.VISIBLE);
            setClickable(true);
        } else {
            arrowView.setVisibility(View.GONE);
            setClickable(false);
        }

    }

    public void setLabelColor(int color) {
        applyTextColor(labelView, color);
    }

    public void setLabelValue(String value) {
        applyText(labelView, value);
    }

    public void setTextColor(int color) {
        applyTextColor(valueView, color);
    }

    public void setTextValue(String value) {
        applyText(valueView, value);
    }
}
