/*
 * Exercises the goods detail screen with user 1 logged in. openDetail builds the screen for a
 * goods id and waits until its goods are loaded, which every test needs before it touches the
 * views. With no saved address, exchanging goods 901 finishes the screen. Once the three address
 * values are in PrefsHelper, the same click starts the confirm screen and leaves the user with 120
 * credit. Goods 902 is refused with an alert, goods 904 shows a countdown and starts nothing, and
 * wanting 901 sets attentionNum and leaves two entries in the server's list.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StarShopDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    private static StarShopDetailActivity openDetail(String goodsId) throws Exception {
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        final StarShopDetailActivity detail = Robolectric.buildActivity(StarShopDetailActivity.class, intent).setup().get();
        TestServer.await(() -> detail.goods != null);
        return detail;
    }

    @Test
    public void theDetailAsksForTheAddressThenGoesOnToConfirm() throws Exception {
        StarShopDetailActivity detail = openDetail("901");
        assertEquals("哈炫派书包", ShopTesting.text(detail.nameText));
        assertEquals(1, detail.dealAdapter.getCount());
        detail.exchangeButton.performClick();
        // Either outcome ends the wait, so the assertion below, not the wait, decides that the
        // screen finished instead of starting another.
        TestServer.await(() -> shadowOf(detail).getNextStartedActivity() != null || detail.isFinishing());
        assertTrue(detail.isFinishing());

        PrefsHelper.putString("addressInfo_name", "王小哈");
        PrefsHelper.putString("addressInfo_address", "北京市海淀区1号");
        PrefsHelper.putString("addressInfo_phone", "13800000001");
        final StarShopDetailActivity again = openDetail("901");
        again.exchangeButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it;
        // getNextStartedActivity inside the wait would remove it.
        TestServer.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(again).getNextStartedActivity();
        assertEquals("com.tornevel.starshop.GoodsConfirmActivity", confirm.getComponent().getClassName());
        assertEquals(120, ShopTesting.credit("1"));
    }

    @Test
    public void tooFewStarsAreRefusedWithTheServersReason() throws Exception {
        StarShopDetailActivity detail = openDetail("902");
        detail.exchangeButton.performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "星星不足".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("你还差99880颗星星", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void goodsNotYetOpenCountDownAndCannotBeExchanged() throws Exception {
        StarShopDetailActivity detail = openDetail("904");
        assertTrue(ShopTesting.text(detail.countdownText).startsWith("距开始还有"));
        assertEquals(detail.getString(R.string.openSoon), ShopTesting.text(detail.exchangeButton));
        detail.exchangeButton.performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void wantingGoodsPutsThemInTheCollection() throws Exception {
        StarShopDetailActivity detail = openDetail("901");
        detail.wantFrame.performClick();
        // The wait relies on attentionNum reading as empty before the click, so that a non-empty
        // value means the server's answer has been stored.
        TestServer.await(() -> !PrefsHelper.getString("attentionNum").isEmpty());
        assertEquals("4", PrefsHelper.getString("attentionNum"));
        assertEquals(2, ShopTesting.post("creditShopMyAttention", "uid=1&page=1&pageNum=10")
                .getJSONArray("attentionList").length());
    }
}
