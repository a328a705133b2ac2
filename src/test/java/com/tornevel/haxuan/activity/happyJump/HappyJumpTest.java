/*
 * Follows the happy jump show as user 2, from the interactive program list to its main page, its
 * online sign-up and its interaction list. The sign-up page is pushed past the information form by
 * posting step one to the server directly and then replaying the form's result. After that, the
 * joined list shows the child and the apply button no longer takes clicks.
 */
package com.tornevel.haxuan.activity.happyJump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.InteractActivity;
import com.tornevel.haxuan.activity.event.EventTesting;
import com.tornevel.haxuan.activity.event.PerfectInformationActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The happy jump show: its page (reached from the interactive programs), sign-up and interactions. */
@RunWith(RobolectricTestRunner.class)
public class HappyJumpTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void theProgramOpensTheShowWhichSignsUpForItsEvent() throws Exception {
        final InteractActivity programs = Robolectric.buildActivity(InteractActivity.class).setup().get();
        final ListView list = (ListView) programs.findViewById(R.id.interact_list);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // Clicking the first program row starts the show's main page and stores its activity id
        // 110 in preferences.
        list.performItemClick(null, 0, 0);
        Intent show = shadowOf(programs).getNextStartedActivity();
        assertEquals(HappyJumpMainActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("110", Prefs.getString("happyJumpActivity"));

        // The started intent is reused so the main page receives the same extras.
        final HappyJumpMainActivity main = Robolectric.buildActivity(HappyJumpMainActivity.class, show).setup().get();
        TestServer.await(() -> main.descView.getText().length() > 0);
        assertEquals("快乐蹦蹦跳：每周六晚上和孩子一起跳起来！", main.descView.getText().toString().trim());
        main.findViewById(R.id.happy_apply_on_line).performClick();
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals("110", apply.getStringExtra("activityId"));

        final OnLineApplyActivity page = Robolectric.buildActivity(OnLineApplyActivity.class, apply).setup().get();
        TestServer.await(() -> page.detail != null);
        // Applying at this point sends the user to the information form first.
        page.findViewById(R.id.apply_apply_button).performClick();
        assertEquals(PerfectInformationActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Submits the form's first step on the server, naming the child, as the form page itself
        // would.
        EventTesting.post("submitFillStep1", "uid=2&activityId=110&fillChildName=Tom");
        // Clearing detail lets the wait below notice the reload that the replayed result with
        // request code 1938 triggers.
        page.detail = null;
        page.onActivityResult(1938, 0, null);
        TestServer.await(() -> page.detail != null);
        assertEquals(1, page.joinAdapter.getCount());
        // The joined list now holds one child, and the apply button is no longer clickable.
        assertFalse(page.findViewById(R.id.apply_apply_button).isClickable());
    }

    @Test
    public void theInteractionsOpenTheTalentShowOrSayThatTheyArePlayedLive() throws Exception {
        final OnLineInteractActivity page = Robolectric.buildActivity(OnLineInteractActivity.class).setup().get();
        final ListView list = (ListView) page.findViewById(R.id.happy_interact_list);
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        // The first interaction opens the talent show, while the third only toasts that it must be
        // joined on site.
        list.performItemClick(null, 0, 0);
        assertEquals(ShowTalentMainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        assertEquals("请在节目现场参与", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingBeforeTheEventHasComeDoesNothing() throws Exception {
        OnLineApplyActivity page = Robolectric.buildActivity(OnLineApplyActivity.class,
                new Intent().putExtra("activityId", "110")).setup().get();
        // With no detail loaded, clicking apply must start nothing.
        page.detail = null;
        page.findViewById(R.id.apply_apply_button).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
