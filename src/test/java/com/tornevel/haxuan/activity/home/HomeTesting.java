package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.common.Prefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/** Logs a seeded user in and reads back what the server stand-in keeps. */
final class HomeTesting {

    private HomeTesting() {
    }

    static void login(String uid) {
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /** Posts the form to the endpoint and gives its answer. */
    static JSONObject post(String endpoint, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://hxplvs.onewayer.com/shse/" + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    static JSONObject userInfo(String uid) throws Exception {
        return post("userinfo", "uid=" + uid);
    }
}
