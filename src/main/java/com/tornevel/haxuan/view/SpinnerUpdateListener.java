package com.tornevel.haxuan.view;

import com.b.a.ad;
import com.b.a.ak;

class SpinnerUpdateListener implements ak {

    final SpinnerDrawable drawable;

    SpinnerUpdateListener(SpinnerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(ad animation) {
        // The cast expects a Float. The value is doubled, so 180 gives an offset of 360, and then
        // a redraw is requested.
        float rotationValue = (Float) animation.h();
        drawable.offset = rotationValue * 2;
        drawable.invalidateSelf();
    }
}
