/*
 * Personal center screen. onCreate injects the views, registers receivers for unread-message
 * counts ("MessageCount") and logout ("LOGINOUT"), sets up the bitmap loader and builds the fixed
 * menu. Each onResume reloads the profile through loadUserInfo and hands the reply to
 * HomeUserCallback. updateUserInfoView then draws the welcome text, counters and head icon from
 * the shared user field. Tapping the head icon opens PhotoChooseDialog. The camera or album result
 * returns to onActivityResult, which sends the picture to cropping, and a successful crop opens a
 * yes/no dialog handled by AvatarConfirmListener. uploadAvatar posts the file at
 * AppPaths.tempPicPath.
 */
package com.tornevel.haxuan.activity.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.englishlearning.LearningTimeActivity;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.home.PersonalAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.PhotoChooseDialog;
import com.tornevel.haxuan.model.PersonalItem;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.view.CircleBitmapDrawable;
import com.tornevel.starshop.GoodsCollectionActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 是个人中心界面,实现了个人信息的展示和修改,还提供了投票/烧照片/报名/视频/短文的入口
 * 
 */
public class HomeActivity extends NetBaseActivity {
    /**
     * Static and shared by every instance; it is the first layer of each avatar transition, so the
     * picture fades in from this layer rather than appearing at once.
     */
    private static final ColorDrawable transparentDrawable = new ColorDrawable(android.R.color.transparent);

    @ViewInject(R.id.welcome_text)
    private TextView welcomeText;

    @ViewInject(R.id.header_icon)
    ImageView headIconView;
    @ViewInject(R.id.vote_count)
    private TextView voteCountView; // 投票次数

    @ViewInject(R.id.photo_count)
    private TextView photoCountView; // 照片个数
    @ViewInject(R.id.apply_count)
    private TextView applyCountView; // 报名次数
    @ViewInject(R.id.video_count)
    private TextView videoCountView; // 视频个数
    @ViewInject(R.id.text_count)
    private TextView textCountView; // 短文数量

    @ViewInject(R.id.home_photo_layout)
    private RelativeLayout photoLayout;
    @ViewInject(R.id.home_vote_layout)
    private RelativeLayout voteLayout;
    @ViewInject(R.id.home_apply_layout)
    private RelativeLayout applyLayout;
    @ViewInject(R.id.home_video_layout)
    private RelativeLayout videoLayout;
    @ViewInject(R.id.home_text_layout7)
    private RelativeLayout textLayout;

    @ViewInject(R.id.list_view)
    private ListView menuList;
    /**
     * Built in initMenu; MessageReceiver writes unreadCount into it directly and then asks it to
     * redraw.
     */
    PersonalAdapter menuAdapter;
    /**
     * Created lazily on the first doCamera call and reused on later taps, so only one chooser
     * dialog exists per activity.
     */
    private PhotoChooseDialog loadingDialog;
    /**
     * Configured in onCreate with three loader threads and both memory and disk caching; used only
     * for the head icon here.
     */
    private BitmapUtils bitmapUtils;

    /**
     * Not assigned in this class; updateUserInfoView dereferences it, so it must be set before
     * that method runs.
     */
    User user;
    private LogoutReceiver logoutReceiver;

    /**
     * Takes the count from the int extra "num", using 0 when the extra is absent, stores it in the
     * menu adapter and redraws the list.
     */
    public class MessageReceiver extends BroadcastReceiver {
        final HomeActivity activity;

        public MessageReceiver(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            activity.menuAdapter.unreadCount = intent.getIntExtra("num", 0);
            activity.menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created together with the activity and registered unconditionally in onCreate, which is why
     * onDestroy can unregister it without a null check.
     */
    private MessageReceiver messageReceiver = new MessageReceiver(this);

    /**
     * Wraps the bitmap in a CircleBitmapDrawable and cross-fades from the shared transparent layer
     * to it over 500 ms.
     */
    final void showTransitionImage(ImageView v, Bitmap bm) {
        CircleBitmapDrawable image = new CircleBitmapDrawable(bm);
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{transparentDrawable, image});

        v.setImageDrawable(transitionDrawable);
        final int transitionDuration = 500;
        transitionDrawable.startTransition(transitionDuration);
    }

