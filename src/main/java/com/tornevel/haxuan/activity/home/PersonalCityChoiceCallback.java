/*
 * Second step of the region picker. The chosen city name is appended to the page's selectedNames.
 * For a province of type 1 with a non-empty city name, a district dialog follows, built from the
 * region data's area names for that city. Otherwise the region text shows the chosen prefix with
 * the province and city joined by a space. The city dialog is dismissed in both cases.
 */
package com.tornevel.haxuan.activity.home;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;
import com.tornevel.haxuan.model.CityBean;
import com.tornevel.haxuan.model.ProvinceBean;

/**
 * 城市选择事件处理
 * 
 *
 */
class PersonalCityChoiceCallback implements ItemSelectCallback {

	private final ItemListDialog dialog;
	private final ProvinceBean province;
	private final String provinceName;
	final PersonalProvinceChoiceCallback provinceChoice;

	PersonalCityChoiceCallback(PersonalProvinceChoiceCallback provinceChoice, ProvinceBean province,
			String provinceName, ItemListDialog dialog) {
		this.provinceChoice = provinceChoice;
		this.province = province;
		this.provinceName = provinceName;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		CityBean city = province.sub.get(position);
		final String cityName = city.name;
		// Names pile up in pick order: the province first, then the city, then the district when
		// one is picked.
		provinceChoice.activity.selectedNames.add(cityName);
		// Any other province type, or an empty city name, ends the picker here.
		if (province.type == 1 && !"".equals(cityName)) {// 继续选择区县
			String[] districts = provinceChoice.activity.regionData.getAreaNames(city);
			ItemListDialog districtDialog = new ItemListDialog(provinceChoice.activity, ViewGroup.LayoutParams.WRAP_CONTENT,
					districts);
			districtDialog.setMessage(provinceChoice.activity.resources
					.getString(R.string.personal_choice_district));
			districtDialog.setItemSelectListener(new PersonalDistrictChoiceCallback(this, districts, provinceName,
					cityName, districtDialog));
			districtDialog.show();
		}
		else {
			provinceChoice.activity.regionText.setText(provinceChoice.activity.getResources().getString(
					R.string.personal_hadChosed)
					+ TextUtils.concat(provinceName, " ", cityName));
		}
		dialog.dismiss();
	}

}
