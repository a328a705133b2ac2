/*
 * Shows the user's points, current, earned and spent, as three rows of a CoinAdapter built from
 * the User passed as "user".
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.LoginOutActivity;
import com.tornevel.haxuan.adapter.home.CoinAdapter;
import com.tornevel.haxuan.model.PersonalItem;
import com.tornevel.haxuan.model.User;

import java.util.ArrayList;

/**
 * 我的积分: the points the user has, has earned and has spent.
 */
public class PointActivity extends LoginOutActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point);
		User user = (User) getIntent().getSerializableExtra("user");
		// With no User passed, a blank one is used, so the rows show whatever its fields default
		// to.
		if (user == null) {
			user = new User();
		}
		ArrayList<PersonalItem> items = new ArrayList<PersonalItem>();
		items.add(item(R.string.home_has_point, user.point));
		items.add(item(R.string.home_earn_point, user.earnPoint));
		items.add(item(R.string.home_used_point, user.usedPoint));
		((ListView) findViewById(R.id.list_view)).setAdapter(new CoinAdapter(this, items));
	}

	/**
	 * Builds one row from a string resource id for the title and the value as given.
	 */
	private PersonalItem item(int title, String coin) {
		PersonalItem item = new PersonalItem();
		item.title = getString(title);
		item.coin = coin;
		return item;
	}
}
