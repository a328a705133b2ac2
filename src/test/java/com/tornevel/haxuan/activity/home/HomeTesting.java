/*
 * Helpers shared by the home tests. login marks a uid as logged in through Prefs, while post and
 * userInfo query TestServer for its current records, so the caller must have started the server
 * first.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.common.Prefs;

import java.net.URL;

import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;

/** Logs a seeded user in and reads back what the server stand-in keeps. */
final class HomeTesting {

    private HomeTesting() {
    }

    /**
     * Sets uid and islogin directly in Prefs; no request is sent.
     */
    static void login(String uid) {
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /** Posts the form to the endpoint and gives its answer. */
    static JSONObject post(String endpoint, String form) throws Exception {
        return TestServer.post(endpoint, form);
    }

    static JSONObject userInfo(String uid) throws Exception {
        return post("userinfo", "uid=" + uid);
    }
}
