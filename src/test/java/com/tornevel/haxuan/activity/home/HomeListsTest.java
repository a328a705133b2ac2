/*
 * Checks the personal home lists as user 1 against the test server: texts with their upload date,
 * photos that open in a scan viewer, and the vote, registration and video lists. It also checks
 * that a recreated registration page refills its list. A further check is that a two-finger
 * gesture whose fingers start 5 pixels apart leaves the scan viewer's touch handling working. The
 * twoFingers helper builds the multi-pointer events at chosen x positions.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.fragment.event.OnlineFragment;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.Picture;
import com.tornevel.haxuan.model.VideoBean;
import com.tornevel.haxuan.testing.TestServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
    }

    @Test
    public void myTextsAreListed() throws Exception {
        final HomeTextActivity page = Robolectric.buildActivity(HomeTextActivity.class).setup().get();
        // The wait ends once the adapter exists, and row 0 is then built against the real list
        // view.
        TestServer.await(() -> page.textAdapter != null);
        View row = page.textAdapter.getView(0, null, page.textListView);
        assertEquals("今天我学会了骑自行车。", ((TextView) row.findViewById(R.id.small_text_tv1)).getText().toString());
        // The time row shows the upload date behind a fixed prefix.
        assertEquals("上传时间:2025年12月06日", ((TextView) row.findViewById(R.id.small_text_time)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myPhotosOpenInTheViewer() throws Exception {
        final HomePhotoActivity page = Robolectric.buildActivity(HomePhotoActivity.class).setup().get();
        TestServer.await(() -> page.photos.size() == 1);
        page.photoAdapter.getView(0, null, page.photoListView).performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        // The viewer receives the pictures as a serializable list, each holding its large image
        // address.
        ArrayList<Picture> pictures = (ArrayList<Picture>) viewer.getSerializableExtra("list");
        assertEquals("http://hxplvs.onewayer.com/files/event_pic2.png", pictures.get(0).bigPic);
        HomePhotoScanActivity scan = Robolectric.buildActivity(HomePhotoScanActivity.class, viewer).setup().get();
        // The scan page built from that intent shows its description view.
        assertEquals(View.VISIBLE, scan.descView.getVisibility());
    }

    @Test
    public void myVotesRegistrationsAndVideosAreListed() throws Exception {
        final HomeVoteActivity votes = Robolectric.buildActivity(HomeVoteActivity.class).setup().get();
        // The vote and registration pages both host OnlineFragment in the same container, so one
        // lookup works for each.
        final OnlineFragment voted = (OnlineFragment) votes.getSupportFragmentManager()
                .findFragmentById(R.id.online_fragment_container);
        TestServer.await(() -> voted.adapter != null && voted.adapter.getCount() == 1);
        assertEquals("最美笑脸投票", ((EventBean) voted.adapter.getItem(0)).activityTitle);
        final HomeApplyActivity applies = Robolectric.buildActivity(HomeApplyActivity.class).setup().get();
        final OnlineFragment applied = (OnlineFragment) applies.getSupportFragmentManager()
                .findFragmentById(R.id.online_fragment_container);
        TestServer.await(() -> applied.adapter != null && applied.adapter.getCount() == 1);
        assertEquals("亲子手工课", ((EventBean) applied.adapter.getItem(0)).activityTitle);
        final HomeVideoActivity videos = Robolectric.buildActivity(HomeVideoActivity.class).setup().get();
        TestServer.await(() -> videos.videoAdapter != null);
        assertEquals("宝贝才艺视频秀", ((VideoBean) videos.videoAdapter.getItem(0)).desc);
    }

    @Test
    public void aRecreatedRegistrationListStillListsMyRegistrations() throws Exception {
        ActivityController<HomeApplyActivity> controller = Robolectric.buildActivity(HomeApplyActivity.class).setup();
        // After recreation, the fragment in the container must still load the user's one
        // registration.
        controller.recreate();
        final OnlineFragment applied = (OnlineFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.online_fragment_container);
        TestServer.await(() -> applied.adapter != null && applied.adapter.getCount() == 1);
        assertEquals("亲子手工课", ((EventBean) applied.adapter.getItem(0)).activityTitle);
    }

    /**
     * Builds an event with two pointers, ids 0 and 1, the first at x 100 and the second at
     * secondX, both at y 0.
     */
    private static MotionEvent twoFingers(int action, float secondX) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] places = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        places[0].x = 100;
        places[1].x = secondX;
        // This obtain overload takes the pointer count 2, the properties and coordinates, zero
        // meta and button state, precision 1, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, 2, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchStartedWithTheFingersTogetherDoesNotBreakTheViewer() throws Exception {
        Picture picture = new Picture();
        picture.bigPic = "http://hxplvs.onewayer.com/files/event_pic2.png";
        picture.width = 40;
        picture.height = 30;
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(picture);
        HomePhotoScanActivity scan = Robolectric.buildActivity(HomePhotoScanActivity.class,
                new Intent().putExtra("list", pictures).putExtra("scale", true)).setup().get();
        // Descends through each view's last child to reach the innermost view, which holds the
        // touch listener.
        View image = scan.getSupportFragmentManager().getFragments().get(0).getView();
        while (image instanceof ViewGroup) {
            image = ((ViewGroup) image).getChildAt(((ViewGroup) image).getChildCount() - 1);
        }
        View.OnTouchListener touch = shadowOf(image).getOnTouchListener();
        // The first finger goes down at x 100 and a second joins at x 105, only 5 pixels away. A
        // move that spreads them to x 250 must still be handled and return true.
        touch.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 0, 0));
        // The pointer index 1 is packed into the action bits with ACTION_POINTER_INDEX_SHIFT.
        touch.onTouch(image, twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 105));
        assertTrue(touch.onTouch(image, twoFingers(MotionEvent.ACTION_MOVE, 250)));
    }
}
