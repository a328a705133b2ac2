/*
 * Opens the event page with its online and on-site tabs and checks that each tab's fragment lists
 * the server's events. It also checks that recreating the page does not leave extra fragments
 * behind. The list helper searches the fragment manager for a tab's fragment and returns that
 * fragment's list view.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.fragment.event.OfflineFragment;
import com.tornevel.haxuan.fragment.event.OnlineFragment;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Returns the list view of the first fragment of the given class, and fails the test if no
     * such fragment has been added.
     */
    private static View list(EventActivity page, Class<? extends Fragment> kind) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.xListView_layout);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void tabsListTheOnlineAndTheOnSiteEvents() throws Exception {
        final EventActivity page = Robolectric.buildActivity(EventActivity.class).setup().get();
        // Waits until the online list has rows, because the fragment fills it from the server
        // after setup.
        TestServer.await(() -> EventTesting.rows(list(page, OnlineFragment.class)) > 0);
        assertEquals(6, EventTesting.rows(list(page, OnlineFragment.class)));

        // The on-site fragment appears only after its tab is clicked, which the fragment counts in
        // the next test also show.
        page.findViewById(R.id.offline_tab).performClick();
        TestServer.await(() -> EventTesting.rows(list(page, OfflineFragment.class)) > 0);
        assertEquals(3, EventTesting.rows(list(page, OfflineFragment.class)));
    }

    @Test
    public void aRecreatedPageKeepsOneListPerTab() throws Exception {
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        controller.recreate();
        // Idles the main looper so that pending fragment transactions run before the fragments are
        // counted.
        ShadowLooper.idleMainLooper();
        EventActivity page = controller.get();
        // After recreation exactly one fragment must be present, the online tab's, rather than a
        // restored copy plus a new one.
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        page.findViewById(R.id.offline_tab).performClick();
        ShadowLooper.idleMainLooper();
        // Opening the on-site tab adds its fragment, giving two in all.
        assertEquals(2, page.getSupportFragmentManager().getFragments().size());
    }
}
