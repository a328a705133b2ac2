/*
 * Shows a province list dialog on the address page, building the dialog builder once and caching
 * it on the activity so later clicks reuse it.
 */
package com.tornevel.starshop;

import android.app.AlertDialog;
import android.view.View;

class AddressProvinceClickListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressProvinceClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Province names are read only when the builder is first built, so later clicks show that
        // same list.
        if (activity.dialogBuilder == null) {
            String[] items = activity.dataHelper.getProvinceNames();
            activity.dialogBuilder = new AlertDialog.Builder(activity)
                    .setTitle("请选择所在省份/直辖市").setItems(items,
                            new ProvinceClickListener(this));
        }
        activity.dialogBuilder.show();
    }
}
