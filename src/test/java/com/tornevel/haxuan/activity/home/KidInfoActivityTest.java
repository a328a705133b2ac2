/*
 * Fills in the child's name, sex and birth date on KidInfoActivity and checks the record saved on
 * TestServer, and also checks that a refused save is shown as an alert. setUp starts the server
 * and logs in before building the page, so the page exists with a login in place for every test.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KidInfoActivityTest {

    private KidInfoActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        HomeTesting.login("1");
        page = Robolectric.buildActivity(KidInfoActivity.class).setup().get();
    }

    @Test
    public void theChildIsSaved() throws Exception {
        ((EditText) page.findViewById(R.id.kid_name_input)).setText("小红");
        ((View) page.choiceText.getParent()).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.item_list)).performItemClick(1);
        assertEquals("已选择：女", page.choiceText.getText().toString());
        ((View) page.findViewById(R.id.kid_birth_text).getParent()).performClick();
        // The birth row opens DaterSelectActivity for a result. The test answers with code 103 and
        // a selectDate extra, the same shape DaterSelectActivity returns, and the page must show
        // that string unchanged.
        Intent dater = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(DaterSelectActivity.class.getName(), dater.getComponent().getClassName());
        shadowOf(page).receiveResult(dater, 103, new Intent().putExtra("selectDate", "2012-03-04"));
        assertEquals("2012-03-04", ((TextView) page.findViewById(R.id.kid_birth_text)).getText().toString());
        page.findViewById(R.id.submit_button).performClick();
        // The test waits for the page to finish before reading the saved record back.
        TestServer.await(page::isFinishing);
        JSONObject saved = HomeTesting.userInfo("1");
        assertEquals("小红", saved.getString("fillChildName"));
        assertEquals("2", saved.getString("fillChildSex"));
        assertEquals("2012-03-04", saved.getString("fillChildBirth"));
    }

    @Test
    public void aRefusedSaveIsShownAsAnAlert() throws Exception {
        // With the next modifyChildInfo request failing, the server's message must appear in an
        // AlertDialog and the page must stay open.
        TestServer.failNext("modifyChildInfo");
        page.submit();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("服务器维护中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(page.isFinishing());
    }
}
