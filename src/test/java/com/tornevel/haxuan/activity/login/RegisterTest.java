/*
 * Tests sign-up on RegistervalidateActivityNew and the info page that follows it, against the test
 * server. signUp fills phone and password and clicks submit. A new phone creates a user holding
 * the MD5 of the password, logs in with that user's uid, and opens RegisterSetinfoActivityNew with
 * the username. The info page takes its nickname from the nickname-change broadcast, its gender
 * from a dialog and its birthdate from its label. After confirming, it finishes with the success
 * toast and an updated server row. A taken phone is refused, and a missing birthdate is caught
 * before any request.
 */
package com.tornevel.haxuan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.util.CommonUtils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the login page: account, login, default head picture, then the info page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private RegistervalidateActivityNew signUp(String phone, String password) {
        RegistervalidateActivityNew page = Robolectric.buildActivity(RegistervalidateActivityNew.class).setup().get();
        ((EditText) page.findViewById(R.id.register_username)).setText(phone);
        ((EditText) page.findViewById(R.id.register_password)).setText(password);
        page.findViewById(R.id.register_submit).performClick();
        return page;
    }

    @Test
    public void aNewAccountIsLoggedInAndCompletesItsInfo() throws Exception {
        RegistervalidateActivityNew page = signUp("13900000009", "abc123");
        TestServer.await(page::isFinishing);
        // This map is checked again after the info page submits, without being read again, so it
        // reflects the later updates to the same user.
        Map<String, Object> user = LoginTesting.row("users", "phone", "13900000009");
        assertEquals(CommonUtils.md5("abc123"), user.get("password"));
        assertTrue(Prefs.getBoolean("islogin"));
        assertEquals(user.get("uid"), Prefs.getString("uid"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RegisterSetinfoActivityNew.class.getName(), next.getComponent().getClassName());

        RegisterSetinfoActivityNew info = Robolectric.buildActivity(RegisterSetinfoActivityNew.class, next).setup().get();
        assertEquals("13900000009", ((EditText) info.findViewById(R.id.setinfo_new_username)).getText().toString());
        // The info page listens for the broadcast NicknameEditActivity sends, so sending it here
        // sets the name without opening the editor.
        info.sendBroadcast(new Intent("修改昵称").putExtra("name", "小新"));
        TestServer.await(() -> "小新".equals(((TextView) info.findViewById(R.id.setinfo_new_nickname)).getText().toString()));
        info.selectGender(null);
        // Item 1 of the gender dialog is saved as fillChildSex "2".
        LoginTesting.clickItem(1);
        ((TextView) info.findViewById(R.id.setinfo_new_birthdate)).setText("2012-03-05");
        info.findViewById(R.id.setinfo_new_next).performClick();
        // Next asks for confirmation first; the info is sent only after confirm.
        LoginTesting.confirm();
        TestServer.await(info::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小新", user.get("nickName"));
        assertEquals("2", user.get("fillChildSex"));
        assertEquals("2012-03-05", user.get("fillChildBirth"));
        assertEquals(false, user.get("unFinishRegist"));
        // No head was picked on the info page, yet headIcon is set.
        assertTrue(String.valueOf(user.get("headIcon")).contains("/files/head_"));
        assertEquals("小新", Prefs.getString("nickName"));
    }

    @Test
    public void aTakenPhoneIsRefused() throws Exception {
        RegistervalidateActivityNew page = signUp("13800000001", "abc123");
        // The server refuses the existing account with a toast, and no login is saved.
        TestServer.await(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(Prefs.getBoolean("islogin"));
    }

    @Test
    public void theInfoPageWantsABirthdate() throws Exception {
        // The info page is opened directly, with the login type and username the sign-up page
        // would pass.
        Intent intent = new Intent().putExtra("loginType", "1").putExtra("username", "13800000002");
        RegisterSetinfoActivityNew info = Robolectric.buildActivity(RegisterSetinfoActivityNew.class, intent).setup().get();
        // An avatar is set but no birthdate is chosen, so next stops with the birthdate toast at
        // once; no await is needed.
        info.avatarView.setImageResource(R.drawable.logo);
        info.findViewById(R.id.setinfo_new_next).performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }
}
