/*
 * Covers finishing a half-done registration on RegisterSetinfoActivity. setUp marks the
 * registration unfinished, stores the phone and password, and fills every field, including a
 * 200x200 bitmap returned as the head picture. submit picks the menu item and confirms the dialog
 * it opens. On success the page logs in as uid 2, clears the unfinished flag and the saved
 * password, and opens MainActivity. A refused submission leaves the flag set.
 */
package com.tornevel.haxuan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The unfinished registration: the info with the head picture, then login and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterSetinfoActivityTest {

    private RegisterSetinfoActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Prefs.putBoolean("unFinishRegist", true);
        Prefs.putString("phone2", "13800000002");
        Prefs.putString("password2", "haxuan123");
        page = Robolectric.buildActivity(RegisterSetinfoActivity.class).setup().get();
        // The bitmap travels in the data extra under request code 2555. It later appears as the
        // uploaded headIcon checked in the first test.
        page.onActivityResult(2555, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        ((EditText) page.findViewById(R.id.setinfo_nickname_input)).setText("星星妈");
        page.selectParents(null);
        // Item 1 of the parent dialog is saved as fillfatherOrMother "2", one above the index; the
        // sex dialog below does the same.
        LoginTesting.clickItem(1);
        // Province and city are set on the fields directly and mirrored on the label, so the city
        // picker is never opened.
        page.province = "北京";
        page.city = "海淀区";
        ((TextView) page.findViewById(R.id.city_value)).setText("北京 海淀区");
        ((EditText) page.findViewById(R.id.input_child)).setText("星星");
        ((TextView) page.findViewById(R.id.baby_birthday)).setText("2011-07-01");
        page.selectBabySix(null);
        LoginTesting.clickItem(1);
    }

    private void submit() {
        // The submit is an options-menu item, and its confirm dialog must be answered before
        // anything is sent.
        shadowOf(page).clickMenuItem(R.id.action_submit_setinfo);
        LoginTesting.confirm();
    }

    @Test
    public void theSubmittedInfoLogsInAndOpensTheHomeScreen() throws Exception {
        submit();
        TestServer.await(page::isFinishing);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Prefs.getBoolean("islogin"));
        assertEquals("2", Prefs.getString("uid"));
        assertFalse(Prefs.getBoolean("unFinishRegist"));
        assertEquals("", Prefs.getString("password2"));
        Map<String, Object> user = LoginTesting.row("users", "uid", "2");
        assertEquals("星星妈", user.get("nickName"));
        assertEquals("2", user.get("fillfatherOrMother"));
        assertEquals("星星", user.get("fillChildName"));
        assertEquals("2", user.get("fillChildSex"));
        // no district: the province goes as the city and the city as the area
        assertEquals("北京", user.get("cityName"));
        assertEquals("海淀区", user.get("areaName"));
        // The uploaded head's path is named after the uid, so it contains head_2_.
        assertTrue(String.valueOf(user.get("headIcon")).contains("/files/head_2_"));
    }

    @Test
    public void aRefusedSubmissionKeepsTheRegistrationUnfinished() throws Exception {
        // Only the next info submission fails. The page shows the server's toast and keeps the
        // registration marked unfinished.
        TestServer.failNext("setUserInfoDetailInfoV2");
        submit();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(Prefs.getBoolean("unFinishRegist"));
    }
}
