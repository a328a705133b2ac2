/*
 * Robolectric test of the goods share page: it builds GoodsSnsUrlDetailActivity with the extras
 * the share button sends, then checks the action bar title and the toasts of a failed and then a
 * successful share, whose outcome UMServiceFactory's test switch decides.
 */
package com.tornevel.base.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.starshop.GoodsSnsUrlDetailActivity;
import com.tornevel.starshop.model.Goods;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnsUrlDetailActivityTest {

    /** The extras the goods page's share button sends, for the stand-in's type-7 goods. */
    private static SnsUrlDetailActivity shareGoods() {
        Goods goods = new Goods();
        goods.activityTitle = "集赞换故事书";
        goods.sharedTitle = "我在哈炫换到了礼物";
        goods.sharedDesc = "快来一起攒星星";
        goods.sharedUrl = "http://hxplvs.onewayer.com/h5/goods?id=1";
        goods.shareImgUrl = "http://hxplvs.onewayer.com/files/goods1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSnsUrlDetailActivity.class);
        // goodInfo carries the whole Goods as a Serializable extra, while title is what the action
        // bar must show.
        intent.putExtra("goodInfo", goods);
        intent.putExtra("title", goods.activityTitle);
        intent.putExtra("id", "905");
        intent.putExtra("shareTypes", new String[] {"WEIXIN", "WEIXIN_CIRCLE"});
        // setup runs create, start and resume, so the share is already under way when the page is
        // returned.
        return Robolectric.buildActivity(GoodsSnsUrlDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Puts the share switch back to failure so a later test never inherits a successful share.
        UMServiceFactory.setShareResultForTest(false);
    }

    /** The goods' own share starts at once, the server's share detail starts it again. */
    @Test
    public void theShareStartsAtOnceAndToldItsResult() throws Exception {
        TestServer.start();
        SnsUrlDetailActivity page = shareGoods();
        assertEquals("集赞换故事书", page.getActionBar().getTitle());
        // Only after four toasts have shown is the latest one the final result; asserting earlier
        // would race the server's reply.
        TestServer.await(() -> ShadowToast.shownToastCount() == 4);
        assertTrue(ShadowToast.showedToast("开始分享"));
        assertEquals("本次分享没有成功，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Clears the toast count, so the second await counts again from zero.
        ShadowToast.reset();
        UMServiceFactory.setShareResultForTest(true);
        // A second page is built with the switch set to success; only its latest toast is checked.
        shareGoods();
        TestServer.await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
