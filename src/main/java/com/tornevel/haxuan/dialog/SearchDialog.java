/*
 * Dialog fragment with a title, a text field and search and close buttons, bound through xUtils
 * annotations when onCreateView injects the views. A search click hands the trimmed input to the
 * host activity if it implements StringCallback. Close only dismisses.
 */
package com.tornevel.haxuan.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class SearchDialog extends DialogFragment{
	
	@ViewInject(android.R.id.title)
	private TextView titleView;
	
	@ViewInject(android.R.id.edit)
	private EditText searchInput;

	public void setTitleText(String title){
		// Call only after onCreateView has run, since titleView is injected there.
		titleView.setText(title);
	}
	
	@OnClick(android.R.id.closeButton)
	public void onClose(View button){
		dismiss();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialogView = inflater.inflate(R.layout.dialog_search, container, false);
		ViewUtils.inject(this, dialogView);
		return dialogView;
	}
	
	@OnClick(android.R.id.button1)
	public void onSearch(View button){
		Activity activity = getActivity();
		// If the host is not a StringCallback, nothing is delivered and the input stays as typed.
		if(activity instanceof StringCallback){
			((StringCallback)activity).onResult(searchInput.getText().toString().trim());
			// The field is cleared only after the text has been delivered, ready for the next
			// search.
			searchInput.setText("");
		}
	}
}
