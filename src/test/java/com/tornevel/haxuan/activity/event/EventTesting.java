/*
 * Holds the shared helpers for the event tests. They mark a user logged in through Prefs, build a
 * page with an activityId extra, count a list's data rows, and send form posts to the test server.
 * Tests call login before open, so the page sees the user when it first loads.
 */
package com.tornevel.haxuan.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tornevel.haxuan.common.Prefs;

import java.net.URL;

import com.tornevel.haxuan.testing.TestServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Logs a user in, opens event pages and asks the server stand-in what it keeps. */
public final class EventTesting {

    private EventTesting() {
    }

    /**
     * Writes the uid and the islogin flag to Prefs; it has to run before a page is built so the
     * page's first load uses this user.
     */
    public static void login(String uid) {
        Prefs.putString("uid", uid);
        Prefs.putBoolean("islogin", true);
    }

    /**
     * setup() takes the activity through create, start and resume, so its load request is already
     * sent when this returns.
     */
    public static <T extends Activity> T open(Class<T> page, String activityId) {
        return Robolectric.buildActivity(page, new Intent().putExtra("activityId", activityId)).setup().get();
    }

    /** The number of rows of the list, without its headers and footers. */
    public static int rows(View list) {
        ListAdapter adapter = ((ListView) list).getAdapter();
        // A missing adapter counts as 0, so polling predicates can run before the list is filled.
        // For example, an adapter of 8 items with one header and one footer gives 6 rows.
        return adapter == null ? 0 : adapter.getCount() - ((ListView) list).getHeaderViewsCount()
                - ((ListView) list).getFooterViewsCount();
    }

    /** Posts the form to the endpoint and gives its answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
        return TestServer.post(endpoint, form);
    }

    /**
     * Asks activityDetail about one event as seen by one user; tests read personNum, hasDone and
     * the event's lists from this answer.
     */
    public static JSONObject detail(String activityId, String uid) throws Exception {
        return post("activityDetail", "activityId=" + activityId + "&uid=" + uid);
    }
}
