/*
 * Shows a centred, wrap-content dialog listing string items, with a radio mark on the item at
 * selectedIndex drawn by SelectItemAdapter. The content is built in the constructor, so hideTitle
 * and setOnSelectListener can be called right after construction and before show. A selection is
 * reported by position through OnSelectListener, and tapping outside cancels the dialog.
 */
package com.tornevel.englishlearning;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;

public class ChoiceDialog extends Dialog {
    private ListView listView;
    private View dividerView;
    private TextView titleView;
    private String[] items;
    private int selectedIndex;
    private Context context;
    private ResourceHelper resHelper;

    /**
     * Passing -2 as selectedIndex hides the radio marks entirely, as the share menus do.
     */
    public ChoiceDialog(Context context, int theme, int selectedIndex, String[] items) {
        super(context, theme);
        this.context = context;
        resHelper = new ResourceHelper(context);
        this.selectedIndex = selectedIndex;
        this.items = items;
        setupContent();
    }

    private void setupContent() {
        View view = LayoutInflater.from(context).inflate(resHelper.getLayoutId("dialog_home_select_inlearning"), null);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(resHelper.getViewId("listView"));
        titleView = (TextView) findViewById(resHelper.getViewId("selectTitle"));
        // The divider is looked up as a TextView, and hideTitle hides it together with the title.
        dividerView = (TextView) findViewById(resHelper.getViewId("dividingLine"));
        SelectItemAdapter adapter = new SelectItemAdapter(context, items, selectedIndex);
        listView.setAdapter(adapter);


        final TextView titleTextView = (TextView) findViewById(resHelper.getViewId("selectTitle"));
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        // Each call replaces the earlier item click listener, so only the last OnSelectListener
        // receives taps.
        listView.setOnItemClickListener(new ChoiceClickListener(this, listener));
    }
}
