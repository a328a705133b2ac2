/*
 * Page actions plus a method returning a FinishOnBackDialog for the page.
 */
package com.tornevel.haxuan.callback;

import com.tornevel.haxuan.dialog.FinishOnBackDialog;

public interface DialogPageActions extends PageActions {
    public FinishOnBackDialog createDialog();
}
