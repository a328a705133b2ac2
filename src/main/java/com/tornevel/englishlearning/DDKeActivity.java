/*
 * A screen for requesting a textbook: the user enters a book name, adds up to three photos from
 * the gallery or camera, and submits them as a multipart post. loadPic decodes each picked image
 * at a reduced sample size, shows it as a thumbnail in picFrame and writes it to one of three temp
 * files, chosen by how many thumbnails exist. submitTeachMaterial later sends those same temp
 * files according to that count. The done menu item checks the name and the photo count before
 * submitting, and a Validator whose success path also submits is set up too.
 */
package com.tornevel.englishlearning;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.dialog.PhotoPickDialog;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.UiUtils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 申请教材页面
 */
public class DDKeActivity extends NetBaseActivity implements Validator.ValidationListener {

    EditText bookNameInput;
    /**
     * Its child count is the number of photos added, and that count decides which temp file each
     * photo uses.
     */
    public LinearLayout picFrame;
    ImageView getPicBtn;
    TextView introText;
    private ResourceHelper resourceHelper;
    private PhotoPickDialog photoDialog;
    private Validator validator;
    /**
     * Updated from picFrame's child count whenever a photo is saved or a submit is built; the done
     * menu check reads it.
     */
    int picCount = 0;

    /**
     * 保存本地图像为相应的目录下
     * 
     * @param bm
     */
    private void savePic(Bitmap bm) {
        // Starts as the camera temp path, which stays the target only when the count matches none
        // of the cases.
        File srcFile = new File(AppConfig.tempJpgPath);
        picCount = picFrame.getChildCount();
        // Runs after addPicView, so the new thumbnail is already counted: the first photo gives 1
        // and goes to temp1PngPath, and the third goes to temp3PngPath.
        switch (picCount) {
            case 1:
                srcFile = new File(AppConfig.temp1PngPath);
                break;
            case 2:
                srcFile = new File(AppConfig.temp2PngPath);
                break;
            case 3:
                srcFile = new File(AppConfig.temp3PngPath);
                break;
        }
        // Missing parent directories are created before the file itself.
        if (!srcFile.getParentFile().exists()) {
            srcFile.getParentFile().mkdirs();
        }
        try {
            if (!srcFile.exists()) {
                srcFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(srcFile);
            // Written as JPEG at quality 100, whatever the target file's extension is.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void addPicView(Bitmap bitmap) {
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        // The thumbnail size comes from the track_pic_width and track_pic_height dimensions.
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(resourceHelper.getDimenId("track_pic_width")), (int) getResources().getDimension(resourceHelper.getDimenId("track_pic_height")));
        picFrame.addView(iv, params);
        // At three thumbnails the add button is hidden, which keeps the count within the three
        // temp files.
        if (picFrame.getChildCount() == 3) {
            getPicBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图像 1 按屏幕尺寸计算取样大小 2 保存到本地缓存目录
     * 
     * @param filePath
     */
    private void loadPic(String filePath) {
        DisplayMetrics dm = UiUtils.getDisplayMetrics(this);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;// 如果设置为true,解码器将返回null(无位图)，但是
                                      // out..字段仍将被设置，允许调用者查询位图而无需为它分配内存
        BitmapFactory.decodeFile(filePath, opt);

        // Images wider than the screen are scaled toward the screen height; other images keep
        // their own height, which gives a sample size of 1.
        int destHeight;
        // 图片宽度大于屏幕宽度时按屏幕高度取样
        if (opt.outWidth > dm.widthPixels) {
            destHeight = dm.heightPixels;
        } else {
            destHeight = opt.outHeight;
        }
        // The sample size is the height divided by the target, rounded to the nearest whole
        // number: a 3000 px image on a 1920 px screen gives 1 with a remainder of 1080/1920 ≈
        // 0.56, so 2; a 4000 px image gives 2 with a remainder of about 0.08, so it stays 2.
        int sampleSize = (int) ((float) opt.outHeight / (destHeight));

        if (((float) (opt.outHeight % destHeight) / destHeight) >= 0.5) {
            sampleSize = sampleSize + 1;
        }
        opt.inSampleSize = sampleSize > 0 ? sampleSize : 1;// 取样大小
        opt.inJustDecodeBounds = false;
        Bitmap localBm = BitmapFactory.decodeFile(filePath, opt);
        // The thumbnail is added before saving because savePic picks its file from the thumbnail
        // count.
        addPicView(localBm);
        savePic(localBm);
    }

    final void doCamera() {
        // The photo dialog opens only when canProceed() allows it; the dialog is created once and
        // reused.
        if (canProceed()) {
            if (photoDialog == null) {
                photoDialog = new PhotoPickDialog(this, resourceHelper.getStyleId("dialog"));
            }
            photoDialog.show();
        }
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        if (failedView instanceof EditText) {
            // Edit fields take focus and show the message inline; any other view gets a toast.
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 提交图像给后台 */
    public void submitTeachMaterial() {
        // A raw list that mixes text pairs and file pairs, all sent as multipart fields.
        ArrayList postData = new ArrayList();
        // A missing uid is sent as "0".
        String uid = PrefsHelper.getStringOrDefault("uid", "0");
        postData.add(new Pair<String, String>("uid", uid));
        postData.add(new Pair<String, String>("vsn", AppConfig.versionName));
        postData.add(new Pair<String, String>("ctype", "1"));
        String name = bookNameInput.getText().toString();
        // The name is URL-encoded as UTF-8; if encoding throws, the raw text is sent instead.
        try {
            name = URLEncoder.encode(bookNameInput.getText().toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        postData.add(new Pair<String, String>("book", name));

        // Attaches temp1 up to tempN for the current thumbnail count, all under the repeated field
        // "files", matching the files savePic wrote.
        picCount = picFrame.getChildCount();
        switch (picCount) {
            case 1:
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp1PngPath)));
                break;
            case 2:
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp1PngPath)));
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp2PngPath)));
                break;
            case 3:
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp1PngPath)));
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp2PngPath)));
                postData.add(new Pair<String, File>("files", new File(AppConfig.temp3PngPath)));
                break;
        }

        // The request goes to baseUrl + "askForTeachMat", and SubmitCallback receives this
        // activity.
        HttpHelper.postMultipartAsync(this, AppConfig.baseUrl + "askForTeachMat", new SubmitCallback(this, this), postData);
    }

    public void preValidation() {}

    @Override
    public void onValidationSucceeded() {
        // A successful validation submits directly, without the name and photo checks made by the
        // done menu item.
        submitTeachMaterial(); // 提交书本图像
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {// 结果码正确
            if (requestCode == 33250) {// 系统相册
                String picPath = data.getDataString();
                if (!TextUtils.isEmpty(picPath) && picPath.contains("file://")) {// 文件管理器
                    loadPic(picPath.replaceFirst("file://", ""));
                } else {// 相册或其他图片应用，需要转下path
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    String filePath = null;
                    // A null cursor, an empty result or a missing column leaves filePath null, and
                    // the pick is ignored.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) {
                                filePath = cursor.getString(columnIndex);
                            }
                        }
                        cursor.close();
                    }
                    if (filePath != null) {
                        loadPic(filePath);
                    }
                }
            } else if (requestCode == 11250) {// 拍照
                // Camera results are read from the fixed temp JPEG path rather than from the
                // returned data.
                loadPic(AppConfig.tempJpgPath);
            }
        }
        // The base class sees every result after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resourceHelper = new ResourceHelper(this);
        // title is assigned before super.onCreate, so it is already set when the base onCreate
        // runs.
        title = getString(resourceHelper.getStringId("learningHandsUpTitle"));
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper.getLayoutId("ddke_activity"));
        introText = (TextView) findViewById(resourceHelper.getId("trackIntro"));
        picFrame = (LinearLayout) findViewById(resourceHelper.getId("picFrame"));
        introText.setText(getString(resourceHelper.getStringId("learningHandsUpContent")));

        getPicBtn = (ImageView) findViewById(resourceHelper.getId("getPicBtn"));
        getPicBtn.setOnClickListener(new CameraClickListener(this));

        // The book name field uses the view id "phone".
        bookNameInput = (EditText) findViewById(resourceHelper.getId("phone"));
        validator = new Validator(this);
        // Validation callbacks come back to this activity.
        validator.setValidationListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(resourceHelper.getResId("handsup_menu", "menu"), menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        } else if (item.getItemId() == resourceHelper.getId("doneInLearning")) {
            // The name is checked after trimming, then picCount, which holds the thumbnail count
            // from the last save.
            if (bookNameInput.getText().toString().trim().equals("")) {
                Toast toast = Toast.makeText(getApplicationContext(), "\u4e66\u672c\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                if (picCount == 0) {
                    Toast toast = Toast.makeText(getApplicationContext(), "\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u4e66\u7c4d\u7684\u7167\u7247\uff01", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    submitTeachMaterial();
                }
            }
        }
        // Every item is reported as handled, including items that match neither branch.
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
