/*
 * Binds a list of Text items to rows of the text_item layout, showing each item's content, columns
 * and time. getView uses the view-holder pattern: a new row is inflated once, xUtils injects its
 * TextViews into a ViewHolder, and the app font is applied. The holder is stored in the row's tag,
 * so recycled rows skip inflation and view lookup.
 */
package com.tornevel.haxuan.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.Text;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class TextAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the caller's later changes appear only after notifyDataSetChanged.
     */
    private ArrayList<Text> texts;
    private Context context;
    private LayoutInflater inflater;

    public TextAdapter(Context context, ArrayList<Text> texts) {
        this.texts = texts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the items before it shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(this);
            // Inflating with a null parent ignores the layout root's own layout params.
            convertView = inflater.inflate(R.layout.text_item, null);
            ViewUtils.inject(holder, convertView);
            // Done only for fresh rows; a recycled row already carries the font.
            UiHelper.applyAppFont(holder.contentView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Text item = texts.get(position);
        holder.contentView.setText(item.content);
        holder.columnsView.setText(item.columns);
        holder.timeView.setText(item.time);
        return convertView;
    }

}
