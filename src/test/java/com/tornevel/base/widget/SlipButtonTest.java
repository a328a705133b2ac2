/*
 * Draws a freshly built SlipButton onto a bitmap-backed canvas, then reads Robolectric's record of
 * the draw calls to check that the off-state track image was used.
 */
package com.tornevel.base.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlipButtonTest {

    @Test
    public void anUncheckedSwitchShowsTheOffTrack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No attribute set is passed, so the button draws in whatever state its constructor leaves
        // it.
        SlipButton button = new SlipButton(activity, null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        // The shadow canvas describes each bitmap it draws by resource name, so a substring match
        // picks out the image.
        assertTrue(shadowOf(canvas).getDescription().contains("slip_close"));
    }
}
