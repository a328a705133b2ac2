/*
 * Shows HelperDialog for one helper task inside a bare NetBaseActivity and checks that finishing a
 * task is reported only once. The first button tap shows the success toast and dismisses the
 * dialog. A new dialog for the same task id gets the already-done toast and stays open.
 */
package com.tornevel.haxuan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TaskBean;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelperDialogTest {

    private NetBaseActivity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Prefs.putString("uid", "1");
        Prefs.putBoolean("islogin", true);
        // The activity only hosts the dialog; its fragment manager is used to show it.
        host = Robolectric.buildActivity(NetBaseActivity.class).setup().get();
    }

    private HelperDialog showTask(String id) {
        TaskBean task = new TaskBean();
        task.helpTaskId = id;
        task.taskDesc = "去星星商城看看有什么好礼物";
        HelperDialog dialog = new HelperDialog();
        dialog.setTask(task);
        dialog.show(host.getFragmentManager(), "helper");
        // Without this, show only queues the transaction, and getView would still be null when
        // callers read it.
        host.getFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void aFinishedTaskIsReportedOnceAndClosesTheDialog() throws Exception {
        final HelperDialog dialog = showTask("301");
        assertEquals("去星星商城看看有什么好礼物",
                ((TextView) dialog.getView().findViewById(R.id.taskDesc)).getText().toString());
        dialog.getView().findViewById(R.id.button).performClick();
        // The report is answered asynchronously, and await idles the main looper until a toast
        // appears.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("任务完成！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());

        // Clears the latest toast; otherwise the next await would return at once on the old one.
        ShadowToast.reset();
        final HelperDialog again = showTask("301");
        again.getView().findViewById(R.id.button).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("任务已经完成过了", ShadowToast.getTextOfLatestToast());
        // A refused report leaves the dialog added, so the user still sees the task.
        assertTrue(again.isAdded());
    }
}
