/*
 * Robolectric tests of MainActivity's tabs: the first start shows FirstPageActivity, starts
 * PretreatmentService and opens GuideActivity once; a TAB_BUBBLE broadcast shows bubbles per tab
 * until the tab is chosen and its up time stored; and the my tab sends a signed-out user to
 * LoginActivity for a result before HomeActivity shows.
 */
package com.tornevel.haxuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.home.HomeActivity;
import com.tornevel.haxuan.activity.login.LoginActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.service.PretreatmentService;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
        // MainActivity hosts its tab pages as embedded activities, and the feed is the current one
        // at start.
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof FirstPageActivity);
        assertEquals(PretreatmentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second start still starts the service, which is taken off the queue, but opens no
        // guide because it was already shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).getNextStartedService();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bubblesShowOnTabsWithNewsUntilTheTabIsSelected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stored up time 100 against the broadcast's 200; after the tab is selected the stored
        // value becomes 200.
        Prefs.putLong("shopTab_upTime", 100L);
        Bundle bubble = new Bundle();
        bubble.putBoolean("shopTab", true);
        bubble.putLong("shopTab_upTime", 200L);
        bubble.putBoolean("activityTab", false);
        // The bubble Bundle holds a boolean per tab key plus that key with _upTime; activityTab
        // false leaves its bubble INVISIBLE, not GONE.
        main.sendBroadcast(new Intent("com.tornevel.haxuan.action.TAB_BUBBLE").putExtra("bubble", bubble));
        // Idling delivers the broadcast to MainActivity's receiver before the bubbles are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View shopBubble = main.findViewById(R.id.fragment_shop_tab).findViewById(R.id.bubbleImage);
        assertEquals(View.VISIBLE, shopBubble.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_activity_tab)
                .findViewById(R.id.bubbleImage).getVisibility());

        // Selecting the tab hides its bubble with GONE and stores the broadcast's up time.
        main.findViewById(R.id.fragment_shop_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shopBubble.getVisibility());
        assertEquals(200L, Prefs.getLong("shopTab_upTime"));
    }

    @Test
    public void aSignedOutUserSignsInBeforeTheMyTabShows() throws Exception {
        // With islogin false the my tab asks for login instead of switching, so the feed stays
        // current.
        Prefs.putBoolean("islogin", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_tab).performClick();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof FirstPageActivity);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        ((EditText) login.findViewById(R.id.log_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.log_password)).setText("haxuan123");
        // onClickLogin works without a clicked view, so null is passed.
        login.onClickLogin(null);
        // Login finishes itself on success; Robolectric does not pass its result back, so the test
        // hands the result code to main by hand.
        TestServer.await(login::isFinishing);
        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), null);
        final HomeActivity home = (HomeActivity) main.getLocalActivityManager().getCurrentActivity();
        // After the switch the welcome text appears asynchronously, so it is awaited instead of
        // read at once.
        TestServer.await(() -> "欢迎你，小哈".equals(((TextView) home.findViewById(R.id.welcome_text)).getText().toString()));
    }
}
