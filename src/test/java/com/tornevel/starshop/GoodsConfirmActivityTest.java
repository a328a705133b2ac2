/*
 * Drives GoodsConfirmActivity for user 1, whose receive info is filled on the server in setUp.
 * Exchanging goods without a cash part costs stars and records an order with the receiver's name.
 * Goods with a cash part need the Alipay client, and when payment doesn't succeed the local stars
 * stay the same. The address line shows what MyAddressActivity saved. The activity link opens the
 * share page the server describes.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.starshop.model.Goods;
import com.google.gson.Gson;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsConfirmActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShopTesting.login("1");
        ShopTesting.post("fillInReceiveInfo", "uid=1&rcvUsN=王小哈&rcvUsAd=北京&rcvUsPh=13800000001&rcvUsPo=100080");
        PrefsHelper.putString("addressInfo_name", "王小哈");
    }

    /**
     * Builds goods by hand and passes them as the "goods" extra. pay holds the cash amount as
     * text, and "0" means none.
     */
    private static GoodsConfirmActivity confirm(String id, int type, String pay) {
        Goods goods = new Goods();
        goods.id = id;
        goods.title = "goods " + id;
        goods.type = type;
        goods.priceCredit = "10";
        goods.pay = pay;
        goods.introduction = "十本绘本。";
        return Robolectric.buildActivity(GoodsConfirmActivity.class, new Intent().putExtra("goods", goods)).setup().get();
    }

    private static void tapExchange(GoodsConfirmActivity page) {
        page.findViewById(new ResourceHelper(page).getId("exchange")).performClick();
    }

    @Test
    public void confirmingCostsTheStarsAndRecordsTheOrder() throws Exception {
        int before = ShopTesting.credit("1");
        GoodsConfirmActivity page = confirm("901", 1, "0");
        assertEquals("王小哈", ((TextView) page.findViewById(new ResourceHelper(page).getId("user"))).getText().toString());
        tapExchange(page);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The server takes 50 stars for goods 901, and myStar mirrors the new credit.
        assertEquals(before - 50, ShopTesting.credit("1"));
        assertEquals(before - 50, PrefsHelper.getInt("myStar"));
        assertEquals("王小哈", ShopTesting.post("creditShopMyExchange", "uid=1").getJSONArray("myExchangeList")
                .getJSONObject(0).getString("receiveUsername"));
    }

    @Test
    public void theCashPartIsNotPaidByTheAlipayStandIn() throws Exception {
        // myStar is seeded to 120, so the final check can show that the failed exchange left it
        // unchanged.
        PrefsHelper.putInt("myStar", 120);
        GoodsConfirmActivity page = confirm("903", 4, "12.5");
        tapExchange(page);
        // The first tap, with no Alipay package installed, only produces the install prompt.
        TestServer.await(() -> ShadowToast.showedToast("请先安装支付宝客户端"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Once a package with that name is registered, the page finds the client. The second tap
        // goes on to payment, which doesn't succeed here, so the exchange-failed dialog appears.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        tapExchange(page);
        TestServer.await(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && "兑换失败".equals(shadowOf(shown).getTitle().toString());
        });
        assertEquals(120, PrefsHelper.getInt("myStar"));
    }

    @Test
    public void theAddressShowsTheZipCodeSavedOnTheAddressPage() throws Exception {
        MyAddressActivity address = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ResourceHelper res = new ResourceHelper(address);
        ((EditText) address.findViewById(res.getId("address_edit"))).setText("北京");
        ((EditText) address.findViewById(res.getId("phone_edit"))).setText("13800000001");
        ((EditText) address.findViewById(res.getId("zipcode_edit"))).setText("100080");
        // Taps the done menu item the way a toolbar tap would, which saves the address for the
        // confirm page.
        shadowOf(address).clickMenuItem(res.getId("myAddressDoneInStarShop"));
        GoodsConfirmActivity page = confirm("901", 1, "0");
        // The address and zip code are shown joined by one space.
        assertEquals("北京 100080", ShopTesting.text((TextView) page.findViewById(res.getId("address"))));
    }

    @Test
    public void theActivityLinkOpensTheSharePageThatTheServerDescribes() throws Exception {
        // The goods come from the server's detail answer, parsed with Gson, so they carry the
        // activity-link fields that hand-built goods lack.
        Goods goods = new Gson().fromJson(ShopTesting.post("creditShopDetail", "uid=1&goodsId=905").getJSONObject("goods").toString(), Goods.class);
        GoodsConfirmActivity page = Robolectric.buildActivity(GoodsConfirmActivity.class, new Intent().putExtra("goods", goods)).setup().get();
        page.findViewById(new ResourceHelper(page).getId("relativeActivityName")).performClick();
        // Robolectric only records the started intent, so the share activity is built from that
        // intent here.
        GoodsSnsUrlDetailActivity share = Robolectric.buildActivity(GoodsSnsUrlDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        final WebView web = (WebView) share.findViewById(new ResourceHelper(share).getId("web_view"));
        // The web view must load the praise page with goodsId 905 and uid 1 in its query.
        TestServer.await(() -> "http://hxplvs.onewayer.com/h5/praise?goodsId=905&uid=1".equals(shadowOf(web).getLastLoadedUrl()));
        // Reads the share content the page set up, to check the title and the target URL's prefix.
        BaseShareContent shared = UMServiceFactory.getUMSocialService(share.getPackageName()).getShareMediaForTest();
        assertEquals("帮我点个赞", shared.getTitle());
        assertEquals(true, shared.getTargetUrl().startsWith("http://hxplvs.onewayer.com/h5/praise?"));
    }
}
