/*
 * Handles taps in the sort list. It clears isSelect on every SortBean, marks the tapped one,
 * redraws the adapter and calls the matching sort method. Position 0 is skipped, so position p
 * maps to sortList element p - 1.
 */
package com.tornevel.haxuan.activity.event;

import android.view.View;
import android.widget.AdapterView;

import com.tornevel.haxuan.adapter.SortAdapter;
import com.tornevel.haxuan.model.SortBean;

import java.util.ArrayList;

class SortItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Raw list whose elements are cast to SortBean on each click.
     */
    private final ArrayList sortList;
    private final SortAdapter adapter;

    final OnlineActivity activity;
    
    SortItemClickListener(OnlineActivity onlineActivity, ArrayList sortList,
            SortAdapter adapter) {
        activity = onlineActivity;
        this.sortList = sortList;
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 第0项不是排序选项
        if (position != 0) {
            for (Object object : sortList) {
                SortBean bean = (SortBean) object;
                bean.isSelect = false;
            }
            // For example, tapping position 2 selects sortList.get(1) and calls sortByFlower; a
            // position above 4 marks an item but calls no sort method.
            SortBean bean = (SortBean) sortList.get(position - 1);
            bean.isSelect = true;
            adapter.notifyDataSetChanged();
            switch (position) {
            case 1:
                activity.sortByDefault(view);
                break;
            case 2:
                activity.sortByFlower(view);
                break;
            case 3:
                activity.sortByTime(view);
                break;
            case 4:
                activity.sortByMy(view);
                break;
            }
        }
    }

}
