/*
 * Robolectric tests of DDKeActivity's request for teaching material: done checks the book name
 * first, then at least one photo, then sends both; a success alert closes the page, while a
 * refused request leaves it open with the server's message.
 */
package com.tornevel.englishlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tornevel.base.common.AppConfig;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DDKeActivityTest {

    private DDKeActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        LearningTesting.login("1");
        // Login is set before the activity is built, so its create and resume already see uid 1.
        page = Robolectric.buildActivity(DDKeActivity.class).setup().get();
    }

    /** The camera wrote a picture where the page asked it to. */
    private void takePhoto() throws Exception {
        File photo = new File(AppConfig.tempJpgPath);
        // Creates the folder of tempJpgPath, without which FileOutputStream would fail.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result intent is null, so the page can get the picture only from the file just
        // written.
        page.onActivityResult(11250, Activity.RESULT_OK, null);
    }

    private void done() {
        // Tapping done is simulated with a RoboMenuItem carrying the doneInLearning id.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.doneInLearning));
    }

    @Test
    public void aBookNameAndThreePhotosAreSent() throws Exception {
        // The name is checked before the photos, so the first toast is about the empty book name.
        done();
        assertEquals("书本名不能为空！", ShadowToast.getTextOfLatestToast());
        page.bookNameInput.setText("新概念英语 1A");
        done();
        assertEquals("请至少上传一张书籍的照片！", ShadowToast.getTextOfLatestToast());

        takePhoto();
        takePhoto();
        takePhoto();
        // Each photo adds one child to picFrame, and the page has written a non-empty file at
        // temp1PngPath.
        assertEquals(3, page.picFrame.getChildCount());
        assertTrue(new File(AppConfig.temp1PngPath).length() > 0);
        done();
        TestServer.await(() -> LearningTesting.alertSaying("提交成功！") != null);
        // teachRequests records what the server received: the book name and one file per photo.
        JSONObject sent = TestServer.table("teachRequests").getJSONObject(0);
        assertEquals("新概念英语 1A", sent.getString("book"));
        assertEquals(3, sent.getJSONArray("files").length());
        LearningTesting.alertSaying("提交成功！").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the alert's click handling, after which the page is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusedRequestShowsTheReason() throws Exception {
        // Only the next askForTeachMat call fails, and its message is the toast awaited below.
        TestServer.failNext("askForTeachMat");
        page.bookNameInput.setText("牛津英语3A");
        takePhoto();
        done();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!page.isFinishing());
    }
}
