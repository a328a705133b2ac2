/*
 * First step of the region picker on the personal page. The chosen province name is appended to
 * selectedNames. When the region data lists no cities for that province, the region text shows the
 * province at once. Otherwise a city dialog opens whose callback holds this object, the province
 * and its name. The province dialog is dismissed either way.
 */
package com.tornevel.haxuan.activity.home;

import android.view.ViewGroup;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;
import com.tornevel.haxuan.model.ProvinceBean;

/**
 * 省份选择事件处理
 * 
 *
 */
class PersonalProvinceChoiceCallback implements ItemSelectCallback {

	final PersonalActivity activity;
	private final ItemListDialog dialog;

	PersonalProvinceChoiceCallback(PersonalActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		ProvinceBean province = activity.regionData.provinces.get(position);
		String[] cities = activity.regionData.getCityNames(province);
		final String provinceName = province.name;
		activity.selectedNames.add(provinceName);
		// A null city array and an empty one are treated the same way.
		if (cities == null || cities.length == 0) {
			activity.regionText.setText(activity.getResources().getString(R.string.personal_hadChosed)
					+ provinceName);
		}
		else {
			ItemListDialog cityDialog = new ItemListDialog(activity, ViewGroup.LayoutParams.WRAP_CONTENT, cities);
			cityDialog.setMessage(activity.resources.getString(R.string.personal_choice_city));
			cityDialog.setItemSelectListener(new PersonalCityChoiceCallback(this, province, provinceName, cityDialog));
			cityDialog.show();
		}
		dialog.dismiss();
	}

}
