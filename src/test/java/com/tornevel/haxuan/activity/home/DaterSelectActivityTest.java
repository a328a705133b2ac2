/*
 * Checks that the date picker's day wheel resizes to the chosen month and year, and that
 * confirming returns the picked date as a string extra. The wheels are set directly through their
 * fields, so listeners on those wheels must recompute the day count without any touch input.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tornevel.haxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaterSelectActivityTest {

    @Test
    public void theDayWheelFollowsMonthAndLeapYear() {
        DaterSelectActivity page = Robolectric.buildActivity(DaterSelectActivity.class).setup().get();
        page.monthWheel.setCurrentItem(1);
        // The year wheel is indexed from 1900, so the item index is the year minus 1900. With
        // month index 1 (the second month), a leap year must give 29 days and the following year
        // 28.
        page.yearWheel.setCurrentItem(2012 - 1900);
        assertEquals(29, page.dayWheel.getAdapter().getItemsCount());
        page.yearWheel.setCurrentItem(2013 - 1900);
        assertEquals(28, page.dayWheel.getAdapter().getItemsCount());
        page.monthWheel.setCurrentItem(3);
        assertEquals(30, page.dayWheel.getAdapter().getItemsCount());
        // Both wheels are zero-based, so month index 3 and day index 8 mean month 4, day 9. The
        // result carries these zero-padded, together with result code 103, which
        // KidInfoActivityTest feeds back the same way.
        page.dayWheel.setCurrentItem(8);
        page.findViewById(R.id.confirm_button).performClick();
        assertEquals(103, shadowOf(page).getResultCode());
        assertEquals("2013-04-09", shadowOf(page).getResultIntent().getStringExtra("selectDate"));
    }
}
