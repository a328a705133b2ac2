/*
 * Drives the share page reached from a book's detail screen, and the lesson request that follows
 * it, under Robolectric against the server started in setUp. Each test gets the page through
 * openFromTheBook. That helper builds the detail activity for a fixed book, clicks its time view
 * and builds whatever activity the click started. One test checks that stars come only from a
 * share whose result is switched on. The other follows the lesson form through three photos to the
 * row the server stores. tearDown turns the share result back off, so a passing share does not
 * carry into the next test.
 */
package com.tornevel.haxuan.activity.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.tornevel.englishlearning.LearningTesting;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.haxuan.testing.TestServer;
import com.umeng.socialize.controller.UMServiceFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LearningSnsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both tests need the server running and user "1" logged in before any activity is built.
        TestServer.start();
        LearningTesting.login("1");
    }

    @After
    public void tearDown() {
        UMServiceFactory.setShareResultForTest(false);
    }

    private LearningSnsActivity openFromTheBook() {
        LevelListBean book = new LevelListBean();
        book.bookId = "301";
        book.bookPic = "http://hxplvs.onewayer.com/files/learn_book1.png";
        EnglishLearningDetailActivity detail = Robolectric.buildActivity(EnglishLearningDetailActivity.class,
                new Intent().putExtra("LevelListBeans", book)).setup().get();
        // Clicking the all-learn-time view is what starts the share page, and
        // getNextStartedActivity hands back that intent with the detail screen's extras intact.
        detail.findViewById(R.id.all_learn_time).performClick();
        return Robolectric.buildActivity(LearningSnsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onlyADoneShareEarnsStars() throws Exception {
        LearningSnsActivity page = openFromTheBook();
        // With the share result not switched on, a share only shows the start toast. Idling the
        // main looper lets that posted toast appear before it is read.
        page.shareWeiXiCircle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始分享.", ShadowToast.getTextOfLatestToast());

        // Only after the result is switched on does a share end in the five-star toast. await
        // polls because that toast arrives later than the call.
        UMServiceFactory.setShareResultForTest(true);
        page.shareWeiXi(null);
        TestServer.await(() -> "分享成功，获得5颗星星！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLessonRequestSendsTheBookAndItsPhotos() throws Exception {
        LearningSnsActivity sns = openFromTheBook();
        sns.jumpDDLesson(null);
        // Jumping to the lesson form closes this page at once, so isFinishing is already true
        // without waiting.
        assertTrue(sns.isFinishing());
        DDKeActivity page = Robolectric.buildActivity(DDKeActivity.class, shadowOf(sns).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.bookInput)).setText("新概念英语 1A");
        File photo = new File(AppPaths.tempPicPath);
        photo.getParentFile().mkdirs();
        // Each round writes a fresh 40x60 PNG over the same tempPicPath file and then delivers
        // result 11250 to the form. Each delivery adds one view to photoContainer, so three rounds
        // give the 3 checked below.
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            page.onActivityResult(11250, Activity.RESULT_OK, null);
        }
        assertEquals(3, page.photoContainer.getChildCount());

        page.findViewById(R.id.rightfunctionalButton).performClick();
        TestServer.await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        // The first teachRequests row is what the form posted: the typed book name and one file
        // entry per photo.
        JSONObject sent = TestServer.table("teachRequests").getJSONObject(0);
        assertEquals("新概念英语 1A", sent.getString("book"));
        assertEquals(3, sent.getJSONArray("files").length());
    }
}
