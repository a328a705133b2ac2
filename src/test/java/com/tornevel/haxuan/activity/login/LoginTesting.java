/*
 * Static helpers for the login tests. row reads a table row out of StubServer's private store
 * field by reflection, and the other methods read or click the most recent alert dialog.
 */
package com.tornevel.haxuan.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Reads what the server stand-in keeps, and answers the page's dialogs. */
final class LoginTesting {

    private LoginTesting() {
    }

    static Map<String, Object> row(String table, String column, String value) throws Exception {
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        // The store belongs to the instance startOnce returns, so find sees what the pages have
        // already posted. It returns the row in the named table whose column equals value.
        return ((Store) store.get(StubServer.startOnce())).find(table, column, value);
    }

    static void clickItem(int index) {
        // Always acts on the most recent alert dialog, so call it right after the page opens its
        // list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
