/*
 * Drives the quiz page under Robolectric against the test server. Each test loads program 201's
 * data as a bean, hands it to ProgramActivity in an Intent, clicks options or the dialog's confirm
 * button, and waits with TestServer.await for the server's replies. Two ways in are covered. With
 * an explicit startSeq, each answered question finishes the page and starts a new one for the next
 * seq. With only pgId, the page asks the server where to start. The closing tips dialog is read
 * through ProgramsTesting.dialogText.
 */
package com.tornevel.haxuan.activity.otherprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.testing.TestServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramActivityTest {

    private OtherProgeamBean quiz;

    /**
     * The server must be up before the login and the getProgramInfo post, and the bean parsed here
     * is the one every Intent carries.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ProgramsTesting.login("1");
        quiz = new Gson().fromJson(ProgramsTesting.post("getProgramInfo", "programId=201"), OtherProgeamBean.class);
    }

    /** An activity's quiz as QuestionActivity opens it: one question a page, from startSeq. */
    private ProgramActivity open(String startSeq) {
        // activityId and bigActivityId ride along unchanged; the first test checks that activityId
        // is passed on to the next page.
        Intent intent = new Intent().putExtra("OtherProgeamBeans", quiz).putExtra("startSeq", startSeq)
                .putExtra("activityId", "105").putExtra("bigActivityId", "100");
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready when this returns.
        return Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
    }

    private static String text(ProgramActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void activityQuizGoesOnQuestionByQuestionAndRewardsAllRight() throws Exception {
        final ProgramActivity first = open("1");
        assertEquals("熊猫最爱吃什么？", text(first, R.id.tvQuestionText));
        assertEquals("D. 蜂蜜", text(first, R.id.tvOptionD));
        first.findViewById(R.id.tvOptionB).performClick();
        // Answering a question that is not the last finishes this page once the server replies, so
        // waiting on isFinishing also waits for the next Intent to be queued.
        TestServer.await(first::isFinishing);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("startSeq"));
        assertEquals("105", next.getStringExtra("activityId"));

        // Robolectric does not launch the started activity, so its Intent is replayed by hand.
        final ProgramActivity last = Robolectric.buildActivity(ProgramActivity.class, next).setup().get();
        assertEquals("一周有几天？", text(last, R.id.tvQuestionText));
        // The second question has three options, so the fourth is hidden rather than shown empty.
        assertEquals(View.GONE, last.findViewById(R.id.tvOptionD).getVisibility());
        last.findViewById(R.id.tvOptionA).performClick();
        TestServer.await(() -> ProgramsTesting.dialogText() != null);
        // Both answers were right, so the summary counts 2 of 2 and offers the reward, whose
        // confirm button leads to the H5 page.
        assertEquals("本期共答2题，答对2题，获得奖励！", ProgramsTesting.dialogText());
        assertEquals("领红包", ((TextView) last.dialog.getWindow().findViewById(R.id.tvConfirm)).getText().toString());
        last.dialog.getWindow().findViewById(R.id.tvConfirm).performClick();
        Intent reward = shadowOf(last).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), reward.getComponent().getClassName());
        assertEquals("http://hxplvs.onewayer.com/h5/redpacket", reward.getStringExtra("url"));
    }

    @Test
    public void aWrongPickIsMarkedAndLeavesNoReward() throws Exception {
        final ProgramActivity last = open("2");
        last.findViewById(R.id.tvOptionC).performClick();
        // rightFlag is set on the click itself, before any server reply, which is why it can be
        // asserted without waiting.
        assertEquals("0", last.rightFlag);
        TestServer.await(() -> ProgramsTesting.dialogText() != null);
        assertEquals("本期共答1题，答对0题。", ProgramsTesting.dialogText());
        last.dialog.getWindow().findViewById(R.id.tvConfirm).performClick();
        // With no right answer, the confirm button only closes the page and starts nothing.
        assertNull(shadowOf(last).getNextStartedActivity());
        assertTrue(last.isFinishing());
    }

    @Test
    public void programQuizAsksTheServerWhereToStart() throws Exception {
        // Records question 1 of quiz 301 as answered right for user 1, so the server's start
        // position moves past it.
        ProgramsTesting.post("submitWinInfo", "uid=1&quizId=301&qId=3011&seq=1&rightFlg=1");
        // There is no startSeq here: with only pgId, the page must ask the server which question
        // comes next.
        Intent intent = new Intent().putExtra("OtherProgeamBeans", quiz).putExtra("pgId", "201");
        final ProgramActivity page = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        TestServer.await(() -> page.currentQuestion != null);
        assertEquals("一周有几天？", text(page, R.id.tvQuestionText));
        // Question 2 is shown because question 1 was already answered; endFlag is read only after
        // currentQuestion is set.
        assertEquals("1", page.endFlag);
    }

    @Test
    public void aRefusedStartShowsTheServersMessage() throws Exception {
        // Makes the next getQForInPic call fail, which shows that the pgId path starts with that
        // endpoint and that its refusal message reaches the tips dialog.
        TestServer.failNext("getQForInPic");
        Intent intent = new Intent().putExtra("OtherProgeamBeans", quiz).putExtra("pgId", "201");
        Robolectric.buildActivity(ProgramActivity.class, intent).setup();
        TestServer.await(() -> ProgramsTesting.dialogText() != null);
        assertEquals("服务器维护中", ProgramsTesting.dialogText());
    }
}
