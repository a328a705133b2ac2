/*
 * Supplies rows for a ChoiceDialog's list, where each row shows one string and a radio image that
 * is marked only at selectedIndex. Rows are recycled through a SelectItemViewHolder stored as the
 * view tag.
 */
package com.tornevel.englishlearning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;

public class SelectItemAdapter extends BaseAdapter {
    private String[] items;
    private int selectedIndex;
    private ResourceHelper resHelper;
    private LayoutInflater inflater;

    public SelectItemAdapter(Context context, String[] items, int selectedIndex) {
        this.items = items;
        resHelper = new ResourceHelper(context);
        inflater = LayoutInflater.from(context);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectItemViewHolder holder;
        if (view == null) {
            holder = new SelectItemViewHolder(this);
            view = inflater.inflate(resHelper.getLayoutId("item_select_inlearning"), null);
            holder.nameView = (TextView) view.findViewById(resHelper.getViewId("selectName"));
            holder.radioView = (ImageView) view.findViewById(resHelper.getViewId("radioImage"));
            // Checked only when a row is first inflated. Recycled rows keep the hidden radio
            // because selectedIndex never changes for this adapter, and -2 matches no position, so
            // no row is marked either.
            if (selectedIndex == -2) {
                holder.radioView.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else {
            holder = (SelectItemViewHolder) view.getTag();
        }

        holder.nameView.setText(items[i]);
        // The icon is set on every bind, since a recycled view may carry the other icon. With
        // selectedIndex 1 and three items, row 1 gets the selected icon and rows 0 and 2 get the
        // unselected one.
        if (i == selectedIndex) {
            holder.radioView.setImageResource(resHelper.getDrawableId("radio_select_icon"));
        } else {
            holder.radioView.setImageResource(resHelper.getDrawableId("radio_unselect_icon"));
        }
        return view;
    }
}
