/*
 * Handles the props shop response for BuyPropsFragment. It parses the page, stores and displays
 * the returned points, and appends the items to the fragment's list. onFinish then ends the active
 * pull gesture and decides whether more pages can be loaded.
 */
package com.tornevel.haxuan.fragment.taxi;

import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.taxi.PropsShopActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.data.PropsParser;
import com.tornevel.haxuan.model.Props;
import com.tornevel.haxuan.net.TextResponseHandler;

import java.util.ArrayList;

class BuyPropsCallback extends TextResponseHandler {
	final BuyPropsFragment fragment;

	BuyPropsCallback(BuyPropsFragment buyPropsfragment) {
		fragment = buyPropsfragment;
	}

	@Override
	public void onSuccess(String result) {
		PropsParser parser = new PropsParser();
		ArrayList<Props> newPropsList = parser.parseProps(result);
		Prefs.putString("myPoint", parser.points);
		// Updates the points text only while the fragment is attached, and casts the host to
		// PropsShopActivity.
		if (fragment.getActivity() != null)
		((PropsShopActivity) (fragment.getActivity())).pointView.setText(fragment.getActivity().getResources()
				.getString(R.string.points_text) + Prefs.getStringWithDefault("myPoint", "0"));

		if (newPropsList != null) {
			fragment.lastPageCount = newPropsList.size();
			fragment.propsList.addAll(newPropsList);
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (fragment.isRefresh) {
			fragment.listView.stopRefresh();
			fragment.listView.setPullLoadEnable(true);
		} else {
			fragment.listView.stopLoadMore();
			fragment.listView.setPullRefreshEnable(true);
		}

		// A short page, say 5 items, or a failed parse that leaves 0, hides the footer and turns
		// off load-more; exactly 12 keeps it. The count is then reset for the next request.
		if (fragment.lastPageCount < 12) {
			fragment.listView.getFooterView().setVisibility(View.GONE);
			fragment.listView.setPullLoadEnable(false);
		} else {
			fragment.listView.getFooterView().setVisibility(View.VISIBLE);
			fragment.listView.setPullLoadEnable(true);
		}
		fragment.lastPageCount = 0;
	}
}
