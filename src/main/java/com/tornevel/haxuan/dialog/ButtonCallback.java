/*
 * Callback that receives the view of a tapped dialog button.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

public interface ButtonCallback {

    void onClick(View view);

}
