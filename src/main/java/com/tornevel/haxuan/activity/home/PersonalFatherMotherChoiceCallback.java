/*
 * Handles the father or mother pick on the personal page. The first two items set
 * fillfatherOrMother to "1" or "2", set the role to position plus one, update the role text and
 * turn the hint black. Any later item sets the flag to "0", switches the hint colour and leaves
 * the role unchanged. In every case the father/mother text shows a prefix string plus the picked
 * label, and the dialog closes.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

/**
 * 父母选择事件处理
 * 
 *
 */
class PersonalFatherMotherChoiceCallback implements ItemSelectCallback {

	final PersonalActivity activity;
	private final ItemListDialog dialog;

	PersonalFatherMotherChoiceCallback(PersonalActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		if (position == 0) {// 父母最后一项选择未填写
			activity.fatherMotherHint.setTextColor(activity.getResources().getColor(R.color.black));
			activity.user.fillfatherOrMother = "1";
			activity.user.role = position + 1;
			activity.roleText.setText(activity.getResources().getString(R.string.personal_chosed)
					+ activity.roleItems[position]);
		}
		else if (position == 1) {
			activity.fatherMotherHint.setTextColor(activity.getResources().getColor(R.color.black));
			activity.user.fillfatherOrMother = "2";
			activity.user.role = position + 1;
			activity.roleText.setText(activity.getResources().getString(R.string.personal_chosed)
					+ activity.roleItems[position]);
		}
		else {
			activity.fatherMotherHint.setTextColor(activity.getResources().getColor(R.color.hint));
			activity.user.fillfatherOrMother = "0";
		}

		activity.fatherMotherText.setText(activity.getResources().getString(2131100139)
				+ activity.fatherMotherItems[position]);
		dialog.dismiss();
	}
}
