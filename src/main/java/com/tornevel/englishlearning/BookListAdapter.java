/*
 * getView ignores convertView, so a fresh BookItemView is built for every row shown. items and
 * context come from BaseListAdapter, and the ResourceHelper is made once in the constructor and
 * shared by all rows.
 */
package com.tornevel.englishlearning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.LevelListBean;

import java.util.ArrayList;

/**
 * One BookItemView per book; the view binds its book when it is made.
 */
class BookListAdapter extends BaseListAdapter<LevelListBean> {
    private final ResourceHelper resHelper;

    BookListAdapter(Context context, ArrayList<LevelListBean> books) {
        super(context, books);
        resHelper = new ResourceHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new BookItemView(context, items.get(position), resHelper);
    }
}
