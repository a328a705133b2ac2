/*
 * Builds a centred, wrap-sized list dialog that lists the given strings through StringListAdapter
 * and closes on an outside touch. Everything is inflated and bound in the constructor, so the
 * listener and message setters can be called right after it. A row tap only reports its position
 * to the callback.
 */
package com.tornevel.haxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.home.StringListAdapter;
import com.tornevel.haxuan.util.UiHelper;

/**
 * Same behaviour as ItemListDialog, but built on dialog_option_list, with no footer view.
 */
public class OptionListDialog extends Dialog {

    private ListView listView;

    private TextView messageView;

    private Context context;

    /**
     * Always overwritten by the constructor before initView passes it to the adapter.
     */
    private int selectedIndex = 0;

    private String[] items;

    public OptionListDialog(Context context,int index, String[] items) {
        this(context, R.style.HaxuanDialogStyle,index, items);
    }

    public OptionListDialog(Context context, int theme,int index, String[] items) {
        super(context, theme);
        this.context = context;
        this.selectedIndex = index;
        this.items = items;
        // initView reads items and selectedIndex, so they must already be assigned here.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_option_list, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(true);

        // These lookups succeed only after the content view has been set on the window above.
        listView = (ListView) findViewById(R.id.item_list);
        messageView = (TextView) findViewById(R.id.list_message);

        StringListAdapter adapter = new StringListAdapter(context, items,selectedIndex);
        listView.setAdapter(adapter);

        UiHelper.applyAppFont((TextView) findViewById(R.id.list_message));

    }

    /**
     * Each call replaces any earlier listener; the callback must close the dialog itself if a
     * choice should end it.
     */
    public void setItemSelectListener(OptionSelectCallback callback) {
        listView.setOnItemClickListener(new OptionClickListener(this, callback));
    }

    /**
     * Plain text only: HTML markup is not interpreted here.
     */
    public void setMessage(String text) {
        messageView.setText(text);
    }

}
