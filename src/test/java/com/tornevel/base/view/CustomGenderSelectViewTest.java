/*
 * Builds CustomGenderSelectView from an attribute set that names its four icons, then clicks each
 * box in turn. The listener must hear 0 for the left box and 1 for the right.
 */
package com.tornevel.base.view;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import com.tornevel.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomGenderSelectViewTest {

    @Test
    public void eachImageSelectsItsOwnSide() {
        // Every icon attribute is supplied, and both sides share the same selected and normal
        // drawables, because only the reported index is checked.
        AttributeSet images = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftSelectedIcon, "@drawable/slip_open")
                .addAttribute(R.attr.rightSelectedIcon, "@drawable/slip_open")
                .addAttribute(R.attr.leftNormalIcon, "@drawable/slip_close")
                .addAttribute(R.attr.rightNormalIcon, "@drawable/slip_close")
                .build();
        CustomGenderSelectView view = new CustomGenderSelectView(RuntimeEnvironment.getApplication(), images);
        // A one-slot array lets the lambda record the index, and -1 shows that no callback
        // arrived.
        final int[] chosen = {-1};
        view.setOnGenderSelectedListener(index -> chosen[0] = index);
        // Each performClick goes through the view's own click handling, so the index reaches the
        // listener synchronously and can be asserted at once.
        view.findViewById(R.id.leftBox).performClick();
        assertEquals(0, chosen[0]);
        view.findViewById(R.id.rightBox).performClick();
        assertEquals(1, chosen[0]);
    }
}
