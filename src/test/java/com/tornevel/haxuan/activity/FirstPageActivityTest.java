package com.tornevel.haxuan.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.tornevel.haxuan.R;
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
        TestServer.start();
    }

    @Test
    public void feedFillsFromTheServer() throws Exception {
        final FirstPageActivity feed = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        TestServer.await(() -> feed.programAdapter.getCount() > 0);
        assertEquals(2, ((ViewPager) feed.bannerPager.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, feed.programAdapter.getCount());
        ListView list = (ListView) feed.findViewById(R.id.ls_content);
        assertEquals(feed.eventList.size(), list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void aFailedAnswerShowsItsMessage() throws Exception {
        TestServer.failNext("getAdvertiseInfo");
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
    }
}
