/*
 * Checks the star shop list with user 1 logged in. The first page must fill five goods and the
 * star count view, and that count must equal both the server's credit for the user and the myStar
 * value in PrefsHelper. Asking for more then gives the no-new-data toast and leaves five rows. A
 * click on the first row starts the detail screen with goods id 901.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarShopActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    @Test
    public void listsTheGoodsPageByPageWithTheUsersStars() throws Exception {
        final StarShopActivity shop = Robolectric.buildActivity(StarShopActivity.class).setup().get();
        // The wait covers both the rows and the star count, since the count view may still be
        // empty when the rows are ready.
        TestServer.await(() -> shop.starShopAdapter.getCount() == 5 && !ShopTesting.text(shop.starNumView).equals(""));
        assertEquals(String.valueOf(ShopTesting.credit("1")), ShopTesting.text(shop.starNumView));
        assertEquals(PrefsHelper.getInt("myStar"), ShopTesting.credit("1"));
        // the short first page was the last: asking for more brings nothing new
        shop.listener.onLoadMore();
        TestServer.await(() -> "没有新的数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, shop.starShopAdapter.getCount());
        // a row opens its detail
        shop.starShopAdapter.getView(0, null, shop.listView).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(StarShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("901", next.getStringExtra("goodsId"));
    }
}
