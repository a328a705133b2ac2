/*
 * Generic base for list adapters that keep a context and a caller-owned list. Count and items come
 * straight from the list, ids are positions, and subclasses supply getView.
 */
package com.tornevel.haxuan.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
