/*
 * ListPager calls loadPage with the index it wants, and this subclass only forwards that index to
 * activity.loadPage. The data list, XListView and page size go to ListPager for its paging.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.common.ListPager;
import com.tornevel.base.widget.XListView;
import com.tornevel.haxuan.model.EngSpendTimeBean;

import java.util.ArrayList;

/**
 * Paging hook for the learning-time list. Each page request is handed to the activity, which does
 * the loading.
 */
class SpendTimePageLoader extends ListPager<EngSpendTimeBean> {
    final LearningTimeActivity activity;

    SpendTimePageLoader(LearningTimeActivity learningTimeActivity, ArrayList data, XListView listView, int pageSize) {
        super(data, listView, pageSize);
        this.activity = learningTimeActivity;
    }

    @Override
    protected void loadPage(int pageIndex) {
        activity.loadPage(pageIndex);
    }
}
