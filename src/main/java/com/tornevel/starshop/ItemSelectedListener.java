/*
 * List-dialog click handler for a spec choice that writes label, unit and picked item, joined by
 * spaces, into the host's value view.
 */
package com.tornevel.starshop;

import android.content.DialogInterface;
import android.text.TextUtils;

class ItemSelectedListener implements DialogInterface.OnClickListener {

	final SpecSelector parent;
	private final String[] items;
	private final String label;
	private final String unit;

	ItemSelectedListener(SpecSelector parent, String[] items, String label,
			String unit) {
		this.parent = parent;
		this.items = items;
		this.label = label;
		this.unit = unit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the clicked row, so items must follow the dialog's list order.
		String selected = items[which];
		parent.dialog.content.host.valueView.setText(TextUtils.concat(label, " ", //$NON-NLS-1$
				unit, " ", selected)); //$NON-NLS-1$
	}

}
