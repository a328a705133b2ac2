/*
 * Drives a three-step region picker from one listener class. Each step's dialog gets a new
 * listener carrying what was picked so far, and whether province and city are null tells onClick
 * which step it is in. Every pick writes straight into the activity's province, city and area
 * fields and the cityView text.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.haxuan.model.CityBean;
import com.tornevel.haxuan.model.ProvinceBean;

/**
 * 城市选择：省 → 市 → 区县（只有type为1的省份有区县这一步）
 */
class RegionSelectListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivity activity;
	private final ProvinceBean province;
	private final CityBean city;

	RegionSelectListener(RegisterSetinfoActivity activity) {
		this(activity, null, null);
	}

	private RegionSelectListener(RegisterSetinfoActivity activity, ProvinceBean province, CityBean city) {
		this.activity = activity;
		this.province = province;
		this.city = city;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choosing a province clears city and area, so a city from an earlier pass is never kept.
		if (province == null) {
			ProvinceBean selected = activity.cityData.provinces.get(which);
			activity.province = selected.name;
			activity.city = null;
			activity.area = null;
			activity.cityView.setText(selected.name);
			new AlertDialog.Builder(activity).setTitle("请选择所在城市/区域").setCancelable(false)
					.setItems(activity.cityData.getCityNames(selected), new RegionSelectListener(activity, selected, null))
					.show();
		} else if (city == null) {
			// which indexes province.sub, so the names from getCityNames must be listed in the
			// same order.
			CityBean selected = province.sub.get(which);
			activity.city = selected.name;
			activity.cityView.setText(province.name + " " + selected.name);
			// Only type-1 provinces go on to an area step, and the "其他" city stops here with area
			// left null.
			if (province.type == 1 && !"其他".equals(selected.name)) {
				new AlertDialog.Builder(activity).setTitle("请选择所在区域").setCancelable(false)
						.setItems(activity.cityData.getAreaNames(selected), new RegionSelectListener(activity, province, selected))
						.show();
			}
		} else {
			activity.area = city.sub.get(which).name;
			activity.cityView.setText(province.name + " " + city.name + " " + activity.area);
		}
	}
}
