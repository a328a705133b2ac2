/*
 * Covers the home page for user 1, who is marked as logged in through Prefs: loading the profile
 * and counts, showing a server failure, routing tiles to their lists, replacing the head icon
 * through pick and crop, and opening the points list. Pages load from TestServer asynchronously,
 * so each test either waits with TestServer.await or uses openLoaded. openLoaded returns once both
 * the user and a positive unread count have arrived.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.util.FileUtils;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
    }

    private static HomeActivity openLoaded() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tests read both the user and the unread count, so waiting on the user alone would not
        // prove the count had arrived.
        TestServer.await(() -> home.user != null && home.menuAdapter.unreadCount > 0);
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndHisCountsFromTheServer() throws Exception {
        HomeActivity home = openLoaded();
        assertEquals("欢迎你，小哈", text(home, R.id.welcome_text));
        for (int id : new int[] {R.id.vote_count, R.id.photo_count, R.id.apply_count, R.id.video_count, R.id.text_count}) {
            assertEquals("1", text(home, id));
        }
        // The home page stores the point total in Prefs as a string, so it is compared as text.
        assertEquals("120", Prefs.getString("myPoint"));
        assertEquals(1, home.menuAdapter.unreadCount);
        // Each matching broadcast overwrites the flag, so only the last TAB_BUBBLE intent decides.
        // A missing myTab key defaults to true and therefore counts as a bubble still shown.
        boolean bubbleHidden = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.tornevel.haxuan.action.TAB_BUBBLE".equals(sent.getAction())) {
                bubbleHidden = !sent.getBundleExtra("bubble").getBoolean("myTab", true);
            }
        }
        assertTrue(bubbleHidden);
    }

    @Test
    public void aFailedAnswerIsShown() throws Exception {
        // failNext makes the next userinfo request fail, and the page must show the server's
        // message as a toast.
        TestServer.failNext("userinfo");
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirOwnLists() throws Exception {
        HomeActivity home = openLoaded();
        // getNextStartedActivity removes the intent it returns, so the second tile click is
        // checked against its own start rather than the first.
        home.findViewById(R.id.home_photo_layout).performClick();
        assertEquals(HomePhotoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_vote_layout).performClick();
        assertEquals(HomeVoteActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCroppedPhotoBecomesTheNewHeadIcon() throws Exception {
        HomeActivity home = openLoaded();
        home.findViewById(R.id.header_icon).performClick();
        // The head icon opens a chooser dialog. choose_button2 is the option that starts an
        // activity for result, and the test answers it as an album pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_button2).performClick();
        Intent album = shadowOf(home).getNextStartedActivityForResult().intent;
        // A real 8x8 PNG is written to the temp path first, because the page receives it as a file
        // URI and the crop step is expected to work on that same path.
        FileUtils.preparePath(AppPaths.tempPicPath);
        try (FileOutputStream out = new FileOutputStream(AppPaths.tempPicPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("file://" + AppPaths.tempPicPath)));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        // The crop request must point at the temp path, and a true result extra tells the page the
        // crop succeeded.
        assertEquals(AppPaths.tempPicPath, crop.getStringExtra("path"));
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result", true));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming starts the upload. The test then waits for headIcon in Prefs to become
        // non-empty and checks that it matches what the server now holds for user 1.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> !Prefs.getString("headIcon").isEmpty());
        assertEquals(Prefs.getString("headIcon"), HomeTesting.userInfo("1").getString("headIcon"));
        // The stored file name includes the uid, so user 1's icon path contains head_1_.
        assertTrue(Prefs.getString("headIcon").contains("/files/head_1_"));
    }

    @Test
    public void thePointsRowShowsTheUsersPoints() throws Exception {
        HomeActivity home = openLoaded();
        ListView menu = (ListView) home.findViewById(R.id.list_view);
        // Row 1 of the menu list is the points row. Its view is built without a recycled view and
        // clicked, and PointActivity is then built from the intent it started.
        menu.getAdapter().getView(1, null, menu).performClick();
        PointActivity points = Robolectric.buildActivity(PointActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) points.findViewById(R.id.list_view);
        // The points list shows three values in row order, and the first matches the 120 kept in
        // Prefs.
        String[] expected = {"120", "170", "50"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.coin_value)).getText().toString());
        }
    }
}
