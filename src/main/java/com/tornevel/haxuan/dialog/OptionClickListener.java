/*
 * Passes a tapped row's position in an OptionListDialog to an OptionSelectCallback without closing
 * the dialog.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener {

    final OptionListDialog dialog;

    private final OptionSelectCallback callback;

    OptionClickListener(OptionListDialog dialog, OptionSelectCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        callback.onItemSelected(position);
    }

}
