/*
 * Builds a centred, wrap-sized list dialog from dialog_item_list that lists the given strings and
 * closes on an outside touch. The constructor inflates the layout and binds the adapter at once,
 * so setItemSelectListener and setMessage can be called any time after construction. Row taps
 * reach the caller only through setItemSelectListener, and nothing here dismisses the dialog after
 * a tap.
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

public class ItemListDialog extends Dialog {

    private ListView listView;

    private TextView messageView;

    private View footerView;

    private Context context;

    /**
     * Always overwritten by the constructor, so the default 0 never reaches the adapter.
     */
    private int selectedIndex = 0;

    private String[] items;

    public ItemListDialog(Context context,int index, String[] items) {
        this(context, R.style.HaxuanDialogStyle,index, items);
    }

    public ItemListDialog(Context context, int theme,int index, String[] items) {
        super(context, theme);
        this.context = context;
        this.selectedIndex = index;
        this.items = items;
        // initView reads items and selectedIndex, so both must be assigned before this call.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_item_list, null);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.getWindow().setContentView(contentView);// 显示真实的内容区域
        this.setCanceledOnTouchOutside(true);

        // findViewById finds these views only because the content view was set on the window just
        // above.
        listView = (ListView) findViewById(R.id.item_list);
        messageView = (TextView) findViewById(R.id.list_message);
        footerView = (TextView) findViewById(R.id.message_footer);

        // The starting index is handed to the adapter together with the strings.
        StringListAdapter adapter = new StringListAdapter(context, items,selectedIndex);
        listView.setAdapter(adapter);

        UiHelper.applyAppFont((TextView) findViewById(R.id.list_message));

    }

    /**
     * Each call replaces the previous listener; the callback gets the tapped row's position and
     * must dismiss the dialog itself if it should close.
     */
    public void setItemSelectListener(ItemSelectCallback callback) {
        listView.setOnItemClickListener(new ItemClickListener(this, callback));
    }

    /**
     * Sets plain text, so any HTML tags are shown as they are rather than styled.
     */
    public void setMessage(String text) {
        messageView.setText(text);
    }

}
