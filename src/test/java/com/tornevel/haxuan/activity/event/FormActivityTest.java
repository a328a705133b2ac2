/*
 * Checks the custom sign-up form for event 101 as user 2. The page builds one input row per field
 * the server sends. Submitting with a required field empty is refused on the page. A valid submit
 * is stored, and the page then finishes with RESULT_OK. Stored answers are read back through the
 * server's goToFillStep2 endpoint.
 */
package com.tornevel.haxuan.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void buildsTheFieldsChecksTheRequiredOnesAndUploadsTheForm() throws Exception {
        final FormActivity page = EventTesting.open(FormActivity.class, "101");
        final LinearLayout fields = (LinearLayout) page.findViewById(R.id.fieldLayout);
        // Event 101 defines two fields, so two child rows mean the form has been built.
        TestServer.await(() -> fields.getChildCount() == 2);
        assertEquals("说说孩子的特长", ((TextView) page.findViewById(R.id.title)).getText().toString());
        EditText talent = (EditText) fields.getChildAt(0).findViewById(R.id.field_et);
        assertEquals("孩子的特长（必填）", talent.getHint().toString());

        // With the required field empty, the submit must stop on the page, set an error on the
        // field, and send nothing.
        page.submitForm(null);
        assertEquals("请填写报名信息", talent.getError().toString());
        // optString with a null default gives null when the server holds no answer, which proves
        // the refused submit never reached it.
        assertNull(EventTesting.post("goToFillStep2", "uid=2&activityId=101").getJSONArray("fields")
                .getJSONObject(0).optString("userSubData", null));

        // The field is expected to keep only letters and digits, so "rope, 123!" becomes
        // "rope123".
        talent.setText("rope, 123!");
        assertEquals("rope123", talent.getText().toString());
        page.submitForm(null);
        TestServer.await(() -> page.isFinishing());
        // The result code tells the caller the form was stored.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("rope123", EventTesting.post("goToFillStep2", "uid=2&activityId=101").getJSONArray("fields")
                .getJSONObject(0).getString("userSubData"));
    }
}
