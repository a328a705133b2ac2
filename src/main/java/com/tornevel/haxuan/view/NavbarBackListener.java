/*
 * Makes a navbar click act like the system back key for the activity that hosts the navbar. The
 * navbar's context must be that Activity itself, or the cast throws ClassCastException.
 */
package com.tornevel.haxuan.view;

import android.app.Activity;
import android.view.View;

import com.tornevel.base.view.CommonTopNavbar;

class NavbarBackListener implements View.OnClickListener {
    final CommonTopNavbar navbar;

    NavbarBackListener(CommonTopNavbar navbar) {
        this.navbar = navbar;
    }

    @Override
    public void onClick(View v) {
        ((Activity) navbar.getContext()).onBackPressed();
    }
}
