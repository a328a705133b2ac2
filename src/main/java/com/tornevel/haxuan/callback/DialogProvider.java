/*
 * Lets an object hand its Android Dialog to callers.
 */
package com.tornevel.haxuan.callback;

import android.app.Dialog;

public interface DialogProvider {
    public Dialog getDialog();
}
