/*
 * Passes a tapped list row's position to an ItemSelectCallback without closing the dialog.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ItemListDialog dialog;

    private final ItemSelectCallback callback;

    ItemClickListener(ItemListDialog dialog, ItemSelectCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        callback.onItemSelected(position);
    }

}
