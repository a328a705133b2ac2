/*
 * Checks the message list and the path from a message to its detail page and a reply. open builds
 * the page and waits for its two rows, because the list loads from TestServer asynchronously.
 * Opening the list marks messages as seen: the server's unwatched count drops to zero, a
 * TAB_BUBBLE broadcast hides the message tab bubble, and a second open shows no unread dot.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
    }

    private static MessageListActivity open() throws Exception {
        final MessageListActivity page = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Two is the number of messages the test server holds for user 1.
        TestServer.await(() -> page.adapter.getCount() == 2);
        return page;
    }

    private static View row(MessageListActivity page, int index) {
        // No recycled view is passed, so each call builds a fresh row; calling row(page, 0) twice
        // gives two separate views.
        return page.adapter.getView(index, null, page.listView);
    }

    @Test
    public void listsTheMessagesNewestFirstAndMarksThemSeen() throws Exception {
        MessageListActivity page = open();
        assertEquals("你的照片获得了10朵小红花", ((TextView) row(page, 0).findViewById(R.id.title)).getText().toString());
        // Row 0 is the newest and its dot still shows the unread state it had when loaded. Row 1
        // uses INVISIBLE, so it keeps its layout space.
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.unread_dot).getVisibility());
        assertEquals(View.INVISIBLE, row(page, 1).findViewById(R.id.unread_dot).getVisibility());
        // Only the last TAB_BUBBLE broadcast decides, and a missing messageTab key counts as a
        // bubble still shown.
        boolean bubbleHidden = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.tornevel.haxuan.action.TAB_BUBBLE".equals(sent.getAction())) {
                bubbleHidden = !sent.getBundleExtra("bubble").getBoolean("messageTab", true);
            }
        }
        assertEquals(true, bubbleHidden);
        assertEquals(0, HomeTesting.userInfo("1").getInt("unWatchedNum"));
        MessageListActivity again = open();
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.unread_dot).getVisibility());
    }

    @Test
    public void aMessageOpensAndCanBeAnswered() throws Exception {
        MessageListActivity page = open();
        row(page, 0).performClick();
        Intent detailIntent = shadowOf(page).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, detailIntent).setup().get();
        assertEquals("你的照片获得了10朵小红花",
                ((TextView) detail.findViewById(R.id.message_content)).getText().toString());
        // reply and send are called with a null View in place of a click. The test waits for the
        // reply page to finish after sending.
        detail.reply(null);
        final MessageReplyActivity reply = Robolectric.buildActivity(MessageReplyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.reply_input)).setText("谢谢！");
        reply.send(null);
        TestServer.await(reply::isFinishing);
    }
}
