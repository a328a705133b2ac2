/*
 * Writes the date picked in a DatePickerDialog into the caller's Calendar and shows it in the
 * birthdate TextView as yyyy-MM-dd.
 */
package com.tornevel.haxuan.activity.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthdateSetListener implements DatePickerDialog.OnDateSetListener {
	final TextView birthdateView;
	/**
	 * The caller's Calendar is mutated directly, so the picked date stays in it after the dialog
	 * closes.
	 */
	private final Calendar calendar;

	BirthdateSetListener(TextView birthdateView, Calendar calendar) {
		this.birthdateView = birthdateView;
		this.calendar = calendar;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; picking 5 March
		// 2015 gives month 2 and the text 2015-03-05.
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		birthdateView.setText(format.format(calendar.getTime()));
	}
}
