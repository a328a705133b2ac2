/*
 * Starts a purchase of the clicked prop through the adapter's buyProp, passing its id and name.
 * Before that, it makes log calls that depend on whether the trimmed name is empty.
 */
package com.tornevel.haxuan.adapter.shop;

import android.view.View;

import com.tornevel.haxuan.model.Props;
import com.tornevel.haxuan.util.AppLogger;

class PropsClickListener implements View.OnClickListener {
	
	private final Props props;
	final PropsAdapter adapter;
	
	PropsClickListener(PropsAdapter adapter, Props props) {
		this.adapter = adapter;
		this.props = props;
	}

	@Override
	public void onClick(View v) {
		// Because of trim, a name made only of spaces counts as empty, and a null name throws here
		// before any purchase.
		if(props.name.trim().equals("")) {
			AppLogger.logControl(adapter.context, "");
		}
		if(props.name.trim().equals("")) {
			AppLogger.logControl(adapter.context, "");
		}
		if(props.name.trim().equals("")) {
			AppLogger.logControl(adapter.context, "");
		}
		if(props.name.trim().equals("")) {
			AppLogger.logControl(adapter.context, "");
		}
		// The name goes along only as text for BuyCallback's success toast.
		adapter.buyProp(props.propsId, "" + props.name + "");
	}

}
