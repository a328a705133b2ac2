/*
 * Runs the forgotten-password flow under Robolectric against the test server. The validate page,
 * opened with isForgetpass true, sends a code, refuses a wrong one and accepts the right one, then
 * moves to the set-password page. The right code is read back from the server's smsCodes table
 * through LoginTesting.row, so no real message is needed. The second test shows that a phone with
 * no account gets a dialog that leads to the SMS registration page.
 */
package com.tornevel.haxuan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: the code sent to the phone, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Rebuilt in setUp for each test with isForgetpass set to true.
     */
    private RegistervalidateActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        page = Robolectric.buildActivity(RegistervalidateActivity.class,
                new Intent().putExtra("isForgetpass", true)).setup().get();
    }

    @Test
    public void theCodeSentToThePhoneLetsANewPasswordBeSet() throws Exception {
        ((EditText) page.findViewById(R.id.validate_phone)).setText("13800000002");
        page.sendCode(null);
        TestServer.await(() -> "验证码已发送，请注意查收.".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.validate_code)).setText("x");
        page.doNext(null);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server stored for this phone is the one that passes.
        String code = (String) LoginTesting.row("smsCodes", "phone", "13800000002").get("code");
        ((EditText) page.findViewById(R.id.validate_code)).setText(code);
        page.doNext(null);
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // can still take it on the next line.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent setpass = shadowOf(page).getNextStartedActivity();
        assertEquals(RegisterSetpassActivity.class.getName(), setpass.getComponent().getClassName());

        RegisterSetpassActivity pass = Robolectric.buildActivity(RegisterSetpassActivity.class, setpass).setup().get();
        ((EditText) pass.findViewById(R.id.setpass_password)).setText("newpass1");
        ((EditText) pass.findViewById(R.id.setpass_confirm)).setText("newpass1");
        pass.doNext(null);
        // Once the password is saved, the page finishes and opens LoginActivity. The server row
        // for uid 2 now holds the MD5 of the new password, which shows this phone belongs to user
        // 2.
        TestServer.await(pass::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CommonUtils.md5("newpass1"), LoginTesting.row("users", "uid", "2").get("password"));
    }

    @Test
    public void anUnknownPhoneIsOfferedTheSmsRegistration() throws Exception {
        ((EditText) page.findViewById(R.id.validate_phone)).setText("13911110000");
        page.sendCode(null);
        // An unknown phone gets an alert dialog rather than a toast, so the test waits for a
        // dialog to exist.
        TestServer.await(() -> LoginTesting.latestDialog() != null);
        assertEquals("该手机号未注册，请用短信注册", shadowOf(LoginTesting.latestDialog()).getMessage().toString());
        // Confirming passes the typed phone on to the SMS page's intent.
        LoginTesting.confirm();
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals("13911110000", sms.getStringExtra("phone"));

        SMSRegist smsPage = Robolectric.buildActivity(SMSRegist.class, sms).setup().get();
        // The SMS page loads its command and long number from the server; the number is checked
        // only after the command has arrived.
        TestServer.await(() -> "ZC".equals(((TextView) smsPage.findViewById(R.id.sms_command)).getText().toString()));
        assertEquals("106900000001", ((TextView) smsPage.findViewById(R.id.sms_long_num)).getText().toString());
    }
}
