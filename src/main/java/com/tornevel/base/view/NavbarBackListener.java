/*
 * Back button handler for the navbar; the navbar's context must be an Activity, because it is cast
 * before onBackPressed is called.
 */
package com.tornevel.base.view;

import android.app.Activity;
import android.view.View;

class NavbarBackListener implements View.OnClickListener{
    final CommonTopNavbar navbar;
    NavbarBackListener(CommonTopNavbar navbar){
        this.navbar = navbar;
    }
    @Override
    public void onClick(View v) {
        ((Activity)navbar.getContext()).onBackPressed();
    }
}
