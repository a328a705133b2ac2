/*
 * Checks voting as user 2. Event 103 is a vote on pictures, with one vote per user. Event 104 is a
 * text vote limited to two choices. TestServer.failNext makes one call to an endpoint fail, which
 * tests how errors are handled and whether a vote can be sent again. Vote counts are compared with
 * the server's chooseItems before and after.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void aPictureVoteCountsOnceAndReportsTheVoters() throws Exception {
        final PicVoteActivity page = EventTesting.open(PicVoteActivity.class, "103");
        final ListView list = (ListView) page.findViewById(R.id.listView);
        TestServer.await(() -> EventTesting.rows(list) == 2);
        // Builds the first data row's view from the adapter, skipping the headers, so its vote
        // button can be clicked without a layout pass.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        final TextView voters = (TextView) page.findViewById(R.id.personNum);
        final String before = voters.getText().toString();

        // Only the next call fails, so the first tap shows the server error toast and the second
        // tap goes through.
        TestServer.failNext("participateUploadPicType2");
        first.findViewById(R.id.vote_button).performClick();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        first.findViewById(R.id.vote_button).performClick();
        TestServer.await(() -> !before.equals(voters.getText().toString()));
        // After a success the voter count rises by exactly one.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(voters.getText().toString()));
        assertEquals("投票成功，谢谢你的参与。", ShadowToast.getTextOfLatestToast());
        assertTrue(EventTesting.detail("103", "2").getJSONArray("chooseItems").getJSONObject(0).getBoolean("votedItem"));

        // A third tap is refused on the page with no server call, so the toast can be checked
        // without waiting.
        first.findViewById(R.id.vote_button).performClick();
        assertEquals("你已经投过票了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTextVoteTakesUpToItsMostChoices() throws Exception {
        // The counts are taken before voting, so each choice can be checked for its exact change.
        JSONArray before = EventTesting.detail("104", "2").getJSONArray("chooseItems");
        final VoteActivity page = EventTesting.open(VoteActivity.class, "104");
        final ListView list = (ListView) page.findViewById(R.id.vote_list);
        TestServer.await(() -> EventTesting.rows(list) == 3);
        assertEquals(EventTesting.detail("104", "2").getString("personNum") + "人已投票",
                ((TextView) page.findViewById(R.id.vote_people)).getText().toString());
        for (int i = 0; i < 3; i++) {
            list.setItemChecked(i, true);
        }
        page.vote(null);
        // With three choices checked and a limit of 2, the vote is refused before anything is
        // sent.
        assertEquals("最多选择2项", ShadowToast.getTextOfLatestToast());

        // Leaves choices 0 and 2 checked, so only those counts should rise by one; the middle one
        // stays the same.
        list.setItemChecked(1, false);
        page.vote(null);
        TestServer.await(() -> page.isFinishing());
        assertEquals("投票成功，谢谢你的参与。", ShadowToast.getTextOfLatestToast());
        JSONArray choices = EventTesting.detail("104", "2").getJSONArray("chooseItems");
        for (int i = 0; i < 3; i++) {
            assertEquals(before.getJSONObject(i).getInt("num") + (i == 1 ? 0 : 1), choices.getJSONObject(i).getInt("num"));
        }
    }

    @Test
    public void aVoteTappedBeforeTheDetailHasComeDoesNothing() throws Exception {
        // The detail load fails, so the page never has the event's data.
        TestServer.failNext("activityDetail");
        final VoteActivity page = EventTesting.open(VoteActivity.class, "104");
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        // Voting without the detail must do nothing: the error toast stays the latest and the page
        // stays open.
        page.vote(null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }
}
