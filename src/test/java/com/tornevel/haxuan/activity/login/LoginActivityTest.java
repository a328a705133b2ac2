/*
 * Checks account login on LoginActivity under Robolectric; each test starts the test server and
 * builds a fresh page. The login helper fills both fields and calls onClickLogin directly. Success
 * shows as the page finishing with RESULT_OK and the session saved in Prefs. Failure shows in one
 * of three ways: a toast from the server, an error set on a field before any request, or the QQ
 * and Weixin sign-ins answering cancelled. In each failure case islogin stays false.
 */
package com.tornevel.haxuan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        page = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String username, String password) {
        ((EditText) page.findViewById(R.id.log_username)).setText(username);
        ((EditText) page.findViewById(R.id.log_password)).setText(password);
        page.onClickLogin(null);
    }

    @Test
    public void accountLoginStoresTheUserAndAnnouncesTheTabBubbles() throws Exception {
        login("13800000001", "haxuan123");
        // Login completes later, so wait for the page to finish before reading what it saved.
        TestServer.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(Prefs.getBoolean("islogin"));
        assertEquals("1", Prefs.getString("uid"));
        assertEquals("小哈", Prefs.getString("nickName"));
        assertEquals("1", Prefs.getString("loginType"));
        // Searches every broadcast sent since the test began for a TAB_BUBBLE intent carrying a
        // bubble extra. The OR keeps the flag true once any broadcast matches.
        boolean bubbles = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            bubbles |= "com.tornevel.haxuan.action.TAB_BUBBLE".equals(sent.getAction()) && sent.hasExtra("bubble");
        }
        assertTrue(bubbles);
    }

    @Test
    public void aWrongPasswordShowsTheServersReasonAndStays() throws Exception {
        login("13800000001", "wrong123");
        TestServer.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(Prefs.getBoolean("islogin"));
    }

    @Test
    public void aShortPasswordIsRejectedBeforeAnyRequest() {
        // Two characters fail the length check at once. No await is needed, and the error sits on
        // the password field.
        login("13800000001", "12");
        assertEquals("密码为6到12位的数字或字母",
                ((EditText) page.findViewById(R.id.log_password)).getError().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void qqAndWeixinSignInAnswerCancelled() throws Exception {
        // log_link starts the QQ sign-in, as its toast shows. In these tests both sign-ins answer
        // cancelled, each with its own toast.
        page.findViewById(R.id.log_link).performClick();
        TestServer.await(() -> "QQ登录已取消".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.login_weixin_btn).performClick();
        TestServer.await(() -> "微信登录已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Prefs.getBoolean("islogin"));
    }
}
