/*
 * First step of the address picker. It takes the province at the tapped index and shows its name.
 * It then opens a non-cancelable city dialog whose handler keeps this listener as its parent.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.haxuan.model.ProvinceBean;

class ProvinceSelectListener implements android.content.DialogInterface.OnClickListener {

	final RegisterSetinfoActivityNew activityNew;

	ProvinceSelectListener(RegisterSetinfoActivityNew activity) {
		this.activityNew = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes regionData.provinces, so the province dialog's items must be listed in the
		// same order.
		ProvinceBean province = activityNew.regionData.provinces.get(which);
		activityNew.selectedProvince = province.name;
		activityNew.addressView.setText(activityNew.selectedProvince);
		String[] items = activityNew.regionData.getCityNames(province);
		new AlertDialog.Builder(activityNew).setTitle("请选择所在城市/区域")
				.setCancelable(false)
				.setItems(items, new CitySelectListener(this, items, province))
				.show();
	}
}
