/*
 * Shows one book's learning page, built from a LevelListBean passed in the launching intent under
 * "LevelListBeans". onCreate reads the book, then initViews starts the audio service, builds the
 * header and list, and posts a request for the book's modules. It also reports entry time, which
 * first resets the stored "playedTime" counter. Results from a picker set the repeat count on the
 * control bar and broadcast it to the service. Leaving goes through jumpBack: when dirty is set, a
 * confirm dialog opens; otherwise the accumulated play time is posted and the screen finishes.
 */
package com.tornevel.englishlearning;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.ShareUtils;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;

public class EnglishLearningDetailActivity extends NetBaseActivity {
    public ListView listView;
    public AudioControlBar audioControlBar;
    public LearnItemAdapter adapter;
    /**
     * Not read or written anywhere in this class.
     */
    float headerOffset;
    private LevelListBean level;
    private TextView emptyView;
    /**
     * When true, jumpBack asks for confirmation instead of reporting and finishing at once.
     */
    public boolean dirty;
    /**
     * Created empty in initViews and shared with the adapter, so anything added to it shows in the
     * list after a data-set change.
     */
    ArrayList<LearnItemVO> items;
    ResourceHelper resourceHelper;
    /**
     * Stays null if the service class lookup fails or no level was passed, and onDestroy then
     * skips stopService.
     */
    private Intent serviceIntent;

