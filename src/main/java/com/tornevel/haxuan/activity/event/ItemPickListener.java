/*
 * Puts the item chosen in a list dialog into the activity's role text field and then closes the
 * dialog.
 */
package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

class ItemPickListener implements ItemSelectCallback {

    final PerfectInformationActivity activity;
    private final String[] items;
    private final ItemListDialog dialog;

    ItemPickListener(PerfectInformationActivity perfectInformationActivity,
            String[] tempStrings, ItemListDialog roleDialog) {
        activity = perfectInformationActivity;
        items = tempStrings;
        dialog = roleDialog;
    }

    @Override
    public void onItemSelected(int position) {
        // Writes to activity.roleText rather than to a view passed in, so this serves only that
        // field; position must be a valid index into items.
        activity.roleText.setText(items[position]);
        dialog.dismiss();
    }

}
