/*
 * Checks password changes for user 1 against the test server. A correct old password and a
 * matching pair of new ones save the change and close the page. A wrong old password is refused by
 * the server. A mismatch shows a dialog, and confirming it clears the fields.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private ChangePasswordActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
        page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    /**
     * Fills the old, new and repeated password fields and submits them, so each test differs only
     * in these three values.
     */
    private void fill(String old, String password, String again) {
        page.oldPasswordInput.setText(old);
        page.newPasswordInput.setText(password);
        page.confirmPasswordInput.setText(again);
        page.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        // "haxuan123" is the old password the test expects user 1 to have in the seed data.
        fill("haxuan123", "654321", "654321");
        TestServer.await(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A modifyPassword call with the MD5 of the new password as the old one succeeds only if
        // the server now holds the new password.
        assertTrue(HomeTesting.post("modifyPassword", "uid=1&oldPassword=" + CommonUtils.md5("654321")
                + "&newPassword=x").getBoolean("success"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        fill("000000", "654321", "654321");
        // The server's refusal comes back as a toast, and the page stays open.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void mismatchedPasswordsAreTypedAgain() {
        // The repeated password differs in its last digit, so the page stops before sending
        // anything.
        fill("haxuan123", "654321", "654320");
        // Confirming the mismatch dialog is expected to clear the old and repeated password
        // fields.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("", page.oldPasswordInput.getText().toString());
        assertEquals("", page.confirmPasswordInput.getText().toString());
        assertFalse(page.isFinishing());
    }
}
