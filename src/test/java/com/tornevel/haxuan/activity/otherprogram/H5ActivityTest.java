/*
 * Loads web pages in H5Activity and H5InteractActivity and checks the title, the loaded URL, the
 * share and back buttons, and the script bridge registered on the web view as haxuan. Bridge calls
 * open the star shop, start login for a result, change or hide the action bar title, and finish
 * the page. The last test makes the title calls from another thread and expects them to take
 * effect once the main looper runs.
 */
package com.tornevel.haxuan.activity.otherprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.login.LoginActivity;
import com.tornevel.haxuan.activity.shop.StarShopActivity;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.share.WebShareBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void rewardPageShowsAndSharesItsUrl() {
        Intent intent = new Intent().putExtra("", "答题红包").putExtra("url", "http://hxplvs.onewayer.com/h5/redpacket");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("答题红包", ((TextView) page.findViewById(R.id.h5_title)).getText().toString());
        // The shadow web view records the last URL loaded, which must be the one passed in the
        // intent.
        assertEquals("http://hxplvs.onewayer.com/h5/redpacket", shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl());
        page.findViewById(R.id.h5_share).performClick();
        // Idles the main looper so that the share's outcome is posted before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("本次分享没有成功，请稍后再试", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.h5_back).performClick();
        // The back button finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePagesScriptReachesTheBridge() {
        Intent intent = new Intent().putExtra("url", "http://hxplvs.onewayer.com/h5/redpacket");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // Fetches the bridge object from the shadow web view by the name it was registered under
        // for scripts.
        WebShareBridge bridge = (WebShareBridge) shadowOf((WebView) page.findViewById(R.id.h5_webview)).getJavascriptInterface("haxuan");
        bridge.jumpStarShop();
        assertEquals(StarShopActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.jumpLogin();
        // jumpLogin starts login for a result rather than with a plain start.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(7871, login.requestCode);
        bridge.setTitle("领红包");
        // setTitle changes the action bar's title, not the h5_title text view.
        assertEquals("领红包", page.getActionBar().getTitle().toString());
        bridge.backHome();
        assertTrue(page.isFinishing());
    }

    @Test
    public void interactionPageFollowsItsBean() {
        EventBean bean = new EventBean();
        bean.html5Title = "亲子互动";
        bean.html5Url = "http://hxplvs.onewayer.com/h5/interact";
        bean.isShowNavBar = true;
        bean.shareTitle = "一起来互动";
        // The page takes its title, URL and share settings from the serialized bean in its intent.
        H5InteractActivity page = Robolectric.buildActivity(H5InteractActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        assertEquals("亲子互动", ((TextView) page.findViewById(R.id.h5_title)).getText().toString());
        // With isShowNavBar on, the share button is hidden, and the share content uses the bean's
        // share title.
        assertEquals(View.GONE, page.findViewById(R.id.h5_share).getVisibility());
        assertEquals("一起来互动", page.shareContent.title);
        assertEquals("http://hxplvs.onewayer.com/h5/interact", shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl());
    }

    @Test
    public void thePagesScriptSetsTheTitleFromItsOwnThread() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://hxplvs.onewayer.com/h5/redpacket");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        final WebShareBridge bridge = (WebShareBridge) shadowOf((WebView) page.findViewById(R.id.h5_webview)).getJavascriptInterface("haxuan");
        // A one-slot array carries any throwable out of the thread so the test can fail on it.
        final Throwable[] failure = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                bridge.setTitle("领红包");
                bridge.hideTitle();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        script.start();
        // join waits for both bridge calls to return, then idling runs whatever they posted to the
        // main thread. The title must then be set and the action bar hidden.
        script.join();
        ShadowLooper.idleMainLooper();
        assertNull(failure[0]);
        assertEquals("领红包", page.getActionBar().getTitle().toString());
        assertFalse(page.getActionBar().isShowing());
    }
}
