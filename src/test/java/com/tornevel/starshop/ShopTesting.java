package com.tornevel.starshop;

import android.widget.TextView;

import com.tornevel.haxuan.common.Prefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/** Logs a user in and reads back what the server stand-in keeps, for the shop's tests. */
public final class ShopTesting {

    private ShopTesting() {
    }

    public static void login(String uid) {
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /** Posts the form to the endpoint and gives its answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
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

    public static int credit(String uid) throws Exception {
        return post("queryUserCredit", "uid=" + uid).getInt("creidt");
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
