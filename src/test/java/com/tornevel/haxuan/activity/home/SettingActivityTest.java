/*
 * Covers logout and cache clearing on the settings page. Logout must clear the login state, set
 * uid to "0", start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and finish both the settings page
 * and an already open HomeActivity. Clearing the cache must delete the files inside the audio,
 * image and video folders.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.util.CommonUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
    }

    @Test
    public void logoutForgetsTheUserClosesHisPagesAndGoesHome() throws Exception {
        // HomeActivity is opened first so the test can show that logout also finishes pages other
        // than the one where it was clicked.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertFalse(CommonUtils.isLoggedIn(setting));
        assertEquals("0", Prefs.getString("uid"));
        Intent main = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask checks only that CLEAR_TOP is set, so other flags on the intent may also be
        // present.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Finishing is awaited rather than asserted at once, which allows both pages time to
        // close.
        TestServer.await(() -> home.isFinishing() && setting.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheAudioImageAndVideoFolders() throws Exception {
        // One file is placed in each folder. createNewFile returning true shows the file did not
        // exist before, so the later absence check proves the clear removed it.
        String[] dirs = { AppPaths.audioDir, AppPaths.imageDir, AppPaths.videoDir };
        for (String dir : dirs) {
            new File(dir).mkdirs();
            assertTrue(new File(dir, "cached.bin").createNewFile());
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.clearCache(null);
        // choose_button1 in the clear-cache dialog confirms the clear, and the toast reports that
        // it has finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_button1).performClick();
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        for (String dir : dirs) {
            assertFalse(new File(dir, "cached.bin").exists());
        }
    }
}
