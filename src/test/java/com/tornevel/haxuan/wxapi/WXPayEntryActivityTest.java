/*
 * setUp creates an order for user 1 whose goods include a cash part, then stores its id for the
 * pay page. Each test opens WXPayEntryActivity with the pay result WXAPIFactory is set to report.
 * An unpaid result shows the cancelled text and leaves credit unchanged. A paid result shows the
 * success text, and the server then takes 10 stars.
 */
package com.tornevel.haxuan.wxapi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.starshop.ShopTesting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's pay result: only a paid answer tells the server; the stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
        // an order of goods with a cash part, waiting for its payment
        ShopTesting.post("fillInReceiveInfo", "uid=1&rcvUsN=a&rcvUsAd=b&rcvUsPh=c&rcvUsPo=d");
        // The order id from the exchange confirm gets "-2" appended before it is stored under
        // wxOrderId.
        PrefsHelper.putString("wxOrderId", ShopTesting.post("creditShopExchangeConfirm", "uid=1&goodsId=903")
                .getString("order_id") + "-2");
    }

    @After
    public void tearDown() {
        // The pay result is shared static state, so a paid test is reset here and can't leak into
        // the next test.
        WXAPIFactory.setPayResultForTest(false);
    }

    private static String result() {
        // Each call builds a new activity, and the result text is already set once setup returns.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        return ((TextView) page.findViewById(R.id.payResult)).getText().toString();
    }

    @Test
    public void anUnpaidAnswerLeavesTheOrderUnpaid() throws Exception {
        int before = ShopTesting.credit("1");
        assertEquals("已取消支付", result());
        assertEquals(before, ShopTesting.credit("1"));
    }

    @Test
    public void aPaidAnswerSettlesTheOrder() throws Exception {
        int before = ShopTesting.credit("1");
        WXAPIFactory.setPayResultForTest(true);
        assertEquals("支付成功！我们将尽快为你安排礼品的寄送。", result());
        // Settlement is asynchronous, so the test polls until credit drops by 10 for goods 903.
        TestServer.await(() -> ShopTesting.credit("1") == before - 10);
    }
}
