/*
 * Drives the event detail pages against the test server as user 3. It covers a question event's
 * sign-up count and quiz start, a video contest's list and upload, an on-site sign-up, a finished
 * event's disabled button, a big event's small events, and gallery picks that cannot be resolved.
 * EventTesting.open starts a page for an activity id, and EventTesting.detail reads the server's
 * current record, so assertions compare each page with what the server holds.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.ProgramActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.testing.TestGallery;
import com.tornevel.haxuan.testing.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The event kinds opened by type: question, video, on-site and big events. */
@RunWith(RobolectricTestRunner.class)
public class EventPagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Logs in as user 3 before any page opens, because the detail records read below are kept
        // per user.
        EventTesting.login("3");
    }

    @Test
    public void aQuestionEventStartsTodaysQuiz() throws Exception {
        final QuestionActivity page = EventTesting.open(QuestionActivity.class, "105");
        TestServer.await(() -> page.programBean != null);
        // The hint is the server's personNum followed by a fixed suffix, so the expected text is
        // built from the same record.
        assertEquals(EventTesting.detail("105", "3").getString("personNum") + "人已报名",
                page.hintView.getText().toString());
        page.applyButton.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), next.getComponent().getClassName());
        // The quiz starts at sequence 1 and carries the program beans as a serializable extra.
        assertEquals("1", next.getStringExtra("startSeq"));
        assertNotNull(next.getSerializableExtra("OtherProgeamBeans"));
    }

    @Test
    public void aVideoContestListsItsVideosAndTakesAnUpload() throws Exception {
        final int videos = EventTesting.detail("106", "3").getJSONArray("videos").length();
        final VideoActivity page = EventTesting.open(VideoActivity.class, "106");
        TestServer.await(() -> page.videos.size() == videos);
        assertEquals(videos, EventTesting.rows(page.listView));

        // Creates an empty video file and an empty file at AppPaths.tempPicPath, making that
        // path's parent folders first, so both paths exist when the upload runs.
        File video = new File(System.getProperty("java.io.tmpdir"), "event_upload.mp4");
        new FileOutputStream(video).close();
        new File(AppPaths.tempPicPath).getParentFile().mkdirs();
        new FileOutputStream(AppPaths.tempPicPath).close();
        final UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class, new Intent()
                .putExtra("activityId", "106").putExtra("bigActivityId", "").putExtra("videoPath", video.getPath()))
                .setup().get();
        // Choosing the save menu item submits the upload. The page finishes once the server has
        // answered, and the contest then has one more video.
        upload.onOptionsItemSelected(new RoboMenuItem(R.id.person_save_info_menu));
        TestServer.await(() -> upload.isFinishing());
        assertEquals(videos + 1, EventTesting.detail("106", "3").getJSONArray("videos").length());
    }

    @Test
    public void anOnSiteEventTakesASignUpUntilItIsOver() throws Exception {
        int signedUp = EventTesting.detail("107", "3").getInt("personNum");
        final OfflineActivity page = EventTesting.open(OfflineActivity.class, "107");
        // Waits for the detail to load, which sets bigActivityId to the parent event 108.
        TestServer.await(() -> page.bigActivityId.equals("108"));
        // apply is called as a click handler with no view.
        page.apply(null);
        // hasDone turns true on the server once the sign-up lands, and personNum rises by one.
        TestServer.await(() -> EventTesting.detail("107", "3").getBoolean("hasDone"));
        assertEquals(signedUp + 1, EventTesting.detail("107", "3").getInt("personNum"));

        final OfflineActivity over = EventTesting.open(OfflineActivity.class, "109");
        // A non-empty title shows that event 109's detail has arrived before the button's state is
        // checked.
        TestServer.await(() -> ((TextView) over.findViewById(R.id.event_top_title)).getText().length() > 0);
        assertFalse(((Button) over.findViewById(R.id.apply_button)).isClickable());
    }

    @Test
    public void aBigEventListsItsSmallEvents() throws Exception {
        final EventTypeListActivity page = Robolectric.buildActivity(EventTypeListActivity.class, new Intent()
                .putExtra("activityId", "108").putExtra("title", "暑期亲子营")).setup().get();
        // The page takes the big event's id and title from its intent and fills its adapter from
        // the server.
        TestServer.await(() -> page.eventAdapter.getCount() > 0);
        assertEquals(2, EventTesting.rows(page.listView));
    }

    @Test
    public void aPickedVideoThatTheGalleryCannotFindIsRefused() throws Exception {
        TestGallery.install();
        VideoActivity page = EventTesting.open(VideoActivity.class, "106");
        // Delivers a gallery result whose URI, installed by TestGallery, does not resolve to a
        // local file, so the page refuses it with a toast.
        page.onActivityResult(4327, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("请选择本地视频！", ShadowToast.getTextOfLatestToast());
        // Clears the toast so the form page's assertion cannot pass on the video page's message.
        ShadowToast.reset();
        FormActivity form = EventTesting.open(FormActivity.class, "101");
        form.onActivityResult(4327, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("请选择本地视频！", ShadowToast.getTextOfLatestToast());
    }
}
