/*
 * Shows two paged lists of TrueFeelingBean items under two tabs. The first list (tellType 2) is
 * built the first time the fragment is visible; the second (tellType 1) is built the first time
 * its tab is tapped. Each loader asks for pages through loadReplyPage or loadSpeakPage, which post
 * to AppPaths.baseUrl plus apiPath, and the matching callback hands parsed items back to that
 * loader and adapter. Both callbacks write to the one emptyText, so it reflects whichever reply
 * arrived last.
 */
package com.tornevel.haxuan.fragment.happyJump;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.adapter.MessageAdapter;
import com.tornevel.haxuan.adapter.TrueFeelingAdapter;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TrueFeelingBean;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

/** 看看看 */
public class WantToSeeFragment extends Fragment {

	public static final String TAG = WantToSeeFragment.class.getSimpleName();

	/**
	 * Hidden in onCreateView when cyMode is true.
	 */
	@ViewInject(R.id.situationLayout)
	RelativeLayout container;
	@ViewInject(R.id.mood_msgTab)
	private ImageView firstTabIcon;

	@ViewInject(R.id.mood_moodTab)
	private ImageView secondTabIcon;

	private View rootView;
	/** 接口路径 */
	public String apiPath;

	@ViewInject(R.id.msgList)
	XListView firstList;

	@ViewInject(R.id.moodList)
	XListView secondList;

	@ViewInject(R.id.emptyText)
	TextView emptyText;

	/**
	 * firstLoader pages through loadReplyPage (tellType 2) and secondLoader through loadSpeakPage
	 * (tellType 1). Each callback routes its result back to the matching loader.
	 */
	PagedListController<TrueFeelingBean> firstLoader;

	PagedListController<TrueFeelingBean> secondLoader;
	MessageAdapter secondAdapter;
	TrueFeelingAdapter firstAdapter;
	/**
	 * Cleared once the first list has been set up, so setUserVisibleHint builds it only once.
	 */
	private boolean firstLoad = true;
	private int pageSize = 10;
	private ArrayList<TrueFeelingBean> items = new ArrayList<TrueFeelingBean>();
	private ArrayList<TrueFeelingBean> moodItems = new ArrayList<TrueFeelingBean>();

	/** 是否已开始加载 */
	private boolean loading = false;

	/**
	 * Chooses the first adapter's mode, the first list's statName and whether container is hidden.
	 * It must be set before onCreateView to take effect there.
	 */
	public boolean cyMode = false;

	/**
	 * The first tab only swaps visibility and icons, because setUserVisibleHint has already built
	 * its list; the second tab also builds its list on first use.
	 */
	@OnClick({ R.id.mood_msgTab, R.id.mood_moodTab })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mood_msgTab:
			AppLogger.logControl(getActivity(), "hxp10bbt-zq-ksp");
			firstList.setVisibility(View.VISIBLE);
			secondList.setVisibility(View.GONE);
			firstTabIcon.setImageResource(R.drawable.ic_next_color);
			secondTabIcon.setImageResource(R.drawable.ic_pre);

			break;
		case R.id.mood_moodTab:
			AppLogger.logControl(getActivity(), "hxp10bbt-zq-kwz");

			firstList.setVisibility(View.GONE);
			secondList.setVisibility(View.VISIBLE);
			firstTabIcon.setImageResource(R.drawable.ic_next);
			secondTabIcon.setImageResource(R.drawable.ic_pre_color);

			// loadSpeakPage sets loading, so this loader and adapter are built only until the
			// first tellType 1 request is sent. Later tab switches keep the existing list.
			if (!loading) {
				secondList.setPullLoadEnable(true);
				secondLoader = new SpeakPageLoader(
						this, moodItems,
						secondList, pageSize);
				secondList.setXListViewListener(secondLoader);
				secondList.getFooterView().performClick();
				secondAdapter = new MessageAdapter(
						getActivity(), moodItems);
				secondList.setAdapter(secondAdapter);
				secondList.statName = "hxp10bbt-zq-wzhd";
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Called by SpeakPageLoader. Setting loading here stops onClick from replacing secondLoader
	 * and secondAdapter on later tab switches, and each request gets a new SpeakListCallback.
	 */
	final void loadSpeakPage(int page) {
		loading = true;
		Activity activity = getActivity();
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("uid", Prefs.getString("uid"));
		mapParams.put("vsn", AppPaths.version);
		mapParams.put("ctype", "1");
		mapParams.put("page", String.valueOf(page));
		mapParams.put("pageNum", String.valueOf(pageSize));
		mapParams.put("tellType", "1");

		HttpClient.request(
				activity,
				AppPaths.baseUrl + apiPath,
				new SpeakListCallback(this,
						activity), mapParams);

	}

	/**
	 * Same request as loadSpeakPage, but with tellType 2 and a ReplyListCallback, called by
	 * ReplyPageLoader. It does not touch loading, which guards only the second list.
	 */
	final void loadReplyPage(int page) {
		Activity activity = getActivity();
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("uid", Prefs.getString("uid"));
		mapParams.put("vsn", AppPaths.version);
		mapParams.put("ctype", "1");
		mapParams.put("page", String.valueOf(page));
		mapParams.put("pageNum", String.valueOf(pageSize));
		mapParams.put("tellType", "2");

		HttpClient.request(
				activity,
				AppPaths.baseUrl + apiPath,
				new ReplyListCallback(this,
						activity), mapParams);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLogger.logError(TAG, "onCreateView()");

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.happyjump_want_to_see,
					container, false);
		}
		// A view can have only one parent, so the cached rootView is detached from its previous
		// container before being returned again. ViewUtils.inject then rebinds the fields and
		// click handlers to it.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		ViewUtils.inject(this, rootView);
		// Repeats the current hint now that the views are injected, so the first list is built
		// here if the hint came while getActivity() was null. A fragment never given a hint is
		// also built here, since the default hint is true.
		setUserVisibleHint(getUserVisibleHint());

		if (cyMode) {
			this.container.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		/** 可见且没有被赋值的时候再加载 */
		if (isVisibleToUser && firstLoad) {
			if (getActivity() != null) {
				firstLoad = false;
				firstList.setPullLoadEnable(true);
				firstLoader = new ReplyPageLoader(
						this, items,
						firstList, pageSize);
				firstList.setXListViewListener(firstLoader);
				firstList.getFooterView().performClick();
				firstAdapter = new TrueFeelingAdapter(
						getActivity(), items, cyMode);
				firstList.setAdapter(firstAdapter);
				if (cyMode) {
					firstList.statName = "hxp10bbt-cy-sphd";
				} else {
					firstList.statName = "hxp10bbt-zq-sphd";
				}
			}

		}
		super.setUserVisibleHint(isVisibleToUser);
	}

}
