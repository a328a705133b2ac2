/*
 * Static helpers for the study tests: writing the login preferences, fixing every MediaPlayer
 * source's duration, finding the latest broadcast play status or a showing alert by its message,
 * and posting forms to TestServer. The class keeps no state of its own; everything it touches
 * lives in Prefs, Robolectric's shadows or the server.
 */
package com.tornevel.englishlearning;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.AudioPlayStatusBean;

import java.net.URL;
import java.util.List;

import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the study tests: a logged-in user, the player and the stand-in's answers. */
public final class LearningTesting {

    private LearningTesting() {
    }

    public static void login(String uid) {
        // uid and islogin are written together so the user counts as logged in from the next page
        // built.
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /** Every audio source plays for a minute. */
    public static void minuteSongs() {
        // Every source gets a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The last play status the service broadcast under the action. */
    public static AudioPlayStatusBean lastStatus(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Walks the app's broadcasts from newest to oldest, so the first match is the latest; null
        // when none has the action.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return (AudioPlayStatusBean) sent.get(i).getSerializableExtra("audioStatus");
            }
        }
        return null;
    }

    /** The shown AlertDialog with this message, or null. */
    public static AlertDialog alertSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog and is left out, and only dialogs still showing
            // count; the message is compared as text, so a null message reads "null".
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Posts the form to the stand-in and gives its answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
        return TestServer.post(endpoint, form);
    }
}
