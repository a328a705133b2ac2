/*
 * Launches the package's launcher activity under Robolectric on a tall 360 by 1600 dp screen, lets
 * it run for three seconds against TestServer, then prints the visible view tree: texts, and the
 * item or page counts of lists and pagers. It asserts nothing; the printout is the result.
 */
package com.tornevel.haxuan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start example (not one of the tests): with the server stand-in running, Android's
 * part only: launches the manifest's launcher activity, lets it load, and prints what the screen
 * shows. Run with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest through the package manager, so changing the
        // launcher activity needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // await serves only as a timed wait here, since its condition becomes true three seconds
        // after start.
        TestServer.await(() -> System.currentTimeMillis() > end);
        System.out.println("== " + launcher.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        // At most one line is printed per view; a TextView with empty text prints nothing and
        // falls through to the other checks.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            System.out.println(indent + name + " (" + ((AdapterView<?>) view).getAdapter().getCount() + " items)");
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + name + " (" + ((ViewPager) view).getAdapter().getCount() + " pages)");
        } else if (view instanceof MultiColumnListView) {
            System.out.println(indent + name + " (" + ((MultiColumnListView) view).getAdapter().getCount() + " items)");
        }
        // Children get two more spaces of indent, so the depth in the tree shows as indentation.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
