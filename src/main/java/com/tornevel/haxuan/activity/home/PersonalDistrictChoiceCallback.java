/*
 * Last step of the region picker. It appends the chosen district to the page's selectedNames, sets
 * the region text to the chosen prefix plus province, city and district separated by single
 * spaces, and closes the district dialog. It reaches the page through the city callback, which in
 * turn holds the province callback.
 */
package com.tornevel.haxuan.activity.home;

import android.text.TextUtils;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

/**
 * 区县选择事件处理
 * 
 *
 */
class PersonalDistrictChoiceCallback implements ItemSelectCallback {

	final PersonalCityChoiceCallback cityChoice;
	private final String[] districts;
	private final String provinceName;
	private final String cityName;
	private final ItemListDialog dialog;

	PersonalDistrictChoiceCallback(PersonalCityChoiceCallback cityChoice, String[] districts, String provinceName,
			String cityName, ItemListDialog dialog) {
		this.cityChoice = cityChoice;
		this.districts = districts;
		this.provinceName = provinceName;
		this.cityName = cityName;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		// districts is the same array the district dialog displays, so position maps straight onto
		// it.
		final String districtName = districts[position];
		cityChoice.provinceChoice.activity.selectedNames.add(districtName);
		cityChoice.provinceChoice.activity.regionText.setText(cityChoice.provinceChoice.activity.getResources()
				.getString(R.string.personal_hadChosed)
				+ TextUtils.concat(provinceName, " ", cityName, " ", districtName));
		dialog.dismiss();
	}

}
