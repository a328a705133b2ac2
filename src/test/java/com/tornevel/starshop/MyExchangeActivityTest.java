/*
 * Drives the exchange-record screens with user 1 logged in. The list loads one record, and a click
 * on it starts the detail screen. A click on the detail's tracking frame then starts the tracking
 * screen, whose company name and waybill number are checked. Each screen is built from the intent
 * the one before it started, so the steps must run in this order. A second test opens record 1 by
 * id as user 2 and expects the refusal toast.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The star shop's exchange records, one record and its parcel tracking. */
@RunWith(RobolectricTestRunner.class)
public class MyExchangeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    @Test
    public void aShippedExchangeShowsItsTracking() throws Exception {
        final MyExchangeActivity list = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        // The record arrives after setup returns, so the count is awaited rather than asserted at
        // once.
        TestServer.await(() -> list.exchangeAdapter.getCount() == 1);
        list.exchangeAdapter.getView(0, null, null).performClick();
        MyExchangeDetailActivity record = Robolectric.buildActivity(MyExchangeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        record.findViewById(new ResourceHelper(record).getId("expressInfoFrame")).performClick();
        Intent tracking = shadowOf(record).getNextStartedActivity();
        assertEquals("1", tracking.getStringExtra("orderId"));
        final ExpressInfoActivity express = Robolectric.buildActivity(ExpressInfoActivity.class, tracking).setup().get();
        TestServer.await(() -> express.adapter.getCount() == 2);
        assertEquals("顺丰速运", express.companyNameView.getText().toString());
        assertEquals("运单号：SF1000001", express.orderNumberView.getText().toString());
    }

    @Test
    public void aRecordLoadedByIdThatIsNotTheUsersIsRefused() throws Exception {
        // This overwrites the uid "1" written in setUp, so record 1 is no longer the logged-in
        // user's.
        ShopTesting.login("2");
        Robolectric.buildActivity(MyExchangeDetailActivity.class, new Intent().putExtra("orderId", "1")).setup();
        TestServer.await(() -> "没有这条兑换记录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
