/*
 * Shows a progress row from a fixed layout inflated into this LinearLayout and lets callers set
 * its message text.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.base.R;

public class ProgressBar extends LinearLayout {

    protected TextView messageView;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.base_progress_item_layout, this);
        messageView = (TextView) findViewById(R.id.message_textview);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setText(int resourceId) {
        messageView.setText(resourceId);
    }
}
