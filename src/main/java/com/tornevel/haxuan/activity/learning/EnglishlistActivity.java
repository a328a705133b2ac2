/*
 * Shows a list of book levels handed over in the intent's "booklist" extra, using an XListView
 * backed by a LevelListAdapter, and titles the page with the "name" extra. The title bar's back
 * button is wired to a BackClickListener. When the user returns to the page, the adapter is told
 * to redraw its rows.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.adapter.LevelListAdapter;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

public class EnglishlistActivity extends MainBaseActivity{
	
	private XListView listView;
	ArrayList<LevelListBean> levelList;
	LevelListAdapter adapter;
	HaxuanTextView titleView;
	ImageView titleImage;
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_english_list);
		Intent i = getIntent();
		// Unchecked cast: the caller must put an ArrayList of LevelListBean under "booklist". The
		// same list object is handed to the adapter below.
		levelList = (ArrayList<LevelListBean>) i.getSerializableExtra("booklist");
		listView = (XListView) findViewById(R.id.bookLevelList);
		adapter = new LevelListAdapter(this, levelList);
		listView.setAdapter(adapter);
		listView.getFooterView().setState(3);
		titleView = (HaxuanTextView) findViewById(R.id.title_name);
		titleView.setText(i.getStringExtra("name"));
		titleImage = (ImageView) findViewById(R.id.title_img);
		titleImage.setVisibility(View.VISIBLE);
		backButton = (ImageView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new BackClickListener(EnglishlistActivity.this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Only the existing rows are redrawn from the same list, so only changes made to those
		// bean objects while the user was away show up; the list is not reloaded.
		adapter.notifyDataSetChanged();
	}
}
