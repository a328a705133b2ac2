/*
 * Opens SpendTimeAdapter's share menu for one row, carrying that row's minute text into the shared
 * title.
 */
package com.tornevel.englishlearning;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
    final SpendTimeAdapter adapter;
    private final String text;

    ShareButtonListener(SpendTimeAdapter spendTimeAdapter, String timeText) {
        this.adapter = spendTimeAdapter;
        this.text = timeText;
    }


    @Override
    public void onClick(View v) {
        adapter.shareTime(text);
    }
}