    /**
     * Dereferences injected views, so it must run after ViewUtils.inject. Each click listener gets
     * this activity so it can call back into it, and the menu is built last.
     */
    private void initListeners() {
        UiHelper.applyAppFont(welcomeText);
        headIconView.setOnClickListener(new CameraClickListener(this));
        photoLayout.setOnClickListener(new PhotoClickListener(this));
        voteLayout.setOnClickListener(new VoteClickListener(this));
        applyLayout.setOnClickListener(new ApplyClickListener(this));
        videoLayout.setOnClickListener(new VideoClickListener(this));
        textLayout.setOnClickListener(new TextClickListener(this));
        initMenu();
    }

    /**
     * Builds eight entries, each holding a title string, an icon resource and a target activity
     * class. Their order in menuItems is the order of the rows, so a new entry goes wherever it
     * should appear.
     */
    private void initMenu() {
        ArrayList<PersonalItem> menuItems = new ArrayList<PersonalItem>();

        PersonalItem infoItem = new PersonalItem();
        infoItem.title = getResources().getString(R.string.personal_info);
        infoItem.picRes = R.drawable.personal_info;
        infoItem.className = PersonalActivity.class;
        menuItems.add(infoItem);

        PersonalItem pointItem = new PersonalItem();
        pointItem.title = getResources().getString(R.string.personal_point);
        pointItem.picRes = R.drawable.personal_point;
        pointItem.className = PointActivity.class;
        menuItems.add(pointItem);

        PersonalItem collectionItem = new PersonalItem();
        collectionItem.title = getResources().getString(R.string.mycollection);
        collectionItem.picRes = R.drawable.personal_collection;
        collectionItem.className = GoodsCollectionActivity.class;
        menuItems.add(collectionItem);

        PersonalItem studyTimeItem = new PersonalItem();
        studyTimeItem.title = getResources().getString(R.string.personal_study_time);
        studyTimeItem.picRes = R.drawable.personal_study_time;
        studyTimeItem.className = LearningTimeActivity.class;
        menuItems.add(studyTimeItem);

        PersonalItem messageItem = new PersonalItem();
        messageItem.title = getResources().getString(R.string.personal_message);
        messageItem.picRes = R.drawable.personal_message;
        messageItem.className = MessageListActivity.class;
        menuItems.add(messageItem);

        PersonalItem feedbackItem = new PersonalItem();
        feedbackItem.title = getResources().getString(R.string.personal_feedback);
        feedbackItem.picRes = R.drawable.personal_feedback;
        feedbackItem.className = FeedbackActivity.class;
        menuItems.add(feedbackItem);

        // 增加地址管理

        PersonalItem addressItem = new PersonalItem();
        addressItem.title = getResources().getString(R.string.personal_address);
        addressItem.picRes = R.drawable.personal_address;
        addressItem.className = MyAddressActivity.class;
        menuItems.add(addressItem);

        PersonalItem settingItem = new PersonalItem();
        settingItem.title = getResources().getString(R.string.personal_setting);
        settingItem.picRes = R.drawable.personal_setting;
        settingItem.className = SettingActivity.class;
        menuItems.add(settingItem);

        menuAdapter = new PersonalAdapter(this, menuItems);
        menuList.setAdapter(menuAdapter);
    }

    /**
     * Logs the tap, creates the chooser dialog with the CustomProgressDialog style if it does not
     * exist yet, and shows it.
     */
    final void doCamera() {
        AppLogger.logControl(this, "");
        if (loadingDialog == null) {
            loadingDialog = new PhotoChooseDialog(this, R.style.CustomProgressDialog);
        }
        loadingDialog.show();
    }

    /**
     * Sends a multipart POST through xUtils HttpUtils to baseUrl + "modifyUserInfoForPic". The
     * file part is read from AppPaths.tempPicPath, the same path the camera branch crops, and the
     * reply goes to AvatarUploadCallback together with the base class's mAlertDialog. The uid is
     * re-read from Prefs on every call.
     */
    final void uploadAvatar() {
        RequestParams params = new RequestParams();
        CommonUtils.addCommonParams(this, params);
        params.addBodyParameter("uid", Prefs.getString("uid"));
        params.addBodyParameter("", AppPaths.version);
        params.addBodyParameter("ctype", "1");
        params.addBodyParameter("file", new File(AppPaths.tempPicPath));
        HttpUtils http = new HttpUtils();
        http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, AppPaths.baseUrl + "modifyUserInfoForPic", params, new AvatarUploadCallback(this,
                this, mAlertDialog));
    }

