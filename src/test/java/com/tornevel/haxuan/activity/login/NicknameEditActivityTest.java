/*
 * Checks the nickname page with uid 1 saved in Prefs. The page shows the name passed in and
 * refuses a nickname the server reports as taken. For a free nickname it finishes and broadcasts
 * the new name. The broadcast checked is the last one sent, with the nickname-change action and
 * the name extra. RegisterTest sends that same broadcast to update the info page.
 */
package com.tornevel.haxuan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NicknameEditActivityTest {

    @Test
    public void aFreeNicknameGoesBackToTheInfoPageAndATakenOneIsRefused() throws Exception {
        TestServer.start();
        Prefs.putString("uid", "1");
        NicknameEditActivity page = Robolectric.buildActivity(NicknameEditActivity.class,
                new Intent().putExtra("name", "小哈")).setup().get();
        EditText nickname = page.findViewById(R.id.nickname_edit);
        // The name extra fills the field before anything is typed.
        assertEquals("小哈", nickname.getText().toString());

        nickname.setText("小星");
        page.doNext(null);
        TestServer.await(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused name leaves the page open, so the free name is tried on the same page.
        assertFalse(page.isFinishing());

        nickname.setText("哈哈妈");
        page.doNext(null);
        TestServer.await(page::isFinishing);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("修改昵称", last.getAction());
        assertEquals("哈哈妈", last.getStringExtra("name"));
    }
}
