/*
 * Opens the wanted-goods list for user 1 and waits for its single item. The item is deleted
 * through the row's delete button and the confirm dialog, then the adapter and the server's
 * attention list must both be empty.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    @Test
    public void showsTheWantedGoodsAndDeletesOne() throws Exception {
        final GoodsCollectionActivity page = Robolectric.buildActivity(GoodsCollectionActivity.class).setup().get();
        TestServer.await(() -> page.adapter.getCount() == 1);
        assertEquals("绘本套装（需付现金）", page.adapter.items.get(0).title);
        // The delete view's id is resolved by name through ResourceHelper.
        page.adapter.getView(0, null, page.listView).findViewById(new com.tornevel.base.util.ResourceHelper(page)
                .getId("delete")).performClick();
        // The dialog confirms deletion through BUTTON_NEGATIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(() -> page.adapter.getCount() == 0);
        // Checks the server too, proving the delete was posted and not only removed from the
        // adapter.
        assertEquals(0, ShopTesting.post("creditShopMyAttention", "uid=1&page=1&pageNum=10")
                .getJSONArray("attentionList").length());
    }
}
