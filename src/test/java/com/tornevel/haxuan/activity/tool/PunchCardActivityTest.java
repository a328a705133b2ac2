/*
 * Drives the daily punch-card page against the stub server. A logged-in tap on one of the nine
 * cards should post the punch, show the result dialog, save every card as punched, and reveal the
 * other cards only after the dialog's flip button. A failed punch and a logged-out tap are checked
 * on their own. Each test also reads the server's answers through post, so credit and the
 * once-a-day rule are checked at the server as well as on screen.
 */
package com.tornevel.haxuan.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.CardBean;
import com.tornevel.haxuan.route.CardDatabase;
import com.tornevel.haxuan.testing.TestServer;

import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchCardActivityTest {

    @Before
    public void setUp() throws Exception {
        // Must come before any post, and before building the activity. The uid and login flag are
        // written after it, and the logged-out test turns the flag off again.
        TestServer.start();
        Prefs.putString("uid", "1");
        Prefs.putBoolean("islogin", true);
    }

    /** Waits while the clock runs, so the flip animations and delayed messages play. */
    private static void awaitRunning(final Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            // TestServer.await's plain idle runs only tasks due now. idleFor moves the looper
            // clock forward 200 ms on each poll, so delayed messages and animation steps become
            // due within the 10 second wall-clock limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    private static TextView stars(GridLayout grid, int index) {
        // Each grid child is one card view. Its card_stars TextView carries the "x<stars>" label
        // and is GONE while the card is face down.
        return (TextView) grid.getChildAt(index).findViewById(R.id.card_stars);
    }

    @Test
    public void aTappedCardIsPunchedShownAndTheOthersRevealed() throws Exception {
        // The server spells the key "creidt", and both reads must use that spelling.
        int creditBefore = post("queryUserCredit", "uid=1").getInt("creidt");
        PunchCardActivity page = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
        final GridLayout grid = (GridLayout) page.findViewById(R.id.card_grid);
        assertEquals(9, grid.getChildCount());
        // Child 2 is the card whose saved no is 3, since card numbers start at 1. The isSelected
        // check below relies on this.
        grid.getChildAt(2).performClick();
        awaitRunning(() -> page.getFragmentManager().findFragmentByTag("dialog") != null);

        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag("dialog");
        String stats = ((TextView) dialog.getView().findViewById(R.id.stats)).getText().toString();
        // The stats text must be a formula that adds up. For example "5x2+3=13颗" gives the groups
        // 5, 2, 3 and 13, and it passes because 5*2+3 = 13. The first number must also match the
        // tapped card's label.
        Matcher formula = Pattern.compile("(\\d+)x(\\d+)\\+(\\d+)=(\\d+)颗").matcher(stats);
        assertTrue(stats, formula.matches());
        int base = Integer.parseInt(formula.group(1));
        assertEquals(Integer.parseInt(formula.group(4)),
                base * Integer.parseInt(formula.group(2)) + Integer.parseInt(formula.group(3)));
        assertEquals("x" + base, stars(grid, 2).getText().toString());
        assertEquals(View.VISIBLE, stars(grid, 2).getVisibility());
        assertEquals(View.GONE, stars(grid, 0).getVisibility());
        // Server credit must rise by exactly the formula's total, and Prefs myStar must mirror the
        // new server value.
        int credit = post("queryUserCredit", "uid=1").getInt("creidt");
        assertEquals(creditBefore + Integer.parseInt(formula.group(4)), credit);
        assertEquals(credit, Prefs.getInt("myStar"));
        // A direct second punch is refused as already done today, which proves the tap's punch
        // reached the server.
        assertEquals("今天已经打过卡了", post("submitDailyPunch", "uid=1").optString("msg"));

        List<CardBean> saved = CardDatabase.getInstance(page).loadCards();
        HashSet<Integer> values = new HashSet<Integer>();
        for (CardBean card : saved) {
            assertTrue(card.isPunched);
            // All nine cards are saved as punched, but only card no 3, the tapped one, is
            // selected.
            assertEquals(card.no == 3, card.isSelected);
            values.add(card.baseStars);
        }
        // Nine distinct baseStars values show that each card got its own value.
        assertEquals(9, values.size());

        dialog.getView().findViewById(R.id.flip_card).performClick();
        // Card 0 becomes visible only after the flip button is clicked, and the flip needs the
        // looper clock to run.
        awaitRunning(() -> stars(grid, 0).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 9; i++) {
            // Screen position i matches the i-th card returned by loadCards.
            assertEquals("x" + saved.get(i).baseStars, stars(grid, i).getText().toString());
        }

        // A freshly built activity restores the punched state from the database without any tap:
        // the tapped card keeps its label and the last card is already face up.
        GridLayout again = (GridLayout) Robolectric.buildActivity(PunchCardActivity.class).setup().get()
                .findViewById(R.id.card_grid);
        assertEquals("x" + base, stars(again, 2).getText().toString());
        assertEquals(View.VISIBLE, stars(again, 8).getVisibility());
    }

    @Test
    public void aRefusedPunchLeavesTheCardsFaceDown() throws Exception {
        // Only the next submitDailyPunch answers success:false. The page must show the server's
        // message, keep card 0 face down, open no dialog and save no punch time.
        TestServer.failNext("submitDailyPunch");
        PunchCardActivity page = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
        GridLayout grid = (GridLayout) page.findViewById(R.id.card_grid);
        grid.getChildAt(0).performClick();
        awaitRunning(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, stars(grid, 0).getVisibility());
        assertNull(page.getFragmentManager().findFragmentByTag("dialog"));
        assertEquals(0L, Prefs.getLong("punch_card_time"));
    }

    @Test
    public void loggedOutTapsAskForTheLoginAndSendNothing() throws Exception {
        // With the flag off, a tap must open LoginActivity instead of punching.
        Prefs.putBoolean("islogin", false);
        PunchCardActivity page = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
        ((GridLayout) page.findViewById(R.id.card_grid)).getChildAt(0).performClick();
        assertEquals("com.tornevel.haxuan.activity.login.LoginActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Prefs.putBoolean("islogin", true);
        // Had the tap punched, this direct punch would be refused as already done. The refusal
        // text is absent, so nothing was sent.
        assertFalse(post("submitDailyPunch", "uid=1").optString("msg").contains("已经"));
    }

    private static JSONObject post(String endpoint, String form) throws Exception {
        return TestServer.post(endpoint, form);
    }
}
