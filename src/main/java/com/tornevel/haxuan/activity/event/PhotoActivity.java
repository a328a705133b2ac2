/*
 * Full-screen viewer for a list of pictures that must be stored in Prefs under
 * "PhotoActivityPics"; the intent's "position" extra picks the first one shown. bindPicBean fills
 * in the author's head icon, nickname, like count and description, then swaps a cleared ImageView
 * into the ImageSwitcher. loadPicture then loads the large image into that view. The current
 * picture's id and large-image URL are kept in fields: doFlower uses the id to like the picture,
 * and showMore uses the URL to download it to a temporary file. saveImage then moves that file
 * into the app's own image folder. loadPage requests a page of the same activity's pictures, and
 * onDestroy cancels any download still running.
 */
package com.tornevel.haxuan.activity.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.PicBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.FileUtils;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 多图浏览图片
 */
@SuppressWarnings("deprecation")
public class PhotoActivity extends NetBaseActivity implements ViewFactory {
    private ImageView headIconView;
    private TextView nicknameView;
    private TextView descView;

    ArrayList<PicBean> picList;
    /** 当前大图在图片集中的位置 */
    int currentPosition;

    private DisplayMetrics displayMetrics;
    private BitmapUtils headIconBitmapUtils;
    BitmapUtils picBitmapUtils;
    /** 图片的标识 */
    String picId;

    /** 显示的图片控件 */
    ImageSwitcher imageSwitcher;
    /** 点赞按钮 */
    Button flowerButton;
    /** 主页面的图片控件 */
    ImageView mainImage;
    private ImageView currentImageView;


