package com.tornevel.base.view;

import android.view.View;

/**
 * Click listener that currently ignores clicks
 */
class ControlBarClickListener implements View.OnClickListener {

	/**
	 * The enclosing {@code AudioControlBar}
	 */
	final AudioControlBar controlBar;

	/**
	 * Constructor
	 * 
	 * @param controlBar the enclosing {@code AudioControlBar}
	 */
	ControlBarClickListener(AudioControlBar controlBar) {
		this.controlBar = controlBar;
	}

	/**
	 * Empty on purpose of this listener: clicks are consumed and nothing happens.
	 */
	@Override
	public void onClick(View view) {
	}

	
}
