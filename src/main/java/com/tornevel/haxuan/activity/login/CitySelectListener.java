/*
 * Second step of the address picker. It stores the picked city and shows "province city" in the
 * address view. For a type-1 province it opens a district dialog chained through
 * DistrictSelectListener.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tornevel.haxuan.model.CityBean;
import com.tornevel.haxuan.model.ProvinceBean;

class CitySelectListener implements DialogInterface.OnClickListener {
	private final String[] items;
	private final ProvinceBean province;
	final ProvinceSelectListener parent;

	CitySelectListener(ProvinceSelectListener parent, String[] items,
			ProvinceBean province) {
		this.parent = parent;
		this.items = items;
		this.province = province;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes both items and province.sub, so the two must line up by position.
		parent.activityNew.selectedCity = items[which];
		CityBean city = province.sub.get(which);
		parent.activityNew.addressView.setText(TextUtils.concat(
				parent.activityNew.selectedProvince, " ",
				parent.activityNew.selectedCity));
		// Only type-1 provinces with a city other than "其他" get a district step. Otherwise
		// selectedDistrict is cleared so that a district from an earlier pick is not kept.
		if (province.type == 1
				&& !"其他".equals(parent.activityNew.selectedCity)) {
			String[] items = parent.activityNew.regionData.getAreaNames(city);
			// Not cancelable, so once this dialog opens the user must choose a district.
			new AlertDialog.Builder(parent.activityNew).setTitle("请选择所在区域")
					.setItems(items, new DistrictSelectListener(this, items))
					.setCancelable(false).show();
		} else {
			parent.activityNew.selectedDistrict = null;
		}
	}
}
