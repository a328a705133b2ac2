/*
 * Full-screen photo pager. initView reads list, position, scale and type from the launching
 * Intent, shows the list through PhotoAdapter starting at position, and attaches a page-change
 * listener holding the same list. onCreate calls CommonUtils.initScreenWidth before initView.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.home.PhotoAdapter;
import com.tornevel.haxuan.model.Picture;
import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 照片查看页面
 * 
 */
public class HomePhotoScanActivity extends BaseActivity {
    @ViewInject(R.id.view_pager)
    private ViewPager pager;
    @ViewInject(R.id.image_desc)
    TextView descView;
    @ViewInject(R.id.back_button)
    private ImageView backButton;

    private void initView() {
        Intent intent = getIntent();
        ArrayList<Picture> list = (ArrayList<Picture>) intent.getSerializableExtra("list");
        // Defaults to the first picture when no position is passed. scale defaults to false and is
        // handed to the adapter as is.
        int position = intent.getIntExtra("position", 0);
        boolean scale = intent.getBooleanExtra("scale", false);
        PhotoAdapter adapter = new PhotoAdapter(getSupportFragmentManager(), list, scale);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        // Receives the same list the adapter shows, so list positions and page indexes match.
        pager.setOnPageChangeListener(new PhotoPageChangeListener(this, list));

        int type = intent.getIntExtra("type", 0);
        // Type 0, also the default, hides the caption; any other value shows the caption of the
        // starting picture. For example, type 1 with position 2 shows list.get(2).desc.
        if (type == 0) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(list.get(position).desc);
            descView.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new PhotoBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_photo_scan);
        ViewUtils.inject(this);
        CommonUtils.initScreenWidth(this);
        initView();
    }
}
