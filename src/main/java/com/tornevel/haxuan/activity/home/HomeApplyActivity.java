/*
 * Shows the user's sign-up list by placing an ApplyOnlineFragment into online_fragment_container.
 * onCreate injects the views and then loadOnlineFragment sets the title and commits the fragment.
 */
package com.tornevel.haxuan.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.fragment.event.OnlineFragment;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 报名列表,展示用户的报名信息
 * 
 */
public class HomeApplyActivity extends BaseActivity {
    @ViewInject(R.id.title)
    private HaxuanTextView titleView;
    int pageSize = 10;

    /**
     * Uses replace rather than add, so a repeated call swaps out the fragment instead of stacking
     * another on top. The fragment receives this activity in its constructor, and its filterText
     * is cleared before commit.
     */
    @SuppressLint("ValidFragment")
	private void loadOnlineFragment() {
        initTitle();
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        final OnlineFragment fragment = new ApplyOnlineFragment(this);
        fragment.filterText = "";
        ft.replace(R.id.online_fragment_container, fragment);
        ft.commit();

    }

    private void initTitle() {
        titleView.setText(getResources().getString(R.string.personal_apply_list));
        UiHelper.applyAppFont(this.titleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_apply);
        ViewUtils.inject(this);
        loadOnlineFragment();
        this.pageName = "";
    }
}