    private void initViews() {
        listView = (ListView) findViewById(resourceHelper.getId("listView"));
        emptyView = (TextView) findViewById(resourceHelper.getId("emptyView"));
        audioControlBar = (AudioControlBar) findViewById(resourceHelper.getId("audioControlBar"));

        // Without a level the views are found, but no audio service, header, adapter or request is
        // set up.
        if (level == null) {
            return;
        }
        initAudio();
        try {
            // The service is resolved by class name at runtime. A ClassNotFoundException is only
            // printed, so the screen still builds with no service running.
            serviceIntent = new Intent(this, Class.forName("com.tornevel.englishlearning.AudioPlayService"));
            startService(serviceIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        items = new ArrayList<LearnItemVO>();

        // 内容头：封面、标题、地方、时间
        View headerView = LayoutInflater.from(this).inflate(resourceHelper.getLayoutId("english_learning_detail_header"), null);
        ImageView icon = (ImageView) headerView.findViewById(resourceHelper.getId("icon"));
        TextView titleName = (TextView) headerView.findViewById(resourceHelper.getId("titleName"));
        TextView publicPlace = (TextView) headerView.findViewById(resourceHelper.getId("publicPlace"));
        TextView publicDate = (TextView) headerView.findViewById(resourceHelper.getId("publicDate"));
        new BitmapUtils(this).display(icon, level.bookPic);
        // String.valueOf turns a null field into the text "null", so a book with no name shows
        // "null" rather than throwing.
        titleName.setText(new StringBuilder(String.valueOf(level.bookName)).toString());
        publicPlace.setText(new StringBuilder(String.valueOf(level.bookVDesc)).toString());
        publicDate.setText(new StringBuilder(String.valueOf(level.bookDateDesc)).toString());
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        listView.addHeaderView(headerView);
        adapter = new LearnItemAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        // 脚部高度
        TextView footerView = new TextView(this);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 48.7px
        // becomes 48.
        footerView.setHeight((int) getResources().getDimension(resourceHelper.getDimenId("learning_detail_footer_height")));
        listView.addFooterView(footerView);
        listView.setOnTouchListener(new SlideTouchListener(this));
        // Runs last, after the adapter exists, so the response has a list to fill. It needs a
        // non-null level for the bookId.
        loadModules();
    }

    private void initAudio() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are ignored, and any non-null data is treated as a repeat
        // choice.
        if (data != null) {
            // A missing "times" extra gives -1, which skips everything below.
            audioControlBar.repeatMode = data.getIntExtra("times", -1);
            // Only values 2 to 9 change the icon and broadcast. Other values, such as 1 or 10, are
            // still stored in repeatMode but change nothing else. For example, times=4 shows
            // play_time4 and broadcasts repeatTimes=4.
            if (audioControlBar.repeatMode != -1) {
                switch (audioControlBar.repeatMode) {
                case 2:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time2")));
                    Intent setrepeat2 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat2.putExtra("repeatTimes", 2);
                    sendBroadcast(setrepeat2);
                    break;
                case 3:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time3")));
                    Intent setrepeat3 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat3.putExtra("repeatTimes", 3);
                    sendBroadcast(setrepeat3);
                    break;
                case 4:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time4")));
                    Intent setrepeat4 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat4.putExtra("repeatTimes", 4);
                    sendBroadcast(setrepeat4);
                    break;
                case 5:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time5")));
                    Intent setrepeat5 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat5.putExtra("repeatTimes", 5);
                    sendBroadcast(setrepeat5);
                    break;
                case 6:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time6")));
                    Intent setrepeat6 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat6.putExtra("repeatTimes", 6);
                    sendBroadcast(setrepeat6);
                    break;
                case 7:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time7")));
                    Intent setrepeat7 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat7.putExtra("repeatTimes", 7);
                    sendBroadcast(setrepeat7);
                    break;
                case 8:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time8")));
                    Intent setrepeat8 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat8.putExtra("repeatTimes", 8);
                    sendBroadcast(setrepeat8);
                    break;
                case 9:
                    audioControlBar.repeatButton.setImageDrawable(getResources().getDrawable(
                            resourceHelper.getDrawableId("play_time9")));
                    Intent setrepeat9 = new Intent(AudioPlayService.ACTION_SET_REPEAT);
                    setrepeat9.putExtra("repeatTimes", 9);
                    sendBroadcast(setrepeat9);
                    break;
                default:
                    break;
                }
            }
        }
    }

    private void loadModules() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A user with no stored uid is sent as "0".
        params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        // The server picks the book's modules by this id. The response goes to LearnListCallback,
        // which is given this activity twice.
        params.put("bookId", level.bookId);

        String url = AppConfig.baseUrl + "getModuleAndSongs";
        HttpHelper.postForm(this, url, new LearnListCallback(this, this), params);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the home menu item end up here, so both follow the dirty check.
        jumpBack(null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before anything else because the layout, view, menu and string lookups here all
        // resolve ids by name through it.
        resourceHelper = new ResourceHelper(this);

        // The intent must carry extras with a serializable LevelListBean under "LevelListBeans";
        // otherwise this line throws before the screen is built.
        level = (LevelListBean) getIntent().getExtras().getSerializable("LevelListBeans");
        title = new StringBuilder(String.valueOf(level.bookVDesc)).toString();
        super.onCreate(savedInstanceState);

        setContentView(resourceHelper.getLayoutId("engactivity_learning_detail"));
        initViews();
        // Resets "playedTime" to 0, so time counted before this screen opened is not reported by
        // reportPlayTime.
        reportEntryTime();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is looked up by name with the resource type "menu".
        getMenuInflater().inflate(resourceHelper.getId("bookdetail_menu", "menu"), menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == resourceHelper.getId("shareInLearning")) {
            SnsBean snsBean = new SnsBean();
            snsBean.title = getResources().getString(resourceHelper.getStringId("learing_sns_title"));
            snsBean.content = getResources().getString(resourceHelper.getStringId("learing_sns_content"));
            snsBean.url = getResources().getString(resourceHelper.getStringId("sns_url"));
            snsBean.pic = level.bookPic;
            UMSocialService mController = ShareUtils.shareToAll(this, snsBean);
            mController.openShare(this, new ShareListener(this));
        }
        return true;
    }

    /**
     * Reads the stored counter and zeroes it before the request is sent, so the value is cleared
     * even if the post fails. For example, 120 stored gives engStuSeconds=120 and leaves 0 behind.
     */
    final void reportPlayTime() {
        int time = PrefsHelper.getInt("playedTime");
        PrefsHelper.putInt("playedTime", 0);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("engStuSeconds", new StringBuilder(String.valueOf(time)).toString());
        String url = AppConfig.baseUrl + "engSpendTime";
        HttpHelper.postForm(this, url, new RewardCallback(this), params);
    }

    private void reportEntryTime() {
        PrefsHelper.putInt("playedTime", 0);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");

        String url = AppConfig.baseUrl + "engSpendTimeIn";
        HttpHelper.postForm(this, url, new SpendTimeCallback(this), params);
    }

    @Override
    public void jumpBack(View v) {
        // The dialog's buttons are handled by ExitDialogListener and CancelDialogListener, which
        // both receive this activity.
        if (dirty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(this.getResources().getString(resourceHelper.getStringId("learning_out_tip")));
            builder.setPositiveButton(this.getResources().getString(resourceHelper.getStringId("sure")),
                    new ExitDialogListener(this));
            builder.setNegativeButton(this.getResources().getString(resourceHelper.getStringId("cancel")),
                    new CancelDialogListener(this));
            builder.create().show();
        } else {
            // Reports before finishing so the request is posted with this activity as context.
            reportPlayTime();
            finish();
        }
    }

}
