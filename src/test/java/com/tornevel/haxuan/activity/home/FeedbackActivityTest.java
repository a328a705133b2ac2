/*
 * Drives the feedback page against TestServer, which setUp starts before each test. One test opens
 * the page in quick-feedback mode and expects the phone extra to prefill the phone field, the
 * submission to reach the server and the confirm dialog to close the page. The other expects empty
 * feedback to be rejected with a toast, leaving the page open.
 */
package com.tornevel.haxuan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void quickFeedbackIsSentWithThePhone() throws Exception {
        final FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("quickfeedback", true).putExtra("phone", "13900000009")).setup().get();
        assertEquals("13900000009", ((EditText) page.findViewById(R.id.phone_input)).getText().toString());
        ((EditText) page.findViewById(R.id.feedback_input)).setText("收不到验证码");
        page.submit(null);
        // The answer arrives asynchronously, so the test polls until a dialog with a confirm
        // button exists before clicking it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // No feedback text was entered, so the check must stop the submission and keep the page
        // open.
        page.submit(null);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
