/*
 * Robolectric tests for the shake-to-win page, run as user "1" against TestServer. setUp builds
 * the page in two steps so that a shadow accelerometer can be added to its SensorManager between
 * create and the rest of the lifecycle. shake sends one accelerometer event to every listener. The
 * tests check that one shake draws a gift once and shows the prize dialog, that a second draw on
 * the same day gets a toast, that a failed lottery request leaves no result, and that two quick
 * events draw only once.
 */
package com.tornevel.haxuan.activity.todaygifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.ProgramsTesting;
import com.tornevel.haxuan.testing.TestServer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftsSensorActivityTest {

    private GiftsSensorActivity page;
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ProgramsTesting.login("1");
        Intent intent = new Intent().putExtra("", "http://hxplvs.onewayer.com/files/gift1.png").putExtra("picname", "哈炫玩偶");
        // Only create runs here, so the page's SensorManager can be fetched and given an
        // accelerometer before start, resume and visible.
        ActivityController<GiftsSensorActivity> controller = Robolectric.buildActivity(GiftsSensorActivity.class, intent).create();
        page = controller.get();
        sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.start().resume().visible();
        // setUp returns only after soundIds holds key 0, so every test starts with that entry
        // present.
        TestServer.await(() -> page.soundIds.containsKey(0));
    }

    private void shake() {
        // One reading of 25 on the x axis and 0 on the others, sent to all listeners registered
        // with the shadow sensor manager.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {25, 0, 0}).build());
    }

    @Test
    public void aShakeWinsTodaysGiftOnce() throws Exception {
        shake();
        // Both the stored result and a shown dialog are needed before the dialog's text is read.
        TestServer.await(() -> page.giftResult != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("哈炫玩偶，请先到我的小家完善收货地址。",
                ((TextView) dialog.getWindow().findViewById(R.id.drawprice_tx0)).getText().toString());
        // Moves the main looper's clock on two seconds and runs the tasks due in that time. After
        // that, a new shake must reach the server and get the "already shaken today" toast.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shake();
        TestServer.await(() -> "抱歉，您今天已经摇过了哦".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the prize dialog must finish the page.
        dialog.getWindow().findViewById(R.id.drawprice_makesure).performClick();
        assertTrue(page.isFinishing());

        // After the win, the gift list must hold 2 entries, and its first data row, just past the
        // headers, must show the prize's name.
        final TodayGiftsList list = Robolectric.buildActivity(TodayGiftsList.class).setup().get();
        final ListView gifts = (ListView) list.findViewById(R.id.itopic_data_xlv);
        TestServer.await(() -> list.giftsAdapter.getCount() == 2);
        assertEquals("哈炫玩偶", ((TextView) gifts.getAdapter().getView(gifts.getHeaderViewsCount(), null, gifts)
                .findViewById(R.id.gift_name)).getText().toString());
    }

    @Test
    public void aRefusedLotteryShowsWhy() throws Exception {
        // The next "presentLottery" request fails, so the toast must carry the server's message
        // and giftResult must stay null.
        TestServer.failNext("presentLottery");
        shake();
        TestServer.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, page.giftResult);
    }

    @Test
    public void theEventsOfOneShakeDrawOnce() throws Exception {
        // Two events sent back to back must give one dialog and no toast at all: the second
        // neither draws again nor reaches the "already shaken" reply.
        shake();
        shake();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
