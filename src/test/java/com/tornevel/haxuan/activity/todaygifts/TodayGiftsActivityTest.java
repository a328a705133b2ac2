/*
 * Robolectric tests for the daily gifts page against TestServer. open logs in, builds the page and
 * returns once its gifts have loaded. A user whose tasks are done sees the shake prompt, and
 * tapping it opens the shake page with the gift name. A user with tasks left sees an empty prompt
 * that starts nothing. Completing the four tasks through direct server posts must open the shake
 * for user "2". A task tapped before the tasks load must start nothing.
 */
package com.tornevel.haxuan.activity.todaygifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.ProgramsTesting;
import com.tornevel.haxuan.activity.taxi.TypeChoiceActivity;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodayGiftsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static TodayGiftsActivity open(String uid) throws Exception {
        ProgramsTesting.login(uid);
        final TodayGiftsActivity page = Robolectric.buildActivity(TodayGiftsActivity.class).setup().get();
        // gifts becoming non-null is the sign that loading is done; the tests read the task and
        // shake views only after this.
        TestServer.await(() -> page.gifts != null);
        return page;
    }

    @Test
    public void doneTasksLetTheUserShakeForTheGift() throws Exception {
        TodayGiftsActivity page = open("1");
        assertEquals("答题赢星星", page.task2Desc.getText().toString());
        assertEquals("摇一摇  领大礼包", page.shakeText.getText().toString());
        page.shakeText.performClick();
        Intent shake = shadowOf(page).getNextStartedActivity();
        assertEquals(GiftsSensorActivity.class.getName(), shake.getComponent().getClassName());
        assertEquals("哈炫玩偶", shake.getStringExtra("picname"));
        page.task2Icon.performClick();
        assertEquals(TypeChoiceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.gift_btn_more).performClick();
        assertEquals(TodayGiftsList.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysPunchEventQuizAndListeningOpenTheShake() throws Exception {
        // User "2" starts with an empty prompt. Each post below completes one task on the server
        // and must report success. Reopening the page then has to show the prompt, so the page
        // must read task state fresh each time it is built.
        assertEquals("", open("2").shakeText.getText().toString());
        assertEquals(true, TestServer.post("submitDailyPunch", "uid=2").getBoolean("success"));
        assertEquals(true, TestServer.post("participateUploadPicType2", "uid=2&activityId=103&chooseIds=1031").getBoolean("success"));
        assertEquals(true, TestServer.post("submitWinInfo", "uid=2&quizId=1&qId=1&seq=1&rightFlg=1").getBoolean("success"));
        assertEquals(true, TestServer.post("engSpendTime", "uid=2&engStuSeconds=60").getBoolean("success"));
        assertEquals("摇一摇  领大礼包", open("2").shakeText.getText().toString());
    }

    @Test
    public void tasksLeftKeepTheShakeClosed() throws Exception {
        TodayGiftsActivity page = open("2");
        assertEquals("", page.shakeText.getText().toString());
        page.shakeText.performClick();
        // A null next intent means the tap started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aTaskTappedBeforeTheTasksHaveComeDoesNothing() throws Exception {
        ProgramsTesting.login("1");
        // The task request fails, so the tasks never arrive. The tap that follows must not start
        // any activity.
        TestServer.failNext("getPresentTask");
        TodayGiftsActivity page = Robolectric.buildActivity(TodayGiftsActivity.class).setup().get();
        page.task0Icon.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
