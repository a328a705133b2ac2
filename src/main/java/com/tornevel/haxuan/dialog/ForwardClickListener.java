/*
 * Passes each click on to the supplied ClickCallback unchanged, keeping a reference to the
 * StyledDialog it belongs to.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	
	final StyledDialog owner;
	private final ClickCallback callback;
	
	ForwardClickListener(StyledDialog dialog,ClickCallback callback){
		owner = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View view) {
		callback.onClick(view);
	}
}
