/*
 * Applies a pick from the relation dialog. The index is stored in selectedIndex, which preselects
 * that row the next time the dialog opens; the matching option text fills relationText, and the
 * dialog closes.
 */
package com.tornevel.haxuan.fragment.happyJump;

import com.tornevel.haxuan.dialog.OptionListDialog;
import com.tornevel.haxuan.dialog.OptionSelectCallback;

class TypeSelectListener implements OptionSelectCallback {
	final WantToSayFragment fragment;
	private final String[] options;
	private final OptionListDialog dialog;

	TypeSelectListener(WantToSayFragment wanttosayfragment, String[] options,
			OptionListDialog optionlistdialog) {
		fragment = wanttosayfragment;
		this.options = options;
		dialog = optionlistdialog;
	}

	@Override
	public void onItemSelected(int index) {
		fragment.selectedIndex = index;
		fragment.relationText.setText(options[index]);
		dialog.dismiss();
	}
}
