/*
 * Edits the profile page for user 1. The page is built from a User that ResponseParser parses from
 * TestServer's userinfo answer and that is passed as the user extra. The tests cover changing the
 * nickname and role and saving them, confirming before leaving, and staying on the page after a
 * refused save. pick clicks a row in the most recent list dialog.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    private PersonalActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
        // The page takes the User from its intent, so the record is fetched and parsed in setUp
        // before the page is built.
        User user = new ResponseParser().parseUser(HomeTesting.userInfo("1").toString());
        page = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("user", user)).setup().get();
    }

    private static void pick(int row) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
        shadowOf(list).performItemClick(row);
    }

    @Test
    public void editsAreSavedToTheServer() throws Exception {
        assertEquals("小哈", ((TextView) page.findViewById(R.id.nickname_text)).getText().toString());
        page.findViewById(R.id.nickname_text).performClick();
        // Clicking the nickname starts an editor for result with the current name in nickName. The
        // test answers with code 102 and a nickname extra, which the page must then save.
        Intent nickname = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("小哈", nickname.getStringExtra("nickName"));
        shadowOf(page).receiveResult(nickname, 102, new Intent().putExtra("nickname", "哈哈"));
        ((View) page.findViewById(R.id.father_mother_text).getParent()).performClick();
        // Row 1 of the role dialog is the second choice. It is saved as fillfatherOrMother 2, and
        // the server's sex field also becomes 2.
        pick(1);
        assertEquals("已选择：妈妈", page.roleText.getText().toString());
        page.findViewById(R.id.submit_button).performClick();
        TestServer.await(page::isFinishing);
        assertEquals("个人资料已保存", ShadowToast.getTextOfLatestToast());
        // The role is written to Prefs as well as sent to the server.
        assertEquals("2", Prefs.getString("fillfatherOrMother"));
        JSONObject saved = HomeTesting.userInfo("1");
        assertEquals("哈哈", saved.getString("nickName"));
        assertEquals("2", saved.getString("sex"));
        assertEquals("2", saved.getString("fillfatherOrMother"));
    }

    @Test
    public void leavingAsksFirst() {
        // Pressing back must not finish the page by itself; only after the dialog's confirm button
        // is clicked is the page finishing.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedSaveStaysOnThePage() throws Exception {
        // The next modifyUserInfo request fails, so the server's message shows as a toast and the
        // page stays open.
        TestServer.failNext("modifyUserInfo");
        page.submit();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
