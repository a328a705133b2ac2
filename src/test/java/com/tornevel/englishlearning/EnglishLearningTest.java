/*
 * Robolectric tests of the English study flow against TestServer: daily listening time earning
 * stars only once, the time list's share earning stars, and a failed grade list. setUp logs in uid
 * 1 and makes every audio a minute long; tearDown resets the share switch so a success never leaks
 * into another test.
 */
package com.tornevel.englishlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;
import com.umeng.socialize.controller.UMServiceFactory;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnglishLearningTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        LearningTesting.login("1");
        LearningTesting.minuteSongs();
    }

    @After
    public void tearDown() {
        UMServiceFactory.setShareResultForTest(false);
    }

    @Test
    public void fifteenMinutesOfListeningGiveStarsOnce() throws Exception {
        // Records 899 seconds for today, one second short of fifteen minutes, so a moment of
        // playback crosses the line.
        LearningTesting.post("engSpendTime", "uid=1&engStuSeconds=899");
        EnglishLevelslistActivity levels = Robolectric.buildActivity(EnglishLevelslistActivity.class).setup().get();
        // Confirming the stars intro alert sets the lunchedEnglisListActivity flag checked below.
        LearningTesting.alertSaying(levels.getString(R.string.learnStarsIntro))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.getBoolean("lunchedEnglisListActivity"));
        // The server returns two grades; clicking the first row starts the book list.
        TestServer.await(() -> levels.adapter.getCount() == 2);
        levels.adapter.getView(0, null, null).performClick();
        EnglishlistActivity list = Robolectric.buildActivity(EnglishlistActivity.class,
                shadowOf(levels).getNextStartedActivity()).setup().get();
        ((BookItemView) list.adapter.getView(0, null, null)).itemLayout.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(EnglishLearningDetailActivity.class.getName(), open.getComponent().getClassName());
        EnglishLearningDetailActivity detail = Robolectric.buildActivity(EnglishLearningDetailActivity.class, open).setup().get();
        // The detail page only asks for AudioPlayService; Robolectric does not run started
        // services itself, so the test creates it from the recorded intent.
        Robolectric.buildService(AudioPlayService.class, shadowOf(detail).getNextStartedService()).create();
        // Waits until the five pages are loaded and todayLearningSpendTime holds the 899 seconds
        // posted above.
        TestServer.await(() -> detail.adapter.getCount() == 5 && PrefsHelper.getInt("todayLearningSpendTime") == 899);

        detail.adapter.getView(1, null, detail.listView).performClick();
        // Two seconds of looper time let page 2 play, which takes the day past 899 seconds and
        // brings the plus-five-stars toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("第2页  Hello", detail.audioControlBar.nameText.getText().toString());
        assertTrue(detail.dirty);
        assertEquals("星星+5", ShadowToast.getTextOfLatestToast());

        detail.onBackPressed();
        // Leaving asks through the learning_out_tip alert; confirming it leads to the toast about
        // five earned stars.
        LearningTesting.alertSaying(detail.getString(R.string.learning_out_tip))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "听英语获得5颗星星！".equals(ShadowToast.getTextOfLatestToast()));
        // The server now reports the stars as gained, and further listening gives currentStar 0,
        // so they are given only once.
        assertTrue(LearningTesting.post("engSpendTimeIn", "uid=1").getBoolean("isHasGainLearningStar"));
        assertEquals(0, LearningTesting.post("engSpendTime", "uid=1&engStuSeconds=60").getInt("currentStar"));
    }

    @Test
    public void theTimeListSharesItsTotalForStarsWhenShared() throws Exception {
        // With showShareBtns set, clicking countView opens a dialog listing share targets.
        LearningTimeActivity page = Robolectric.buildActivity(LearningTimeActivity.class,
                new Intent().putExtra("showShareBtns", true)).setup().get();
        TestServer.await(() -> page.adapter.getCount() == 2);
        assertEquals("我总共用时31分钟听英语", page.countView.getText().toString());

        page.countView.performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Item 0 with the switch still at failure shows only the start toast, which ends in a
        // period.
        choices.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始分享.", ShadowToast.getTextOfLatestToast());

        // With the switch at success, item 1 completes the share and a dialog reports the five
        // stars won.
        UMServiceFactory.setShareResultForTest(true);
        page.countView.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogContext) != null);
        assertEquals("分享成功，获得5颗星星！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContext)).getText().toString());
    }

    @Test
    public void aFailedGradeListShowsTheReason() throws Exception {
        // Only the next gradeAndbook call fails; its message is toasted and the adapter stays
        // empty.
        TestServer.failNext("gradeAndbook");
        EnglishLevelslistActivity levels = Robolectric.buildActivity(EnglishLevelslistActivity.class).setup().get();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, levels.adapter.getCount());
    }
}
