/*
 * Loads the study-time page from TestServer, checks the total and the per-day rows, then shares
 * the total and expects the user's pt on the server to grow. Sharing goes through UMServiceFactory
 * with a forced result. tearDown resets that result to false after each test so a forced success
 * does not carry over.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearningTimeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
    }

    @After
    public void tearDown() {
        UMServiceFactory.setShareResultForTest(false);
    }

    @Test
    public void studyTimeIsListedAndASharedTotalEarnsStars() throws Exception {
        final LearningTimeActivity page = Robolectric.buildActivity(LearningTimeActivity.class).setup().get();
        // Two day rows are expected. The stats button shows their total, 31 minutes, and the first
        // row shows 21.
        TestServer.await(() -> page.adapter.getCount() == 2);
        assertEquals("我总共用时31分钟听英语", page.statsButton.getText().toString());
        View first = page.adapter.getView(0, null, page.listView);
        assertEquals("2025-12-02", ((TextView) first.findViewById(R.id.date_text)).getText().toString());
        assertEquals("21分钟", ((TextView) first.findViewById(R.id.time_text)).getText().toString());
        // pt is read before sharing, so the later check compares against this test's own starting
        // value.
        long stars = HomeTesting.userInfo("1").getLong("pt");
        UMServiceFactory.setShareResultForTest(true);
        page.statsButton.performClick();
        // Item 0 of the share dialog is picked. The await then waits for a dialog whose message
        // starts with the success text.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.item_list)).performItemClick(0);
        TestServer.await(() -> {
            TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view);
            return message != null && message.getText().toString().startsWith("分享成功");
        });
        assertTrue(HomeTesting.userInfo("1").getLong("pt") > stars);
    }
}
