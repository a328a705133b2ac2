/*
 * Runs the home feed activity against a local test server and checks the results of its
 * asynchronous loads. The banner pager and the program list must fill, a failed answer must show
 * as a toast, a flag in preferences must light the on-site tab's bubble until that tab is opened,
 * and a program of the event kind must open its event page. Every test waits on TestServer.await
 * for the background requests to land before it asserts anything.
 */
package com.tornevel.haxuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.EventActivity;
import com.tornevel.haxuan.activity.event.OnlineActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.ProgramBean;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstPageActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every activity built below has a server to answer its
        // requests.
        TestServer.start();
    }

    @Test
    public void feedFillsFromTheServer() throws Exception {
        final FirstPageActivity feed = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // Polls until the program adapter has rows, because the feed loads over the network after
        // setup returns.
        TestServer.await(() -> feed.programAdapter.getCount() > 0);
        assertEquals(2, ((ViewPager) feed.bannerPager.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, feed.programAdapter.getCount());
        ListView list = (ListView) feed.findViewById(R.id.ls_content);
        // The list's header views are subtracted so that only event rows are compared with
        // eventList.
        assertEquals(feed.eventList.size(), list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void aFailedAnswerShowsItsMessage() throws Exception {
        // Makes the server's next getAdvertiseInfo answer fail, and the toast must then show the
        // failure message it carries.
        TestServer.failNext("getAdvertiseInfo");
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerOnSiteEventsLightTheirTabsBubbleUntilItIsOpened() throws Exception {
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        // Waits for the feed to set the bubble flag in preferences. The event page built next
        // shows the bubble from that flag, and clicking its tab hides the bubble.
        TestServer.await(() -> Prefs.getBoolean("spotActivitysBuble"));
        EventActivity page = Robolectric.buildActivity(EventActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.offline_bubble).getVisibility());
        page.findViewById(R.id.offline_tab).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.offline_bubble).getVisibility());

        // A second feed load must leave the flag off, so events already seen do not light the
        // bubble again once the tab has been opened.
        final FirstPageActivity again = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        TestServer.await(() -> again.programAdapter.getCount() > 0);
        assertFalse(Prefs.getBoolean("spotActivitysBuble"));
    }

    @Test
    public void aProgramOfTheEventKindOpensItsEvent() throws Exception {
        final FirstPageActivity feed = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        TestServer.await(() -> feed.programAdapter.getCount() > 0);
        ProgramBean program = (ProgramBean) feed.programAdapter.getItem(0);
        // Rewrites the first loaded program's type fields to these values so that clicking its row
        // starts the event page for activity 102.
        program.programOrActivityType = "6";
        program.activityId = "102";
        program.activityType = "1";
        feed.programAdapter.getView(0, null, null).performClick();
        // Under Robolectric the click only records the intent, so the next started activity is
        // read back from the shadow.
        Intent event = shadowOf(feed).getNextStartedActivity();
        assertEquals(OnlineActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("102", event.getStringExtra("activityId"));
    }
}
