/*
 * Final step of the address picker: records the chosen district and rewrites the address view as
 * province, city and district separated by spaces.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.text.TextUtils;

class DistrictSelectListener implements DialogInterface.OnClickListener {
	private final String[] items;
	final CitySelectListener parent;

	DistrictSelectListener(CitySelectListener parent, String[] items) {
		this.parent = parent;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.parent.activityNew.selectedDistrict = items[which];
		// The activity is reached through the city and province listeners. setText replaces the
		// earlier "province city" text with the full three-part address.
		parent.parent.activityNew.addressView.setText(TextUtils.concat(
				parent.parent.activityNew.selectedProvince, " ",
				parent.parent.activityNew.selectedCity, " ",
				parent.parent.activityNew.selectedDistrict));
	}
}
