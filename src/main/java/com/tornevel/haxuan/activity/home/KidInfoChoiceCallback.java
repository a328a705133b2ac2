/*
 * Handles a pick in the kid-info choice dialog. It stores the choice on the page as a 1-based
 * string and shows the chosen prefix followed by that item's label.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

/**
 * 选择框选中事件处理
 * 
 *
 */
class KidInfoChoiceCallback implements ItemSelectCallback {

	final KidInfoActivity activity;
	private final ItemListDialog dialog;

	KidInfoChoiceCallback(KidInfoActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		// Positions are 0-based, so picking the first item stores "1" and picking the third stores
		// "3".
		activity.selectedValue = String.valueOf(position + 1);
		activity.choiceText.setText(activity.getResources().getString(R.string.personal_chosed)+activity.choiceItems[position]);
		dialog.dismiss();
	}

}
