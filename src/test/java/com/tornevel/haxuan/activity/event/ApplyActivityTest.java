/*
 * Checks the event sign-up page for event 101 against the test server, with user 2 logged in. Each
 * test starts the server, sometimes posts sign-ups straight to its endpoints, opens a page, and
 * polls until the page's asynchronous load shows. Expected counts are always read back from the
 * server's activityDetail answer instead of being fixed numbers. This keeps the assertions right
 * whatever the seed data holds. The tests cover the apply and applicant-list navigation, the
 * page's refresh after a sign-up, and the separate applicant list page.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be running before any page is built, because setup() in
        // EventTesting.open starts the page's network load at once.
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void detailShowsWhoSignedUpAndApplyAsksForTheFillInInfo() throws Exception {
        // Signs up user 1, not the viewer, so the applicant list is not empty while user 2 is
        // still offered the apply flow.
        EventTesting.post("submitFillStep1", "uid=1&activityId=101");
        int signedUp = EventTesting.detail("101", "2").getInt("personNum");
        final ApplyActivity page = EventTesting.open(ApplyActivity.class, "101");
        // The hint stays empty until the detail answer arrives, so any text means the load has
        // finished.
        TestServer.await(() -> page.hintText.getText().length() > 0);
        assertEquals(signedUp + "人已报名", page.hintText.getText().toString());
        assertEquals(signedUp, page.applicantAdapter.getCount());

        page.findViewById(R.id.apply_btn).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PerfectInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("activityId"));
        // The apply button must hand over both the activity id and needPopUserDefineInfo=true,
        // which the info page reads to decide which fields to show.
        assertTrue(next.getBooleanExtra("needPopUserDefineInfo", false));

        // The hint line is also a link; it opens the full applicant list.
        page.findViewById(R.id.info_getter_hint).performClick();
        assertEquals(ApplyUserListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterSigningUpTheButtonShowsTheSignUp() throws Exception {
        final ApplyActivity page = EventTesting.open(ApplyActivity.class, "101");
        TestServer.await(() -> page.hintText.getText().length() > 0);
        final String before = page.hintText.getText().toString();
        // Signs user 2 up directly through the server, so the page's data is now stale until it
        // reloads.
        EventTesting.post("submitFillStep1", "uid=2&activityId=101&fillChildName=Tom&receivePhone=13800000002");

        // Re-enters the page through its result callback, which is expected to fetch the detail
        // again; the code and result values are the ones this test relies on.
        page.onActivityResult(1938, 0, null);
        // Waits for any change from the old hint, since the count has grown by one.
        TestServer.await(() -> !page.hintText.getText().toString().equals(before));
        assertEquals(EventTesting.detail("101", "2").getInt("personNum") + "人已报名", page.hintText.getText().toString());
        // Once the viewer has signed up, the button is expected to switch from applying to viewing
        // the sign-up.
        assertEquals("查看已报名信息", ((Button) page.findViewById(R.id.apply_btn)).getText().toString());
    }

    @Test
    public void theUserListPagesTheRegisteredUsers() throws Exception {
        EventTesting.post("submitFillStep1", "uid=2&activityId=101");
        final ApplyUserListActivity page = EventTesting.open(ApplyUserListActivity.class, "101");
        // Polling on a non-empty adapter avoids reading the count before the list answer arrives.
        TestServer.await(() -> page.userAdapter.getCount() > 0);
        int signedUp = EventTesting.detail("101", "2").getInt("personNum");
        assertEquals(signedUp, page.userAdapter.getCount());
        // rows drops header and footer views, so the visible rows must match the adapter's own
        // count.
        assertEquals(signedUp, EventTesting.rows(page.listView));
    }
}
