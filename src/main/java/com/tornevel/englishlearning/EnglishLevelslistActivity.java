/*
 * Shows the grid of English levels and books, loaded from the "gradeAndbook" endpoint. onCreate
 * sets up the title bar, hides the right image and makes the back image finish the screen. It then
 * posts the request and binds a LevelsAdapter over the shared levels list, which LevelsCallback
 * receives along with this activity. On first use it shows an intro dialog, whose button listener
 * is LaunchedFlagSetter.
 */
package com.tornevel.englishlearning;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.EnglishLevelBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.UiUtils;
import com.tornevel.base.style.TextViewStyler;
import com.tornevel.haxuan.adapter.LevelsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnglishLevelslistActivity extends NetBaseActivity {
    private GridView levelsGrid;
    private ImageView backImage;
    private ImageView rightImage;
    private TextView titleView;
    /**
     * Starts empty and is the same list the adapter wraps, so rows appear only once something adds
     * to it.
     */
    List<EnglishLevelBean>   levels = new ArrayList<EnglishLevelBean>();
    LevelsAdapter adapter;
    private ResourceHelper resourceHelper;
    /**
     * Overridden with an empty body, so no action bar setup runs for this screen and the layout's
     * own title bar is used instead.
     */
    @Override
    protected void initActionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper.getLayoutId("engactivity_levelslist"));
        levelsGrid = (GridView) findViewById(resourceHelper.getId("levelsGv"));
        titleView = (TextView) findViewById(resourceHelper.getId("titles"));
        titleView.setText(getResources().getString(resourceHelper.getStringId("learningTitle")));
        new TextViewStyler().applyStyle(titleView);// 标题栏的字体样式等
        rightImage = (ImageView) findViewById(resourceHelper.getId("rightImg"));
        rightImage.setVisibility(View.INVISIBLE);
        backImage = (ImageView) findViewById(resourceHelper.getId("backimage"));
        backImage.setOnClickListener(new ActivityFinishListener(this));
        
        
        // The request is posted before the adapter exists. The adapter is built over the same list
        // right after.
        loadLevels();
        adapter=new LevelsAdapter(this,levels);
        levelsGrid.setAdapter(adapter);
        String text = getString(resourceHelper.getStringId("learnStarsIntro"));
        // The tip shows only when the intro string is non-empty and the
        // "lunchedEnglisListActivity" preference is false.
        if(!TextUtils.isEmpty(text) && !PrefsHelper.getBoolean("lunchedEnglisListActivity")){
            showTip(text);
        }
    }

    private void showTip(String text){
        UiUtils.showTitledDialog(getResources().getString(resourceHelper.getStringId("learningAlertTitle")), text,
                getResources().getString(resourceHelper.getStringId("iGotIt")), this,
                new LaunchedFlagSetter(this));
    }
    
    private void loadLevels() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends "0" when no uid is stored.
        params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
        params.put("vsn",AppConfig.versionName);
        params.put("ctype", "1");
        // Logs the full parameter map, including uid, at error level.
        Log.e("params", params.toString()+"");
        String url = AppConfig.baseUrl + "gradeAndbook";
        HttpHelper.postForm(this, url, new LevelsCallback(this,this), params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
