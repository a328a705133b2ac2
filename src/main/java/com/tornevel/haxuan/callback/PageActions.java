/*
 * Actions a page offers: go back from a view, or show a message.
 */
package com.tornevel.haxuan.callback;

import android.view.View;

public interface PageActions {
    void jumpBack(View v);
    void show(String message);
}
