/*
 * Checks the quiz home page for program 202: it waits for the server's links, then follows each
 * button. next clicks a button and returns the class of the activity it started. It consumes that
 * Intent, so the next call sees only its own.
 */
package com.tornevel.haxuan.activity.taxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.base.activity.other.UrlDetailActivity;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.ProgramsTesting;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeChoiceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ProgramsTesting.login("1");
    }

    private static String next(TypeChoiceActivity page, int button) {
        page.findViewById(button).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void quizHomeLoadsItsLinksAndLeadsToItsPages() throws Exception {
        final TypeChoiceActivity page = Robolectric.buildActivity(TypeChoiceActivity.class,
                new Intent().putExtra("programId", "202")).setup().get();
        // The page's fields fill from the server; linkUrl is awaited before the others are read.
        TestServer.await(() -> page.linkUrl != null);
        assertEquals("101", page.activityId);
        assertEquals("答题赢星星", page.shareBean.title);
        // The link button opens the loaded reward page in UrlDetailActivity.
        page.findViewById(R.id.linkurl).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(UrlDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://hxplvs.onewayer.com/h5/taxi_reward", detail.getStringExtra("url"));

        // Without taxiPlayed, the challenge button sends a newcomer to NewFishActivity first; the
        // pref is read on each click, so setting it switches the target with no reload.
        assertEquals(NewFishActivity.class.getName(), next(page, R.id.action_challenge));
        Prefs.putBoolean("taxiPlayed", true);
        assertEquals(RealTimeChallengeActivity.class.getName(), next(page, R.id.action_challenge));
        assertEquals(PropsShopActivity.class.getName(), next(page, R.id.action_shop));
        assertEquals(RankActivity.class.getName(), next(page, R.id.action_rank));
    }
}
