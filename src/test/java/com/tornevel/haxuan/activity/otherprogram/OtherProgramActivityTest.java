/*
 * Robolectric tests for the program page and the winner pages it leads to. Each test starts
 * TestServer and logs in as user "1". A program that exists must end up with a clickable enter
 * button that opens the quiz, and an unknown one must stay unclickable after a toast. The winner
 * test chains three activities: each page is built from the intent the previous page started, so
 * each step depends on the extras the page before it put there.
 */
package com.tornevel.haxuan.activity.otherprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.model.ProgramBean;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherProgramActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ProgramsTesting.login("1");
    }

    /**
     * Puts the id in the intent twice, as the "programId" extra and inside a ProgramBean with a
     * title. setup() runs create, start, resume and visible, so the page's first requests are
     * already under way when it is returned.
     */
    private static OtherProgramActivity open(String programId) {
        ProgramBean bean = new ProgramBean();
        bean.id = programId;
        bean.html5Title = "宝贝秀";
        Intent intent = new Intent().putExtra("programId", programId).putExtra("bean", bean);
        return Robolectric.buildActivity(OtherProgramActivity.class, intent).setup().get();
    }

    private static int rows(ListView list) {
        // The adapter of a ListView with headers or footers also counts those views, so they are
        // subtracted to leave only the data rows. For example, an adapter count of 4 with one
        // header and one footer gives 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void programOpensItsQuizWhileItRuns() throws Exception {
        final OtherProgramActivity page = open("201");
        // The button becoming clickable is the sign that the program's data has arrived, so the
        // description and the click are only checked after this.
        TestServer.await(() -> page.enterButton.isClickable());
        assertEquals("宝贝秀：看节目，答题赢星星", page.descView.getText().toString());
        page.enterButton.performClick();
        // The click does not launch ProgramActivity; the shadow records the intent, and
        // getNextStartedActivity hands it back and removes it.
        Intent quiz = shadowOf(page).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("301", ((OtherProgeamBean) quiz.getSerializableExtra("OtherProgeamBeans")).quizId);
    }

    @Test
    public void anUnknownProgramStaysLocked() throws Exception {
        OtherProgramActivity page = open("999");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("节目不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.enterButton.isClickable());
    }

    @Test
    public void winnerListsGoFromDatesToWinners() throws Exception {
        OtherProgramActivity program = open("201");
        program.findViewById(R.id.program_winners).performClick();
        final WinnerDateListActivity dates = Robolectric.buildActivity(WinnerDateListActivity.class,
                shadowOf(program).getNextStartedActivity()).setup().get();
        TestServer.await(() -> rows(dates.listView) == 2);
        // Position getHeaderViewsCount() is the first data row. Its view is built from the adapter
        // and clicked directly, outside the list.
        dates.listView.getAdapter().getView(dates.listView.getHeaderViewsCount(), null, dates.listView).performClick();
        Intent day = shadowOf(dates).getNextStartedActivity();
        assertEquals("2025-12-01", day.getStringExtra("title"));

        final WinnerActivity winners = Robolectric.buildActivity(WinnerActivity.class, day).setup().get();
        TestServer.await(() -> winners.adapter.getCount() == 2);
        GridView grid = (GridView) winners.findViewById(R.id.gridWinners);
        assertEquals("小哈", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.user_name)).getText().toString());
        // Feeds the callback a reply that has only the success flag; the count must stay 2, so
        // such a reply must not clear the winners already shown.
        new WinnerInfoCallback(winners).onSuccess("{\"success\":true}");
        assertEquals(2, winners.adapter.getCount());
        winners.jumpWinnerListActivity(null);

        final WinnerListActivity all = Robolectric.buildActivity(WinnerListActivity.class,
                shadowOf(winners).getNextStartedActivity()).setup().get();
        TestServer.await(() -> rows(all.listView) == 2);
    }
}
