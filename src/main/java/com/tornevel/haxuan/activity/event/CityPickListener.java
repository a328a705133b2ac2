/*
 * Shows the city chosen in a list dialog: when an entry is picked, the string at that position
 * becomes the text field's text and the dialog closes.
 */
package com.tornevel.haxuan.activity.event;

import android.widget.TextView;

import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

class CityPickListener implements ItemSelectCallback {

    final PerfectInformationActivity activity;
    private final TextView textView;
    private final String[] items;
    private final ItemListDialog dialog;

    CityPickListener(PerfectInformationActivity perfectInformationActivity,
            TextView cityText, String[] tempStrings, ItemListDialog cityDialog) {
        activity = perfectInformationActivity;
        textView = cityText;
        items = tempStrings;
        dialog = cityDialog;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes straight into items, so the dialog's list must be built from this same
        // array in the same order.
        textView.setText(items[position]);
        dialog.dismiss();
    }

}
