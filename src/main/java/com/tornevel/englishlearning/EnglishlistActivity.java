/*
 * Lists the books of one grade, all passed in by the launching intent: a display name, a
 * serialized book list and a grade id. No network request is made here. The menu offers back
 * navigation and a "hands up" action, which logs an event with the grade id and opens DDKeActivity
 * by class name. Returning to the screen refreshes the list rows.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.base.util.Logger;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;

public class EnglishlistActivity extends NetBaseActivity
{
    private XListView listView;
    BookListAdapter adapter;
    ArrayList<LevelListBean> books;
    private String gradeId;
    private ResourceHelper resourceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        // The title is set before super.onCreate runs.
        title = intent.getStringExtra("name");
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(this);
        setContentView(resourceHelper.getLayoutId("engactivity_levelslist2"));
        // This is an unchecked cast of the "booklist" extra, and it is null if the extra is
        // absent. The adapter receives whatever comes back.
        books = (ArrayList<LevelListBean>) intent.getSerializableExtra("booklist");
        gradeId = intent.getStringExtra("gradeId");
        listView = (XListView) findViewById(resourceHelper.getId("levelslist"));
        adapter = new BookListAdapter(this, books);
        listView.setAdapter(adapter);
        listView.getFooterView().setState(3);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(resourceHelper.getId("booklist_menu", "menu"), menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == resourceHelper.getId("handsUpInLearning")) {
            openHandsUp();
        }
        return true;
    };
    
    public void openHandsUp() {
        // The string resource is used as a format pattern, with gradeId filling its placeholder to
        // build the event key.
        Logger.logEvent(this, String.format(getString(resourceHelper.getStringId("learningHandsUpLogKey")), new Object[]{gradeId}) );

        Intent intent = new Intent();
        // The target is named by string, so renaming that class breaks this action only when it is
        // tapped.
        intent.setClassName(this, "com.tornevel.englishlearning.DDKeActivity");
        startActivity(intent);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws rows from the same books list when the user comes back, so changes made by other
        // screens show up.
        adapter.notifyDataSetChanged();
    }
}
