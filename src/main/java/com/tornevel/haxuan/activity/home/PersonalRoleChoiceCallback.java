/*
 * Stores the picked role on the page's user as position plus one, so the first item is role 1. It
 * then shows the chosen prefix with that item's label in the role text and closes the dialog.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.ItemSelectCallback;

/**
 * 角色选择事件处理
 * 
 *
 */
class PersonalRoleChoiceCallback implements ItemSelectCallback {

	final PersonalActivity activity;
	private final ItemListDialog dialog;

	PersonalRoleChoiceCallback(PersonalActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int position) {
		activity.user.role = position + 1;
		activity.roleText.setText(activity.getResources().getString(R.string.personal_chosed)
				+ activity.roleItems[position]);
		dialog.dismiss();
	}
}
