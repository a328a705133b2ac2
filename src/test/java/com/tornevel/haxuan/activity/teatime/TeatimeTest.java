/*
 * Robolectric tests for the teatime pages, run as user "2" against TestServer. The home page with
 * program 204 must show its description and open the vote list. The vote, apply and winners lists
 * must each fill from the server. Questions go out through the shared ask helper. A video picked
 * through TestGallery must be refused when the gallery has no row for it or when its size is over
 * the limit, and an accepted video must travel only with the next question sent.
 */
package com.tornevel.haxuan.activity.teatime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.EventTesting;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.testing.TestGallery;
import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeatimeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void homeShowsTheProgramAndItsListsFill() throws Exception {
        final TeatimeHomeActivity home = Robolectric.buildActivity(TeatimeHomeActivity.class,
                new Intent().putExtra("programId", "204")).setup().get();
        TestServer.await(() -> home.descriptionView.getText().length() > 0);
        // Compared after trim, so whitespace around the text in the view does not matter.
        assertEquals("亲子下午茶：说出你的育儿问题，专家来解答。", home.descriptionView.getText().toString().trim());
        home.jumpTeatimeVote(null);
        assertEquals(TeatimeVoteListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // These three lists are built without extras. The wait below needs all three adapters to
        // be non-empty before any of them is checked.
        final TeatimeVoteListActivity votes = Robolectric.buildActivity(TeatimeVoteListActivity.class).setup().get();
        final TeatimeApplayListActivity applies = Robolectric.buildActivity(TeatimeApplayListActivity.class).setup().get();
        final TeatimeWinnersListActivity winners = Robolectric.buildActivity(TeatimeWinnersListActivity.class).setup().get();
        TestServer.await(() -> votes.adapter.getCount() > 0 && applies.adapter.getCount() > 0 && winners.adapter.getCount() > 0);
        // The vote and apply lists must hold different events, 104 and 101, as their first items.
        assertEquals("104", ((com.tornevel.haxuan.model.EventBean) votes.adapter.getItem(0)).activityId);
        assertEquals("101", ((com.tornevel.haxuan.model.EventBean) applies.adapter.getItem(0)).activityId);
        assertEquals(2, winners.adapter.getCount());
    }

    @Test
    public void aQuestionIsSentAndTheFormCleared() throws Exception {
        TeatimeQuestionsActivity page = Robolectric.buildActivity(TeatimeQuestionsActivity.class).setup().get();
        ask(page, "孩子不爱吃饭怎么办？");
        // ask has already waited for the input to clear, so the result code is set by the time it
        // is read.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aPickedVideoThatTheGalleryCannotFindIsRefused() throws Exception {
        TestGallery.install();
        TeatimeQuestionsActivity page = Robolectric.buildActivity(TeatimeQuestionsActivity.class).setup().get();
        // onActivityResult is called directly with a content address. The gallery was installed
        // with no row, so the page's query finds nothing and it shows the refusal.
        page.onActivityResult(4327, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("请选择本地视频！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoGoesOnlyWithTheQuestionItWasPickedFor() throws Exception {
        // Makes a 3-byte video in the cache folder and a 1-byte file at AppPaths.tempPicPath,
        // creating its folders first, before the page is built.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        File thumbnail = new File(AppPaths.tempPicPath);
        thumbnail.getParentFile().mkdirs();
        Files.write(thumbnail.toPath(), new byte[] {1});
        TeatimeQuestionsActivity page = Robolectric.buildActivity(TeatimeQuestionsActivity.class).setup().get();
        // The row values are the path and the size in the order the page's query asks for them; 3
        // matches the length of the video written above.
        TestGallery.install(video.getPath(), 3L);
        page.onActivityResult(4327, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        // Only the first of these two questions may carry the video.
        ask(page, "视频里的孩子为什么哭？");
        ask(page, "孩子不爱吃饭怎么办？");
        // 40 × 1024 × 1024 = 41,943,040 bytes, over the limit named in the toast, so this pick is
        // refused and must not attach anything.
        TestGallery.install(video.getPath(), 40L * 1024 * 1024);
        page.onActivityResult(4327, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("文件大小超过30M，请重新选择！", ShadowToast.getTextOfLatestToast());
        ask(page, "孩子不爱睡觉怎么办？");
        // The last three rows are the three asks in order: last − 2 is the one sent right after
        // the accepted pick, and the next two must have an empty video.
        JSONArray questions = TestServer.table("teatimeQuestions");
        int last = questions.length() - 1;
        assertNotEquals("", questions.getJSONObject(last - 2).getString("video"));
        assertEquals("", questions.getJSONObject(last - 1).getString("video"));
        assertEquals("", questions.getJSONObject(last).getString("video"));
    }

    /**
     * Types the question, calls submit with a null view, and waits for the input to clear. Callers
     * rely on the question having reached the server by then.
     */
    private static void ask(TeatimeQuestionsActivity page, String question) throws Exception {
        final EditText input = (EditText) page.findViewById(R.id.question_input);
        input.setText(question);
        page.submit(null);
        TestServer.await(() -> input.getText().length() == 0);
    }
}
