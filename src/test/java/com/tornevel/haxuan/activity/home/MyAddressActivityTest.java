/*
 * Checks the delivery address form. A full address is saved to the server and to Prefs, and when
 * the page is opened from the shop with a goods extra it goes on to GoodsConfirmActivity carrying
 * the same goods. A blank field stops the save with the page still open, and a refused save writes
 * nothing to Prefs. Login and record reads go through ShopTesting.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.shop.GoodsConfirmActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.starshop.ShopTesting;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    /**
     * Fills all four fields with valid values, and each test then clears or changes one field to
     * reach the case it checks.
     */
    private static MyAddressActivity fill(Intent intent) {
        MyAddressActivity page = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.name_edit)).setText("王小哈");
        ((EditText) page.findViewById(R.id.address_edit)).setText("北京市海淀区1号");
        ((EditText) page.findViewById(R.id.phone_edit)).setText("13800000001");
        ((EditText) page.findViewById(R.id.zipcode_edit)).setText("100080");
        return page;
    }

    @Test
    public void theSavedAddressIsKeptAndTheExchangeGoesOnToConfirm() throws Exception {
        Goods goods = new Goods();
        goods.id = "901";
        // The shop flag and the goods extra are passed so that, after the page finishes, it must
        // have started the confirm page with the same goods, id 901.
        final MyAddressActivity page = fill(new Intent().putExtra("shop", true).putExtra("goods", goods));
        page.findViewById(R.id.submitBtn).performClick();
        TestServer.await(() -> page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("901", ((Goods) next.getSerializableExtra("goods")).id);
        // The name and zip code are kept in Prefs under addressInfo_ keys, while the address line
        // is checked on the server as rcvUsAd.
        assertEquals("王小哈", Prefs.getString("addressInfo_name"));
        assertEquals("100080", Prefs.getString("addressInfo_zipCode"));
        JSONObject user = ShopTesting.post("userinfo", "uid=1");
        assertEquals("北京市海淀区1号", user.getString("rcvUsAd"));
    }

    @Test
    public void aMissingFieldIsAskedForAndARefusedSaveKeepsNothing() throws Exception {
        MyAddressActivity page = fill(new Intent());
        ((EditText) page.findViewById(R.id.phone_edit)).setText("");
        page.findViewById(R.id.submitBtn).performClick();
        assertTrue(!page.isFinishing());

        // The next fillInReceiveInfo request fails, so only a toast appears, nothing reaches Prefs
        // and the page stays open.
        TestServer.failNext("fillInReceiveInfo");
        final MyAddressActivity again = fill(new Intent());
        again.findViewById(R.id.submitBtn).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("", Prefs.getString("addressInfo_name"));
        assertTrue(!again.isFinishing());
    }
}
