/*
 * Opens the book detail screen when a book row is tapped, and passes the tapped row's
 * LevelListBean along in the launch intent.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.model.LevelListBean;

class BookClickListener implements View.OnClickListener {
    final BookItemView itemView;
    private final LevelListBean bean;

    BookClickListener(BookItemView view, LevelListBean bean) {
        this.itemView = view;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The bean is stored as a Serializable under the key LevelListBeans, so the detail screen
        // must read it back with that exact key.
        bundle.putSerializable("LevelListBeans", bean);
        intent.putExtras(bundle);
        intent.setClassName(itemView.getContext(), "com.tornevel.englishlearning.EnglishLearningDetailActivity");
        itemView.getContext().startActivity(intent);
    }

}
