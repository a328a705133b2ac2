/*
 * Robolectric tests for the fragments in the show_talent_order_fragment container, run as user "2"
 * against TestServer. The words fragment must refuse an empty form, send a filled one, clear it,
 * and have the text appear both in a direct listing request and in the second list of the "see"
 * fragment the switch button brings in. The talent page must refuse a submit without a video. Both
 * fragments must refuse a picked video the gallery has no row for.
 */
package com.tornevel.haxuan.fragment.happyJump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.event.EventTesting;
import com.tornevel.haxuan.activity.happyJump.ShowTalentMainActivity;
import com.tornevel.haxuan.activity.happyJump.TrueFellingMainActivity;
import com.tornevel.haxuan.testing.TestGallery;
import com.tornevel.haxuan.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WantToSayFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTesting.login("2");
    }

    @Test
    public void wordsAreCheckedSentAndListed() throws Exception {
        TrueFellingMainActivity page = Robolectric.buildActivity(TrueFellingMainActivity.class).setup().get();
        final WantToSayFragment say = (WantToSayFragment) page.getFragmentManager()
                .findFragmentById(R.id.show_talent_order_fragment);
        // With every field empty, the submit must stop at the check and show error_content.
        say.getView().findViewById(R.id.btn_submit_zq).performClick();
        assertEquals(page.getString(R.string.error_content), ShadowToast.getTextOfLatestToast());

        say.relationText.setText("妈妈");
        say.listenerNameInput.setText("妈妈");
        say.tellerNameInput.setText("小星");
        say.contentInput.setText("我爱你");
        say.getView().findViewById(R.id.btn_submit_zq).performClick();
        // The content field being emptied is the sign that the submit succeeded.
        TestServer.await(() -> say.contentInput.getText().length() == 0);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Asks the server directly for the first page of up to 10 entries of tellType 1; the
        // newest entry must be the text just sent.
        assertEquals("我爱你", EventTesting.post("", "tellType=1&page=1&pageNum=10").getJSONArray("infos")
                .getJSONObject(0).getString("text"));

        page.findViewById(R.id.show_talent_switch).performClick();
        // Fragment transactions are committed later by default; running them now makes the lookup
        // below return the fragment the switch put in.
        page.getFragmentManager().executePendingTransactions();
        Fragment see = page.getFragmentManager().findFragmentById(R.id.show_talent_order_fragment);
        final WantToSeeFragment seeFragment = (WantToSeeFragment) see;
        // onClick is called directly with the tab's view, so the second list loads without a real
        // tap.
        seeFragment.onClick(seeFragment.getView().findViewById(R.id.mood_moodTab));
        // The second list must hold 2 items, with the text just sent as its first.
        TestServer.await(() -> seeFragment.secondAdapter.getCount() == 2);
        assertEquals("我爱你", ((com.tornevel.haxuan.model.TrueFeelingBean) seeFragment.secondAdapter.getItem(0)).text);
    }

    @Test
    public void aTalentNeedsItsVideo() throws Exception {
        ShowTalentMainActivity page = Robolectric.buildActivity(ShowTalentMainActivity.class).setup().get();
        WantToShowFragment show = (WantToShowFragment) page.getFragmentManager()
                .findFragmentById(R.id.show_talent_order_fragment);
        page.findViewById(R.id.btn_submit_zq).performClick();
        assertEquals(page.getString(R.string.error_video), ShadowToast.getTextOfLatestToast());
        // The talent fragment must still report that it has no video after the refused submit.
        assertEquals(false, show.hasVideo);
    }

    @Test
    public void aPickedVideoThatTheGalleryCannotFindIsRefused() throws Exception {
        TestGallery.install();
        TrueFellingMainActivity words = Robolectric.buildActivity(TrueFellingMainActivity.class).setup().get();
        words.getFragmentManager().findFragmentById(R.id.show_talent_order_fragment)
                .onActivityResult(0x10e7, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("请选择本地视频！", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the second check cannot pass on the first fragment's
        // toast.
        ShadowToast.reset();
        ShowTalentMainActivity talent = Robolectric.buildActivity(ShowTalentMainActivity.class).setup().get();
        talent.getFragmentManager().findFragmentById(R.id.show_talent_order_fragment)
                .onActivityResult(0x10e7, Activity.RESULT_OK, new Intent().setData(TestGallery.PICKED));
        assertEquals("请选择本地视频！", ShadowToast.getTextOfLatestToast());
    }
}
