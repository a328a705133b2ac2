/*
 * Walks the study flow from the grade list down to one book's songs and drives playback under
 * Robolectric. openFirstBook builds each activity from the intent the previous one started. It
 * then creates AudioPlayService from the intent the detail page started, since Robolectric only
 * records started services and never runs them itself. lastStatus reads the service's status
 * feedback: status, played seconds and repeat count. tick advances the main looper by one second,
 * so timers in the page or service fire without real waiting. The tests cover play, pause, seek,
 * next, the repeat picker, the leave dialog and a failed song list.
 */
package com.tornevel.haxuan.activity.learning;

import static com.tornevel.englishlearning.LearningTesting.lastStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tornevel.englishlearning.LearningTesting;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.service.AudioPlayService;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.view.wheelview.WheelView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    /**
     * Assigned by openFirstBook or by aFailedSongListIsShown; each test builds its own detail
     * page.
     */
    private EnglishLearningDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        LearningTesting.login("1");
        LearningTesting.minuteSongs();
    }

    /** Grades → books of the first grade → the first book, with its service running. */
    private void openFirstBook() throws Exception {
        EnglishLevelslistActivity levels = Robolectric.buildActivity(EnglishLevelslistActivity.class).setup().get();
        // Wait until the levels adapter exists before counting its two grades.
        TestServer.await(() -> levels.levelsAdapter != null);
        assertEquals(2, levels.levelsAdapter.getCount());
        // Clicking the view returned by getView runs that row's click handler, which starts the
        // book list for grade 0.
        levels.levelsAdapter.getView(0, null, levels.levelsList).performClick();
        Intent books = shadowOf(levels).getNextStartedActivity();
        assertEquals(EnglishlistActivity.class.getName(), books.getComponent().getClassName());
        EnglishlistActivity list = Robolectric.buildActivity(EnglishlistActivity.class, books).setup().get();
        assertEquals(2, list.adapter.getCount());
        // A null parent is enough here; only the first book row's click handler matters.
        list.adapter.getView(0, null, null).performClick();
        detail = Robolectric.buildActivity(EnglishLearningDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Intent service = shadowOf(detail).getNextStartedService();
        assertEquals(AudioPlayService.class.getName(), service.getComponent().getClassName());
        // create() runs the service's onCreate with the intent the detail page sent. Without it,
        // no playback status would be fed back to the tests.
        Robolectric.buildService(AudioPlayService.class, service).create();
        // Five rows in the song list mark the book's content as loaded.
        TestServer.await(() -> detail.learnAdapter.getCount() == 5);
    }

    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aChosenSongPlaysIsDownloadedAndPausesAndSeeks() throws Exception {
        openFirstBook();
        // Choose row 1. Each poll below first ticks one second, so the duration label can reach
        // 01:00 as time is advanced.
        detail.learnAdapter.getView(1, null, detail.listView).performClick();
        TestServer.await(() -> {
            tick();
            return "01:00".equals(((TextView) detail.findViewById(R.id.durationText)).getText().toString());
        });
        // Row 1 is shown as page 2, so the header follows the clicked row.
        assertEquals("第2页  Hello", ((TextView) detail.findViewById(R.id.currentIndexText)).getText().toString());
        // Status 1 goes with isLearning true here. Status 2 goes with isLearning false after the
        // press below.
        assertEquals(1, lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK).status);
        assertTrue(detail.isLearning);
        // Playing also saves the song under audioDir. The wait ends once the file reaches the
        // expected 4044 bytes.
        TestServer.await(() -> new File(AppPaths.audioDir + "learn_song1.wav").length() == 4044);

        // In this state prevButton pauses rather than stepping back, as status 2 and isLearning
        // false show.
        detail.findViewById(R.id.prevButton).performClick();
        tick();
        assertEquals(2, lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK).status);
        assertFalse(detail.isLearning);

        SeekBar seek = (SeekBar) detail.findViewById(R.id.progressBar);
        // setProgress alone sends no seek. The page seeks when tracking stops, so the test calls
        // onStopTrackingTouch through the shadow's listener. The service then reports 1 played
        // second.
        seek.setProgress(1);
        ShadowSeekBar shadowSeek = (ShadowSeekBar) org.robolectric.shadow.api.Shadow.extract(seek);
        shadowSeek.getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        tick();
        assertEquals(1, lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK).playedSeconds);

        // Next moves the selection from row 1 to row 2, and the header shows that row's page 4
        // title.
        detail.findViewById(R.id.nextButton).performClick();
        tick();
        assertEquals(2, detail.learnAdapter.selectedPosition);
        assertEquals("第4页  My classmates", ((TextView) detail.findViewById(R.id.currentIndexText)).getText().toString());
    }

    @Test
    public void theRepeatButtonGoesEndlessThenToTheChosenCount() throws Exception {
        openFirstBook();
        detail.learnAdapter.getView(1, null, detail.listView).performClick();
        // The first press on playButton after choosing a song switches to endless repeat, which
        // the service reports as repeatTimes -1.
        detail.findViewById(R.id.playButton).performClick();
        TestServer.await(() -> {
            tick();
            return lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK) != null
                    && lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK).repeatTimes == -1;
        });

        // A second press opens PlayTimesSelectActivity for a result instead of changing the mode
        // itself.
        detail.findViewById(R.id.playButton).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        PlayTimesSelectActivity picker = Robolectric.buildActivity(PlayTimesSelectActivity.class, pick).setup().get();
        ((WheelView) picker.findViewById(R.id.wheelview)).setCurrentItem(3);
        picker.findViewById(R.id.confirmView).performClick();
        assertEquals(102, shadowOf(picker).getResultCode());
        assertEquals(5, shadowOf(picker).getResultIntent().getIntExtra("times", 0));

        // receiveResult delivers the picker's result to the detail page as onActivityResult. The
        // service then reports 5 repeats, and the button shows the five-repeat drawable.
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tick();
        assertEquals(5, lastStatus(AudioPlayService.ACTION_STATUS_FEEDBACK).repeatTimes);
        assertEquals(R.drawable.play_mode_xunhuan5,
                shadowOf(((android.widget.ImageView) detail.findViewById(R.id.playButton)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingWhileListeningAsksThenReportsTheTime() throws Exception {
        openFirstBook();
        detail.learnAdapter.getView(1, null, detail.listView).performClick();
        TestServer.await(() -> {
            tick();
            // Wait until some played time is stored, so pressing back happens while listening.
            return com.tornevel.haxuan.common.Prefs.getInt("playedTime") > 0;
        });
        // While listening, back does not close the page; it opens a dialog first.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(detail.isFinishing());
        // The spent time reaches the server only after the dialog is confirmed. The poll asks the
        // server for user 1's time today until it is above zero.
        TestServer.await(() -> LearningTesting.post("engSpendTimeIn", "uid=1").getInt("todayLearningSpendTime") > 0);
    }

    @Test
    public void aFailedSongListIsShown() throws Exception {
        // failNext makes only the next getModuleAndSongs call fail. The page then shows the
        // server's toast and keeps an empty list.
        TestServer.failNext("getModuleAndSongs");
        com.tornevel.haxuan.model.LevelListBean book = new com.tornevel.haxuan.model.LevelListBean();
        book.bookId = "301";
        detail = Robolectric.buildActivity(EnglishLearningDetailActivity.class,
                new Intent().putExtra("LevelListBeans", book)).setup().get();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, detail.learnAdapter.getCount());
    }
}
