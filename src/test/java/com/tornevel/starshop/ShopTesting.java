/*
 * Helpers shared by the star shop tests: login marks a user as logged in through Prefs, post and
 * credit query the test server, and text reads a view's text.
 */
package com.tornevel.starshop;

import android.widget.TextView;

import com.tornevel.haxuan.common.Prefs;

import java.net.URL;

import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;

/** Logs a user in and reads back what the server stand-in keeps, for the shop's tests. */
public final class ShopTesting {

    private ShopTesting() {
    }

    /**
     * A second call overwrites the uid, which is how a test switches from user 1 to another user.
     */
    public static void login(String uid) {
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /** Posts the form to the endpoint and gives its answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
        return TestServer.post(endpoint, form);
    }

    public static int credit(String uid) throws Exception {
        return post("queryUserCredit", "uid=" + uid).getInt("creidt");
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
