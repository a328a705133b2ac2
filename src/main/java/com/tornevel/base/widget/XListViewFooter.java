/*
 * Footer row for XListView. It inflates a layout found by name through ResourceHelper and exposes
 * its content view's height, bottom margin and a hint-or-progress state. XListView uses the
 * content's bottom margin as the pulled-up distance and setState to switch between hint texts and
 * the progress bar.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;

public class XListViewFooter extends LinearLayout {
    private Context context;

    private View contentView;
    private View progressView;
    private TextView hintView;
    private ResourceHelper resourceHelper; // 资源文件引用帮助类

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        resourceHelper = new ResourceHelper(context);
        // Inflated without a parent, then given full width and wrap-content height explicitly,
        // since the XML root's layout attributes are not applied.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(
                resourceHelper.getLayoutId("xlistview_footer"), null);
        addView(layout);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = layout.findViewById(resourceHelper.getViewId("xlistview_footer_content"));
        progressView = layout.findViewById(resourceHelper.getViewId("xlistview_footer_progressbar"));
        hintView = (TextView) layout.findViewById(resourceHelper.getViewId("xlistview_footer_hint_textview"));
    }

    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        // Zero height hides the content but keeps the footer row in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        // This margin is the pull distance that XListView reads and animates.
        return lp.bottomMargin;
    }

    /**
     * set bottom margin
     */
    public void setBottomMargin(int height) {
        // Negative heights are ignored, leaving the current margin as it is.
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * set footer view state
     *
     * @param state
     */
    public void setState(int state) {
        // Both views are hidden first so each state starts blank. State 1 then shows the ready
        // hint, 2 only the progress bar, 3 nothing, and any other value, 0 included, the normal
        // hint.
        hintView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == 1) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(resourceHelper.getStringId("xlistview_footer_hint_ready"));
        } else if (state == 2) {
            progressView.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            hintView.setVisibility(View.INVISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(resourceHelper.getStringId("xlistview_footer_hint_normal"));
        }
    }
}