    private String bigPicUrl;
    /**下载图片的异步句柄*/
    private HttpHandler<File> downloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "查看大图";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity);

        actionBar.hide();
        try {
            // The list must be stored under "PhotoActivityPics" before this screen starts. Read
            // errors are logged, and the screen then closes.
            picList = Prefs.getPicList("PhotoActivityPics", picList);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (picList == null) {
            finish();
            return;
        }
        // 获取图片在图片列表中的位置
        currentPosition = getIntent().getIntExtra("position", -1);
        initViews(picList.get(currentPosition));
    }

    @Override
    protected void onDestroy() {
        // Only a download that exists and is not already cancelled is stopped.
        if (downloadHandler!=null&&!downloadHandler.isCancelled()) {
            downloadHandler.cancel();
        }
        super.onDestroy();
    }

    /**
     * 保存下载好的图片
     */
    final void saveImage() {
        // The name follows the pattern yyyyMMdd_HHmmss, so saves made in different seconds get
        // different files.
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String targetPath = AppPaths.imageOwnDir + fileName;
        // Expects downloadPicture to have written the large image to this temporary path. renameTo
        // moves the file rather than copying it, so a second save finds nothing until a new
        // download.
        File cachedFile = new File(AppPaths.ownTempPicPath);
        if (cachedFile.exists()) {
            cachedFile.renameTo(new File(targetPath));
            show("保存成功，图片保存在'/haxuan/imageOwn/'文件夹下");
        } else {
            show("保存失败");
        }
    }

    private void loadPicture(PicBean bean) {
        int width = bean.width;
        int height = bean.height;


        // Rounding an int times 100 and dividing by 100.0 gives back the same whole number for
        // normal sizes. w and h are thus width and height as doubles, and scale is their
        // height-to-width ratio.
        double w = Math.round(width * 100) / 100.0;
        double h = Math.round(height * 100) / 100.0;
        double scale = h / w;
        try {
            picBitmapUtils.configDefaultLoadFailedImage(R.drawable.who_crown);
            // Caps decoding at the screen width and the height that keeps the ratio. For example,
            // an 800×1200 picture gives scale 1.5, and on a 1080-pixel-wide screen the cap is
            // 1080×1620.
            picBitmapUtils.configDefaultBitmapMaxSize(displayMetrics.widthPixels, (int) (scale * displayMetrics.widthPixels));
            picBitmapUtils.display(currentImageView, bean.bigPicUrl);
        } catch (OutOfMemoryError e) {
            // On running out of memory, it asks for garbage collection and displays bean.picUrl
            // instead of bigPicUrl.
            System.gc();
            picBitmapUtils.display(currentImageView, bean.picUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 下载图片文件
     */
    private void downloadPicture(String url){
        // Removes any earlier temp file first, so saveImage cannot move a leftover from a previous
        // picture.
        FileUtils.deleteFile(AppPaths.ownTempPicPath);
        // The handle is kept so onDestroy can cancel it. PhotoDownloadCallback is given this
        // activity and mAlertDialog.
        downloadHandler=new HttpUtils().download(url, AppPaths.ownTempPicPath, true, false, new PhotoDownloadCallback(this, this, mAlertDialog));
    }

    private void initViews(PicBean bean) {
        headIconView = (ImageView) getView(R.id.userHead);
        nicknameView = (TextView) getView(R.id.userName);
        descView = (TextView) findViewById(R.id.desc);
        headIconBitmapUtils = new BitmapUtils(this);
        headIconBitmapUtils.configDefaultLoadingImage(R.drawable.bg_square_headicon);
        picBitmapUtils = new BitmapUtils(this);
        mainImage = (ImageView) findViewById(R.id.photoImageView);
        flowerButton = (Button) getView(R.id.praise);
        displayMetrics = UiHelper.getDisplayMetrics(this);
        imageSwitcher = (ImageSwitcher) getView(R.id.imageSwitcher);
        // The factory must be set before bindPicBean calls getNextView, since makeView supplies
        // the switcher's child views.
        imageSwitcher.setFactory(this);
        imageSwitcher.setLongClickable(true);
        imageSwitcher.setOnTouchListener(new PhotoTouchListener(PhotoActivity.this,this));

        bindPicBean(bean);
    }

    /**
     * 把PicBean的信息绑定到界面的ImageView和TextView上
     */

    final void bindPicBean(PicBean picBean) {
        // picId and bigPicUrl are the state that doFlower and showMore read, so they follow
        // whichever picture was bound last.
        picId = picBean.id;
        headIconBitmapUtils.display(headIconView, picBean.headIcon);
        nicknameView.setText(picBean.nickname);
        Log.i("picBean.isPraised", "picBean.isPraised: " + picBean.isPraised);
        if (picBean.isPraised){
            flowerButton.setText("已点赞  " + String.valueOf(picBean.flowerNum));
        }else{
            flowerButton.setText("点赞  " + String.valueOf(picBean.flowerNum));
        }
        bigPicUrl = picBean.bigPicUrl;
        String desc = picBean.picDesc;
        // A null or empty description becomes "" and the view is hidden, so no blank line takes
        // space.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        descView.setText(desc);
        if (TextUtils.isEmpty(desc)) {
            descView.setText("");
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }

        // The switcher's hidden child is cleared before showNext, so it shows no earlier bitmap
        // while loadPicture fills it.
        currentImageView= (ImageView) imageSwitcher.getNextView();
        currentImageView.setImageBitmap(null);
        imageSwitcher.showNext();
        imageSwitcher.setVisibility(View.VISIBLE);
        loadPicture(picBean);
    }

    public void loadPage(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        // uid falls back to "0", so a page can be requested without a login. Page size and order
        // are read from OnlineActivity's static fields.
        params.put("uid", Prefs.getStringWithDefault("uid", "0"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        params.put("activityId", getIntent().getStringExtra("activityId"));
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(OnlineActivity.pageNum));
        params.put("picOrderType", String.valueOf(OnlineActivity.picOrderType));
        HttpClient.request(PhotoActivity.this, AppPaths.baseUrl + "activityDetail", new PhotoLoadCallback(PhotoActivity.this), params);
    }
    /**
     * 给图片点赞
     */
    public void doFlower(View v) {
        // Nothing is sent unless isLogined() returns true.
        if(isLogined()){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", Prefs.getString("uid"));
            params.put("vsn", AppPaths.version);
            params.put("ctype", "1");
            params.put("picId", picId);
            HttpClient.request(this, AppPaths.baseUrl + "sendFlower", new FlowerCallback(this,this), params);
        }
    }


    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xFF000000);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // FILL_PARENT makes each switcher child cover the whole frame, and FIT_CENTER shows the
        // picture whole on the black background.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        return imageView;
    }

    /**
     * 下载大图
     */
    public void showMore(View v){
        downloadPicture(bigPicUrl);
    }

}
