/*
 * Takes the date chosen in a date picker, stores it in the Calendar passed in, and shows it in a
 * text view as year-month-day.
 */
package com.tornevel.haxuan.activity.event;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final PerfectInformationActivity activity;
    /**
     * This is the caller's Calendar instance, so the chosen date stays in it after the picker
     * closes.
     */
    private final Calendar calendar;
    private final TextView dateView;

    DateSetListener(PerfectInformationActivity perfectInformationActivity,
            Calendar calendar, TextView birthdayText) {
        activity = perfectInformationActivity;
        this.calendar = calendar;
        dateView = birthdayText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; the yyyy-MM-dd
        // pattern then shows index 2 as month 03.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateView.setText(sdf.format(calendar.getTime()));

    }

}
