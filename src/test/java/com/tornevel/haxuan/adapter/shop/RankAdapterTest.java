/*
 * Checks how RankAdapter draws ranking rows. Users ranked 1 to 3 get the first, second and third
 * medal drawables, and the user ranked 12 gets rank_other with the number written out. Every row
 * shows the nickname and the credit followed by the star suffix.
 */
package com.tornevel.haxuan.adapter.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.UserInfoBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {

    /**
     * All users share the credit "40", so rows differ only in rank and name.
     */
    private static UserInfoBean user(int rank, String name) {
        UserInfoBean user = new UserInfoBean();
        user.rankNum = rank;
        user.nickName = name;
        user.credit = "40";
        return user;
    }

    @Test
    public void topThreeGetMedalsAndTheRestTheirNumber() {
        ArrayList<UserInfoBean> users = new ArrayList<UserInfoBean>();
        users.add(user(1, "an"));
        users.add(user(2, "binh"));
        users.add(user(3, "chi"));
        users.add(user(12, "dung"));
        RankAdapter adapter = new RankAdapter(RuntimeEnvironment.getApplication(), users);
        int[] medals = {R.drawable.rank_first, R.drawable.rank_second, R.drawable.rank_third,
                R.drawable.rank_other};
        for (int i = 0; i < users.size(); i++) {
            // A null convertView makes the adapter inflate a new row on every call, so rows don't
            // share views.
            View row = adapter.getView(i, null, null);
            TextView rank = (TextView) row.findViewById(R.id.rank_num);
            // getCreatedFromResId gives the resource id the background drawable was loaded from,
            // which is compared with the expected medal.
            assertEquals(medals[i], shadowOf(rank.getBackground()).getCreatedFromResId());
            assertEquals(users.get(i).nickName, ((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        View last = adapter.getView(3, null, null);
        assertEquals("12", ((TextView) last.findViewById(R.id.rank_num)).getText().toString());
        // The credit string is shown with the suffix appended directly, so "40" becomes "40颗星星".
        assertEquals("40颗星星", ((TextView) last.findViewById(R.id.point)).getText().toString());
    }
}
