/*
 * Exercises the online photo contest as user 3. It covers the photo list and its sort order, the
 * full-screen viewer, an upload that adds a photo and awards stars, likes counted once, a search
 * kept across refresh, and pages that fail to load or read their data. OnlineActivity saves its
 * list to preferences under PhotoActivityPics and PhotoActivity reads it back at the given
 * position. So the viewer tests either open the contest page first or write that preference
 * themselves.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.PicBean;
import com.tornevel.haxuan.testing.TestGallery;
import com.tornevel.haxuan.testing.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("3");
    }

    @Test
    public void listsTheContestsPhotosInTheChosenOrderAndKeepsThemForTheViewer() throws Exception {
        final OnlineActivity page = EventTesting.open(OnlineActivity.class, "102");
        // Waits for both contest photos, because the list loads after setup.
        TestServer.await(() -> page.pics.size() == 2);
        // The footer text matches the two photos loaded.
        assertEquals("2", page.footerText.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_layout).getVisibility());
        // The list is also saved to preferences for the viewer, in display order.
        assertEquals("6101", Prefs.getPicList("PhotoActivityPics", null).get(0).id);

        // Sorting by time reloads the list, and photo 6102 must then come first.
        page.sortByTime(null);
        TestServer.await(() -> page.pics.size() == 2 && "6102".equals(page.pics.get(0).id));
    }

    @Test
    public void theViewerStopsAtTheLastPhoto() throws Exception {
        final OnlineActivity list = EventTesting.open(OnlineActivity.class, "102");
        TestServer.await(() -> list.pics.size() == 2);
        final PhotoActivity page = Robolectric.buildActivity(PhotoActivity.class, new Intent()
                .putExtra("position", 1).putExtra("activityId", "102")).setup().get();
        // The image switcher's touch listener is the viewer's PhotoTouchListener, so a fling can
        // be fed to it directly.
        PhotoTouchListener flings = (PhotoTouchListener) shadowOf((View) page.findViewById(R.id.imageSwitcher)).getOnTouchListener();
        // A leftward fling from x 300 to x 50 at velocity -2000 asks for the next photo. At
        // position 1 of 2 there is none, so the viewer toasts and keeps its list and position.
        flings.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
                MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 100, 0), -2000, 0);
        TestServer.await(() -> "已经是最后一张了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, page.picList.size());
        assertEquals(1, page.currentPosition);
    }

    @Test
    public void anUploadedPhotoJoinsTheContestAndEarnsItsStars() throws Exception {
        File photo = new File(System.getProperty("java.io.tmpdir"), "event_upload.jpg");
        // Writes a real 40 by 30 JPEG so the upload has a readable picture, and the server later
        // records its height as 30.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final UploadPhotoActivity page = Robolectric.buildActivity(UploadPhotoActivity.class, new Intent()
                .putExtra("activityId", "102").putExtra("bigActivityId", "").putExtra("picturePath", photo.getPath())
                .putExtra("isCamera", false)).setup().get();
        // The save menu item submits the photo, and the page finishes once the server has
        // answered.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.person_save_info_menu));
        TestServer.await(() -> page.isFinishing());

        // The toast reports the stars the server awarded for the upload.
        assertEquals("提交成功!您获得了3个星星！", ShadowToast.getTextOfLatestToast());
        JSONArray pics = EventTesting.detail("102", "3").getJSONArray("pics");
        // The contest's two photos become three, with the new one last.
        assertEquals(3, pics.length());
        assertEquals(30, pics.getJSONObject(2).getInt("height"));
    }

    @Test
    public void aLikeCountsOnceAndShowsOnThePhoto() throws Exception {
        // Writes a one-photo list straight into preferences, with 3 likes and not yet liked, so
        // the viewer opens without the contest page.
        PicBean pic = new PicBean();
        pic.id = "6101";
        pic.flowerNum = 3;
        pic.isPraised = false;
        ArrayList<PicBean> pics = new ArrayList<PicBean>();
        pics.add(pic);
        Prefs.putPicList("PhotoActivityPics", pics);
        final PhotoActivity page = Robolectric.buildActivity(PhotoActivity.class, new Intent()
                .putExtra("position", 0).putExtra("activityId", "102")).setup().get();
        // The button shows the like count after two spaces.
        assertEquals("点赞  3", page.flowerButton.getText().toString());

        // The first like changes the label to the liked form and raises 3 to 4. The second like
        // gets a toast saying it was already done, and the server's count stays at 4.
        page.doFlower(null);
        TestServer.await(() -> page.flowerButton.getText().toString().startsWith("已点赞"));
        assertEquals("已点赞  4", page.flowerButton.getText().toString());
        page.doFlower(null);
        TestServer.await(() -> "你已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, EventTesting.detail("102", "3").getJSONArray("pics").getJSONObject(0).getInt("flowerNum"));
    }

    @Test
    public void aSearchStaysOnWhenTheListIsRefreshed() throws Exception {
        final OnlineActivity page = EventTesting.open(OnlineActivity.class, "102");
        TestServer.await(() -> page.pics.size() == 2);
        // doSearch opens the search, and onResult then hands back the query, which narrows the
        // list to one photo.
        page.doSearch(null);
        page.onResult("小星");
        TestServer.await(() -> page.pics.size() == 1);
        // A refresh must keep the query, so the list still holds only photo 6101.
        page.onRefresh();
        TestServer.await(() -> page.pics.size() > 0);
        assertEquals(1, page.pics.size());
        assertEquals("6101", page.pics.get(0).id);
    }

    @Test
    public void aFailedNextPageKeepsThePhotosShown() throws Exception {
        final OnlineActivity page = EventTesting.open(OnlineActivity.class, "102");
        TestServer.await(() -> page.pics.size() == 2);
        // Setting firstPage to false makes the failure count as a failed next-page load, which
        // must leave the photos already shown in place.
        page.firstPage = false;
        new OnlineActivityListCallback(page).onFailure("网络错误");
        assertEquals(2, page.pics.size());
    }

    @Test
    public void theViewerClosesWhenTheKeptPhotosCannotBeRead() {
        // Stores a value that does not read back as a picture list, so the viewer cannot load its
        // photos and finishes during create.
        Prefs.putString("PhotoActivityPics", "YnJva2Vu");
        // Only create is driven, and the page's finishing is checked right after it.
        PhotoActivity page = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("position", 0)).create().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPickedPhotoThatTheGalleryCannotFindIsNotUploaded() throws Exception {
        TestGallery.install();
        OnlineActivity page = EventTesting.open(OnlineActivity.class, "102");
        // A gallery result whose URI cannot be resolved must not start the upload page.
        page.onActivityResult(321, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPictureThatCannotBeReadLeavesTheUploadPageOpen() {
        // Makes Robolectric's bitmap decoder reject invalid data, so the missing file cannot be
        // decoded and the upload page must stay open.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        UploadPhotoActivity page = Robolectric.buildActivity(UploadPhotoActivity.class, new Intent()
                .putExtra("activityId", "102").putExtra("picturePath", "/nowhere/none.jpg").putExtra("isCamera", false)).setup().get();
        assertFalse(page.isFinishing());
    }
}
