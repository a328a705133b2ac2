/*
 * Covers the challenge pages under Robolectric against the test server: the checkpoint list, the
 * week and total rankings, the props shop with buying and owned props, the student info form and
 * the newcomer form. The row helpers read list rows through the adapter, skipping header and
 * footer views. Tests that poll an XListView keep it in a one-element array, so the await lambda
 * can store the lookup it just made.
 */
package com.tornevel.haxuan.activity.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.otherprogram.ProgramsTesting;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;
import com.tornevel.haxuan.widget.XListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaxiPagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ProgramsTesting.login("1");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at index of the list (after its headers). */
    private static View row(ListView list, int index) {
        // A ListView with headers wraps its adapter, so header views take the first positions:
        // with one header, index 0 is adapter position 1.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    private static int rows(ListView list) {
        // Counts only data rows: an adapter count of 4 with one header and one footer, for
        // example, gives 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void realTimeChallengeListsTheCheckpoints() throws Exception {
        final RealTimeChallengeActivity page = Robolectric.buildActivity(RealTimeChallengeActivity.class).setup().get();
        // The page's own adapter is counted here, so no headers need skipping; the row helper
        // still skips them when reading through the ListView.
        TestServer.await(() -> page.adapter.getCount() == 2);
        assertEquals("第二关 听音辨词", text(row((ListView) page.findViewById(R.id.checkpoint_list), 1), R.id.checkpoint_name));
    }

    @Test
    public void rankShowsWeekThenTotalWithTheUsersPlace() throws Exception {
        final RankActivity page = Robolectric.buildActivity(RankActivity.class).setup().get();
        final XListView[] list = new XListView[1];
        // The lookup is redone on every poll, so the list checked is the one present when the
        // condition holds; the array keeps it for the asserts below.
        TestServer.await(() -> (list[0] = (XListView) page.findViewById(R.id.rank_list)) != null && rows(list[0]) == 2);
        assertEquals("我的排名：1", page.titleText.getText().toString());
        // On the week tab the header image shows and the first row has 45 stars.
        assertEquals(View.VISIBLE, page.headerImage.getVisibility());
        assertEquals("45颗星星", text(row(list[0], 0), R.id.point));

        // Switching to the total tab reloads, so the wait also requires the title to change from
        // place 1 to place 2; otherwise the old week rows would already satisfy it.
        page.findViewById(R.id.rank_total).performClick();
        TestServer.await(() -> (list[0] = (XListView) page.findViewById(R.id.rank_list)) != null && rows(list[0]) == 2
                && "我的排名：2".equals(page.titleText.getText().toString()));
        assertEquals("80颗星星", text(row(list[0], 0), R.id.point));
        assertEquals(View.GONE, page.headerImage.getVisibility());
    }

    @Test
    public void propsAreBoughtWithPointsAndOwned() throws Exception {
        // myPoint is zeroed first, so the 120 shown must come from the server, not from the pref.
        Prefs.putString("myPoint", "0");
        final PropsShopActivity shop = Robolectric.buildActivity(PropsShopActivity.class).setup().get();
        final XListView[] list = new XListView[1];
        TestServer.await(() -> (list[0] = (XListView) shop.findViewById(R.id.props_list)) != null && rows(list[0]) == 2);
        assertTrue(shop.pointView.getText().toString().endsWith("120"));
        row(list[0], 0).findViewById(R.id.props_buy_btn).performClick();
        // Buying the first prop costs 30: 120 becomes 90 on screen and in myPoint.
        TestServer.await(() -> shop.pointView.getText().toString().endsWith("90"));
        assertEquals("90", Prefs.getString("myPoint"));

        shop.findViewById(R.id.props_tab_my).performClick();
        TestServer.await(() -> (list[0] = (XListView) shop.findViewById(R.id.props_list)) != null && rows(list[0]) == 2);
        // The owned list is read back from the server; the prop just bought, 801, sits second in
        // it.
        JSONObject mine = new JSONObject(ProgramsTesting.post("userProps", "uid=1&page=1&pageNum=12"));
        assertEquals("801", mine.getJSONArray("myProps").getJSONObject(1).getJSONObject("propsConfigInfo").getString("id"));
        // A direct buy of 802 with 90 points left is refused.
        assertEquals(false, new JSONObject(ProgramsTesting.post("buyProps", "uid=1&pid=802")).getBoolean("success"));
    }

    @Test
    public void aBuyTheUserCantAffordSaysWhy() throws Exception {
        final PropsShopActivity shop = Robolectric.buildActivity(PropsShopActivity.class).setup().get();
        final XListView[] list = new XListView[1];
        TestServer.await(() -> (list[0] = (XListView) shop.findViewById(R.id.props_list)) != null && rows(list[0]) == 2);
        // The second prop costs more than the 120 points, so the refusal text appears as a toast
        // and the points stay.
        row(list[0], 1).findViewById(R.id.props_buy_btn).performClick();
        TestServer.await(() -> ShadowToast.showedToast("积分不足"));
        assertTrue(shop.pointView.getText().toString().endsWith("120"));
    }

    @Test
    public void studentInfoIsCheckedThenSent() throws Exception {
        final RewardDescriptionActivty page = Robolectric.buildActivity(RewardDescriptionActivty.class).setup().get();
        page.schoolEdit.setText("");
        // An empty school name is caught on the click itself, with the error set on the field
        // before any reply.
        page.findViewById(R.id.submit).performClick();
        assertEquals("学校名称不能够为空", page.schoolEdit.getError().toString());

        page.schoolEdit.setText("实验小学");
        page.classEdit.setText("三年级二班");
        page.nameEdit.setText("小哈");
        page.phoneEdit.setText("13800000001");
        page.findViewById(R.id.submit).performClick();
        // A complete form is posted, and the page finishes once the server accepts it; the school
        // name is also kept in Prefs.
        TestServer.await(page::isFinishing);
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("实验小学", Prefs.getString("schoolName"));
    }

    @Test
    public void newcomerIsRegisteredBeforeTheChallenge() throws Exception {
        // With fromPage set to realTimeChallenge, the form opens that challenge after registering.
        Intent intent = new Intent().putExtra("fromPage", "realTimeChallenge");
        final NewFishActivity page = Robolectric.buildActivity(NewFishActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.edit_school)).setText("实验小学");
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13800000001");
        page.findViewById(R.id.new_fish_submit).performClick();
        // Once the server accepts, the page starts the challenge and sets taxiPlayed, which
        // TypeChoiceActivity checks before sending a user here again.
        TestServer.await(page::isFinishing);
        assertEquals(RealTimeChallengeActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Prefs.getBoolean("taxiPlayed"));
    }

    @Test
    public void anIncompleteNewcomerStays() throws Exception {
        final NewFishActivity page = Robolectric.buildActivity(NewFishActivity.class).setup().get();
        // Submitting with the school and phone empty shows a toast and keeps the page open.
        page.findViewById(R.id.new_fish_submit).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请填写学校名称和手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }
}
