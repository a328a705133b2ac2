package com.tornevel.haxuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.service.PretreatmentService;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void startShowsTheFeedStartsTheServiceAndTheGuideOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof FirstPageActivity);
        assertEquals(PretreatmentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).getNextStartedService();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bubblesShowOnTabsWithNewsUntilTheTabIsSelected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prefs.putLong("shopTab_upTime", 100L);
        Bundle bubble = new Bundle();
        bubble.putBoolean("shopTab", true);
        bubble.putLong("shopTab_upTime", 200L);
        bubble.putBoolean("activityTab", false);
        main.sendBroadcast(new Intent("com.tornevel.haxuan.action.TAB_BUBBLE").putExtra("bubble", bubble));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View shopBubble = main.findViewById(R.id.fragment_shop_tab).findViewById(R.id.bubbleImage);
        assertEquals(View.VISIBLE, shopBubble.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_activity_tab)
                .findViewById(R.id.bubbleImage).getVisibility());

        main.findViewById(R.id.fragment_shop_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shopBubble.getVisibility());
        assertEquals(200L, Prefs.getLong("shopTab_upTime"));
    }
}
