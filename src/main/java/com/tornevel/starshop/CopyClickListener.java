/*
 * Copies one exchange code to the clipboard when its row's copy button is clicked, then shows a
 * long toast confirming the copy. It reads the code array, context and resource helper from the
 * adapter that created it.
 */
package com.tornevel.starshop;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
	
	final ExchangeCodeAdapter adapter;
	private final int position;
	
	CopyClickListener(ExchangeCodeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) adapter.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The code is looked up by the position captured when the row was bound.
		clipboard.setText(adapter.codes[position]);
		// The toast text is found by resource name through the adapter's resource helper.
		Toast.makeText(
				adapter.context,
				adapter.context.getResources().getString(
						adapter.resHelper.getStringId("starShopCopySuccess")),
				Toast.LENGTH_LONG).show();
	}
}
