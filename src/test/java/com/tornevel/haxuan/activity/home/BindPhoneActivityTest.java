/*
 * Checks phone binding for user 1. A requested code is stored by the stub server and read back by
 * reflection. Entering that code binds the phone, which updates the page's result, Prefs and the
 * server's user info. A phone that already belongs to another user leads to a dialog about SMS
 * sign-up.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private BindPhoneActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
        page = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
    }

    /** The code the stand-in "sent" to the phone. */
    private static String sentCode(String phone) throws Exception {
        // The sent code is not shown anywhere in the app, so the test reads the private store
        // field of the StubServer instance from startOnce. It then looks the code up in the
        // smsCodes table by phone.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Map<String, Object> sent = ((Store) store.get(StubServer.startOnce())).find("smsCodes", "phone", phone);
        return (String) sent.get("code");
    }

    @Test
    public void theCodeSentToThePhoneBindsIt() throws Exception {
        ((EditText) page.findViewById(R.id.phone_input)).setText("13811112222");
        page.findViewById(R.id.code_button).performClick();
        // The code can only be read once the server has confirmed sending it.
        TestServer.await(() -> "验证码已发送，请注意查收.".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.code_input)).setText(sentCode("13811112222"));
        page.bind(null);
        TestServer.await(page::isFinishing);
        // On success the page finishes with result code 101 and hands the phone back as an extra.
        assertEquals(101, shadowOf(page).getResultCode());
        assertEquals("13811112222", shadowOf(page).getResultIntent().getStringExtra("phone"));
        assertEquals("13811112222", Prefs.getString("phone"));
        // The binding must reach the server as well as Prefs.
        assertEquals("13811112222", HomeTesting.userInfo("1").getString("phone"));
    }

    @Test
    public void aPhoneOfAnotherUserLeadsToSmsSignUp() throws Exception {
        ((EditText) page.findViewById(R.id.phone_input)).setText("13800000002");
        page.sendCode(null);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该手机号已注册，请用短信注册登录", shadowOf(dialog).getMessage().toString());
    }
}
