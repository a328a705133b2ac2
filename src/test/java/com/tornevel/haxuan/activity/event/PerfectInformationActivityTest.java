/*
 * Checks the first sign-up step for event 101 as user 2. The page asks for contact and child
 * details, checks them, and then sends them to the server. After a successful submit it opens the
 * custom form and closes. setUp waits until the phone input is visible, so every test starts after
 * the page has chosen which fields to show.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfectInformationActivityTest {

    private PerfectInformationActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
        // needPopUserDefineInfo=true matches what the apply button sends, so the page runs the
        // same path as in the app.
        page = Robolectric.buildActivity(PerfectInformationActivity.class, new Intent().putExtra("activityId", "101")
                .putExtra("needPopUserDefineInfo", true)).setup().get();
        TestServer.await(() -> page.findViewById(R.id.phoneInput).getVisibility() == View.VISIBLE);
    }

    private TextView text(int id) {
        return (TextView) page.findViewById(id);
    }

    @Test
    public void showsTheFieldsTheEventAsksForAndChecksThem() throws Exception {
        assertEquals("请填写报名信息，方便我们联系你", text(R.id.headerText).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.roleText).getVisibility());
        // Event 101 asks for the role but not an address, so the address input is hidden.
        assertEquals(View.GONE, text(R.id.addressInput).getVisibility());
        assertEquals("下一步", text(R.id.submitButton).getText().toString());

        text(R.id.submitButton).performClick();
        // An empty phone stops the submit with an error on that field, and the server still has no
        // sign-up.
        assertEquals("手机号码不能够为空", ((EditText) text(R.id.phoneInput)).getError().toString());
        assertEquals(false, EventTesting.detail("101", "2").getBoolean("hasDone"));
    }

    @Test
    public void submitSignsUpAndGoesOnToTheForm() throws Exception {
        text(R.id.phoneInput).setText("13800000002");
        text(R.id.childNameInput).setText("Tom");
        // The role and child sex are set as text, but the server is expected to store them as
        // codes.
        text(R.id.roleText).setText("爸爸");
        text(R.id.childSexText).setText("女");
        text(R.id.submitButton).performClick();
        TestServer.await(() -> page.isFinishing());

        assertEquals(FormActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        JSONObject saved = EventTesting.post("goToFillStep1", "uid=2&activityId=101");
        // Entries 0 and 2 come back as the codes "1" and "2" for the chosen words, and entry 3
        // holds the phone.
        assertEquals("1", saved.getJSONArray("datas").getJSONObject(0).getString("data"));
        assertEquals("2", saved.getJSONArray("datas").getJSONObject(2).getString("data"));
        assertEquals("13800000002", saved.getJSONArray("datas").getJSONObject(3).getString("data"));
        assertEquals(true, EventTesting.detail("101", "2").getBoolean("hasDone"));
    }
}