    /**
     * Sends uid, ctype and the device id to baseUrl + "userinfo". Because onResume calls it, the
     * counters refresh each time the screen comes back to the foreground, including after
     * returning from any menu screen.
     */
    private void loadUserInfo() {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("uid", Prefs.getString("uid"));
        requestParams.put("", AppPaths.version);
        requestParams.put("ctype", "1");
        requestParams.put("deviceno", CommonUtils.getDeviceId(this));
        HttpClient.request(this, AppPaths.baseUrl + "userinfo",
                new HomeUserCallback(this), requestParams);
    }

    /**
     * Shown only after a crop reports success. The positive button goes to AvatarConfirmListener
     * and the negative one to DialogDismissListener.
     */
    protected void showAvatarConfirmDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getResources().getString(R.string.lougout_confirm));
        dialog.setTitle(getResources().getString(R.string.dialog_hint));
        dialog.setPositiveButton(getResources().getString(R.string.dialog_yes), new AvatarConfirmListener(this));
        dialog.setNegativeButton(getResources().getString(R.string.dialog_no), new DialogDismissListener(this));
        dialog.create().show();
    }

    protected void updateUserInfoView() {
        Resources resources = getResources();
        String un = user.username;
        // The nickname wins only when it is non-null and non-empty; for example, username "u1"
        // with nickname "" gives "u1".
        if(user.nickName != null && !"".equals(user.nickName)){
        	un = user.nickName;
        }
        // The name is joined to the welcome string before Html.fromHtml, so any markup in either
        // the resource or the name is rendered, not shown literally.
        welcomeText.setText(Html.fromHtml(resources.getString(R.string.welcome) + un));
        // Each count becomes text by concatenation with an empty string; for example, 7 becomes
        // "7".
        voteCountView.setText(user.voteNum + "");
        photoCountView.setText(user.photoNum + "");
        applyCountView.setText(user.applyNum + "");
        videoCountView.setText(user.videoNum + "");
        textCountView.setText(user.textNum + "");
        // Loads the head icon asynchronously from user.headIcon, and HeadIconLoadCallback handles
        // the loaded result.
        bitmapUtils.display(headIconView, user.headIcon, new HeadIconLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, album or crop leaves the current
        // avatar untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11250) {
                // 拍照返回
                Uri selectedImage = Uri.fromFile(new File(AppPaths.tempPicPath));
                // The camera has already written to tempPicPath, so that path is cropped directly;
                // request code 2555 routes the crop result into the last branch.
                ImageUtils.startCrop(this, AppPaths.tempPicPath, 2555);
            } else if (requestCode == 321) {
                // 从相册选择返回
                String disk = data.getDataString();
                String picPath;
                if (TextUtils.isEmpty(disk) || !disk.contains("file://")) {
                    Uri uri = data.getData();
                    picPath = CommonUtils.getFilePathFromUri(this, uri);
                } else {
                    picPath = disk.replaceFirst("file://", "");
                    Uri selectedImage = Uri.fromFile(new File(picPath));
                }
                ImageUtils.startCrop(this, picPath, 2555);
            } else if (requestCode == 2555) {
                // 裁剪返回
                boolean cropSuccess = data.getBooleanExtra("result", false);
                // The crop screen reports success through the boolean extra "result"; a missing
                // extra counts as failure and shows the error toast.
                if (cropSuccess) {
                    showAvatarConfirmDialog();
                } else {
                    Toast.makeText(this, "剪切图片出错!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The receivers and bitmapUtils are set up before initListeners. ViewUtils.inject must come
     * before initListeners because that method uses the injected views. logoutReceiver is created
     * only if it is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.backPressedTip = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewUtils.inject(this);
        super.backPressedTip = "";
        IntentFilter messageIntentFilter = new IntentFilter("MessageCount");
        registerReceiver(messageReceiver, messageIntentFilter);
        bitmapUtils = new BitmapUtils(this);
        bitmapUtils.configThreadPoolSize(3);
        bitmapUtils.configMemoryCacheEnabled(true);
        bitmapUtils.configDiskCacheEnabled(true);
        final IntentFilter intentFilter = new IntentFilter("LOGINOUT");
        if (logoutReceiver == null) {
            logoutReceiver = new LogoutReceiver(this);
        }
        registerReceiver(logoutReceiver, intentFilter);
        initListeners();
    }

    /**
     * Both receivers are unregistered before super.onDestroy so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    /**
     * The profile is reloaded on every resume, not only on create.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

}
