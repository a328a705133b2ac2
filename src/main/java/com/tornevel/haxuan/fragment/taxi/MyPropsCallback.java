/*
 * Handles the user's own props response for MyPropsFragment. parseMyProps produces the page, which
 * is appended to the fragment's list. onFinish ends the active pull gesture and turns load-more on
 * or off; no points are stored here.
 */
package com.tornevel.haxuan.fragment.taxi;

import android.view.View;

import com.tornevel.haxuan.data.PropsParser;
import com.tornevel.haxuan.model.Props;
import com.tornevel.haxuan.net.TextResponseHandler;

import java.util.ArrayList;

class MyPropsCallback extends TextResponseHandler {
	final MyPropsFragment fragment;
	
	MyPropsCallback(MyPropsFragment myPropsfragment) {
		fragment = myPropsfragment;
	}

	@Override
	public void onSuccess(String result) {
		PropsParser parser = new PropsParser();
		ArrayList<Props> newPropsList = parser.parseMyProps(result);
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

		// Fewer than 12 items, e.g. 7, marks the last page and hides the footer. lastPageCount
		// then returns to 0 for the next response.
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
