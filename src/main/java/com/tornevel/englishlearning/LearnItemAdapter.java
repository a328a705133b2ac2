/*
 * Overrides only playItem: the tapped position goes to the page's audioControlBar instead of being
 * played here. The cast relies on context being the EnglishLearningDetailActivity given to the
 * constructor.
 */
package com.tornevel.englishlearning;

import com.tornevel.haxuan.model.LearnItemVO;

import java.util.ArrayList;

/**
 * The book's items on this learning page: a tapped song plays on this page's control bar.
 */
public class LearnItemAdapter extends com.tornevel.haxuan.adapter.learning.LearnItemAdapter {

    LearnItemAdapter(EnglishLearningDetailActivity activity, ArrayList<LearnItemVO> items) {
        super(activity, items);
    }

    @Override
    protected void playItem(int position) {
        ((EnglishLearningDetailActivity) context).audioControlBar.showItem(position);
    }
}
