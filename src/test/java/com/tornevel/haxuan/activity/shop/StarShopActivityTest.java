/*
 * Exercises the star shop pages under Robolectric against the test server. It covers the goods
 * list with the user's points, the detail page's exchange button, the address check and confirm
 * page, a cash-paid goods flow, and the my-exchanges list. Tests build goods objects by hand or
 * take them from the Intents the pages start, and they click the real views. They then compare the
 * server's credit, as ShopTesting.credit reads it, and the myPoint pref with what the pages show.
 */
package com.tornevel.haxuan.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.home.MyAddressActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop tab: goods list with the user's points, detail, exchange through the confirm page. */
@RunWith(RobolectricTestRunner.class)
public class StarShopActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
    }

    /**
     * Builds a points-priced goods of type 1 costing 50, the price the exchange test subtracts
     * from the credit.
     */
    private static Goods goods(String id) {
        Goods goods = new Goods();
        goods.id = id;
        goods.title = "goods " + id;
        goods.priceCredit = "50";
        goods.type = 1;
        return goods;
    }

    @Test
    public void listsTheGoodsWithThePointsAndOpensOne() throws Exception {
        final StarShopActivity shop = Robolectric.buildActivity(StarShopActivity.class).setup().get();
        // The list and the points arrive in separate replies, so both are awaited before either is
        // asserted.
        TestServer.await(() -> shop.adapter.getCount() == 5 && shop.creditText.getText().length() > 0);
        assertEquals(String.valueOf(ShopTesting.credit("1")), shop.creditText.getText().toString());
        // The shown points are also saved to the myPoint pref, where other pages read them.
        assertEquals(shop.creditText.getText().toString(), Prefs.getString("myPoint"));
        // getView builds a fresh row, and its click still starts the detail page for that
        // position; goods 901 comes first in the server's list.
        shop.adapter.getView(0, null, shop.listView).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(StarShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("901", ((Goods) detail.getSerializableExtra("goods")).id);
    }

    @Test
    public void aLoggedOutVisitorSeesTheGoodsWithoutPoints() throws Exception {
        Prefs.putBoolean("islogin", false);
        final StarShopActivity shop = Robolectric.buildActivity(StarShopActivity.class).setup().get();
        TestServer.await(() -> shop.adapter.getCount() == 5);
        // When the visitor is logged out, the page never sets up its points view, so the field
        // stays null.
        assertEquals(null, shop.creditText);
    }

    @Test
    public void anExchangeGoesThroughTheAddressAndConfirmAndCostsThePoints() throws Exception {
        // The credit is read from the server before the exchange, so the cost can be checked as a
        // difference.
        int before = ShopTesting.credit("1");
        final StarShopDetailActivity detail = Robolectric.buildActivity(StarShopDetailActivity.class,
                new Intent().putExtra("goods", goods("901"))).setup().get();
        // Waits until the detail reply has filled the description.
        TestServer.await(() -> detail.descText.getText().length() > 0);
        // With no address saved, the first click starts MyAddressActivity with the shop extra set
        // to true.
        detail.findViewById(R.id.confirm_exchange).performClick();
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent address = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), address.getComponent().getClassName());
        assertTrue(address.getBooleanExtra("shop", false));

        // Writing the three address prefs directly replaces a visit to the address page, so the
        // same button now goes on to the confirm page.
        Prefs.putString("addressInfo_name", "王小哈");
        Prefs.putString("addressInfo_address", "北京市海淀区1号");
        Prefs.putString("addressInfo_phone", "13800000001");
        detail.findViewById(R.id.confirm_exchange).performClick();
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        // The confirm page reads the receiver's name from the saved address prefs.
        final GoodsConfirmActivity confirm = Robolectric.buildActivity(GoodsConfirmActivity.class, confirmIntent).setup().get();
        assertEquals("王小哈", ((TextView) confirm.findViewById(R.id.receive_name)).getText().toString());
        confirm.findViewById(R.id.confirm_exchange).performClick();
        // The exchange result dialog appears only after the server has answered, so the credit is
        // checked after it.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The 50 is the goods' priceCredit: a credit of 200, for example, becomes 150, and myPoint
        // is updated to match.
        assertEquals(before - 50, ShopTesting.credit("1"));
        assertEquals(String.valueOf(before - 50), Prefs.getString("myPoint"));
        // The newest exchange record comes first and names goods 901.
        JSONObject record = ShopTesting.post("creditShopMyExchange", "uid=1").getJSONArray("myExchangeList").getJSONObject(0);
        assertEquals("901", record.getString("goodsId"));
    }

    @Test
    public void cashGoodsGoToAlipayAndAnUnpaidOrderCostsNothing() throws Exception {
        int before = ShopTesting.credit("1");
        Goods goods = goods("903");
        goods.type = 4;
        goods.pay = "12.5";
        goods.introduction = "十本绘本。";
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        final GoodsConfirmActivity confirm = Robolectric.buildActivity(GoodsConfirmActivity.class,
                new Intent().putExtra("goods", goods)).setup().get();
        confirm.findViewById(R.id.confirm_exchange).performClick();
        // No payment result comes back under Robolectric, so the order is reported unpaid with a
        // failure dialog.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("兑换失败", shadowOf(shown).getTitle().toString());
        assertEquals("支付未完成，请重新支付。", shadowOf(shown).getMessage().toString());
        // An unpaid order leaves the server credit unchanged.
        assertEquals(before, ShopTesting.credit("1"));
    }

    @Test
    public void tooFewPointsShowTheServersMessage() throws Exception {
        // The server refuses goods 902 because the user has too few stars, and its message is
        // shown as a toast.
        final StarShopDetailActivity detail = Robolectric.buildActivity(StarShopDetailActivity.class,
                new Intent().putExtra("goods", goods("902"))).setup().get();
        detail.findViewById(R.id.confirm_exchange).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("星星不足"));
        // The refusal starts neither the address page nor the confirm page.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void myExchangesListTheRecordsAndOpenOne() throws Exception {
        final MyExchangeActivity page = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        // The server holds one exchange record for user 1.
        TestServer.await(() -> page.adapter.getCount() == 1);
        page.adapter.getView(0, null, null).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The row's Intent is replayed to open the record's detail, which shows the receiver name
        // saved with it.
        MyExchangeDetailActivity record = Robolectric.buildActivity(MyExchangeDetailActivity.class, next).setup().get();
        assertEquals("王小哈", ((TextView) record.findViewById(R.id.receive_name)).getText().toString());
    }
}
