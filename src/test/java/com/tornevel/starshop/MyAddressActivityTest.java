/*
 * Fills the address page with a five-digit phone number and taps done. The page must show its
 * dialog with the phone-number error and stay open instead of finishing.
 */
package com.tornevel.starshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.base.util.ResourceHelper;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Test
    public void aWrongPhoneShowsTheDialogAndStays() throws Exception {
        // This class has no setUp, so the server is started and the user logged in within the
        // test.
        TestServer.start();
        ShopTesting.login("1");
        MyAddressActivity page = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ResourceHelper res = new ResourceHelper(page);
        ((EditText) page.findViewById(res.getId("name_edit"))).setText("王小哈");
        ((EditText) page.findViewById(res.getId("address_edit"))).setText("北京");
        ((EditText) page.findViewById(res.getId("phone_edit"))).setText("12345");
        // The done menu item runs the validation before anything is saved.
        shadowOf(page).clickMenuItem(res.getId("myAddressDoneInStarShop"));
        // The error dialog is shown synchronously, so it is already the latest dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("请填写正确的手机号!", ShopTesting.text((TextView) shown.findViewById(res.getId("dialogContext"))));
        // The page stays open so the user can correct the number.
        assertFalse(page.isFinishing());
    }
}
