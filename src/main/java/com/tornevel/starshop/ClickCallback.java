/*
 * Receives the clicked view when a dialog button's click is forwarded to it.
 */
package com.tornevel.starshop;

import android.view.View;

public interface ClickCallback {

	public void onClick(View v);

}
