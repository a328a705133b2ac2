/*
 * Robolectric test that follows the feed's happy-info jump into UrlDetailActivity and checks its
 * title, the URL built from the html5UrlPrex preference, that an SSL error cancels the load, and
 * that the loading view hides only when the page finishes.
 */
package com.tornevel.base.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornevel.base.R;
import com.tornevel.haxuan.activity.FirstPageActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlDetailActivityTest {

    @Test
    public void theFeedsNewsPageLoadsAndRefusesBadCertificates() throws Exception {
        TestServer.start();
        // The page URL is this prefix plus goToHappyInformation, so this preference decides the
        // URL asserted below.
        Prefs.putString("html5UrlPrex", "http://hxplvs.onewayer.com/h5/");
        FirstPageActivity feed = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // jumpHappyInfo works without a clicked view; the intent it starts is captured by
        // Robolectric instead of launched.
        feed.jumpHappyInfo(null);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        UrlDetailActivity page = Robolectric.buildActivity(UrlDetailActivity.class, intent).setup().get();

        assertEquals("哈炫快报", page.getActionBar().getTitle());
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals("http://hxplvs.onewayer.com/h5/goToHappyInformation", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        final boolean[] cancelled = {false};
        // The handler subclass only records cancel, and the SslError passed is null, so the client
        // must refuse without reading the error.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
        // An SSL error alone leaves the loading view up; only onPageFinished hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading_view).getVisibility());
        client.onPageFinished(web, "http://hxplvs.onewayer.com/h5/goToHappyInformation");
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
    }
}
