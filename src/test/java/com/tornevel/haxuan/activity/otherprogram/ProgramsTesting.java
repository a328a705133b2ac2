/*
 * Static helpers shared by the program, taxi and gift tests. login writes the uid and logged-in
 * flag that the activities read from Prefs. post sends a form straight to a server endpoint to set
 * up or inspect its state. dialogText reads the message of the tips dialog on screen.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.app.AlertDialog;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Logs a user in, lets the host play sounds, reads the server stand-in, for the programs' tests. */
public final class ProgramsTesting {

    private ProgramsTesting() {
    }

    public static void login(String uid) {
        // Both keys are set, so pages see the user as logged in with this uid.
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
        // Robolectric decodes no media: every sound is a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Posts the form to the endpoint and gives its answer's text. */
    public static String post(String endpoint, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://hxplvs.onewayer.com/shse/" + endpoint).openConnection();
        // Turning on output makes HttpURLConnection send a POST with the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body would make next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The text of the app's tips dialog now showing, or null. */
    public static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog counts as none, so a test waiting for a non-null result waits for a
        // dialog that is showing.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.getWindow().findViewById(R.id.tvContent)).getText().toString();
    }
}
