/*
 * Forwards a tap on a dialog list row to an OnSelectListener as the row's position; it does not
 * close the dialog itself.
 */
package com.tornevel.englishlearning;

import android.view.View;
import android.widget.AdapterView;

class ChoiceClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialog dialog;
    private final OnSelectListener listener;

    ChoiceClickListener(ChoiceDialog choiceDialog, OnSelectListener onSelectListener) {
        this.dialog = choiceDialog;
        this.listener = onSelectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index follows the order of the dialog's items array.
        listener.onSelect(position);
    }
}
