/*
 * Collects a relation, listener and teller names, a text and an optional video, and uploads them
 * as a multipart request to submitHappyJumpZqbs. The relation comes from an OptionListDialog whose
 * TypeSelectListener writes relationText and selectedIndex back here. The video comes through
 * MediaChooseDialog into onActivityResult, where prepareVideo sets the preview and hasVideo.
 * submit validates the fields, uploadSay sends them, and SayUploadCallback resets the form and
 * hasVideo on success; hasVideo decides both whether text is required and whether files are
 * attached.
 */
package com.tornevel.haxuan.fragment.happyJump;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MediaChooseDialog;
import com.tornevel.haxuan.dialog.OptionListDialog;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class WantToSayFragment extends Fragment {
    public static final String TAG = WantToSayFragment.class.getSimpleName();
    /**
     * Set true only in onActivityResult after prepareVideo succeeds, and cleared by
     * SayUploadCallback after a successful upload.
     */
    boolean hasVideo = false;
    private View rootView;

    /**
     * Row preselected when the relation dialog opens; updated by TypeSelectListener.
     */
    int selectedIndex = 0;
    @ViewInject(R.id.relationType)
    TextView relationText;
    @ViewInject(R.id.listenerName)
    EditText listenerNameInput;
    @ViewInject(R.id.tellerName)
    EditText tellerNameInput;
    @ViewInject(R.id.videoContent)
    EditText contentInput;
    /** 视频预览 */
    @ViewInject(R.id.previewView)
    ImageView previewImage;

    private MediaChooseDialog pickDialog;

    /** 准备视频 */
    private boolean prepareVideo(String path) {
        // Returns true only if a thumbnail is made and saved. Integer division gives the corner
        // radius, e.g. a width of 45 gives radius 4. On a null thumbnail or a failed save it
        // returns false, so onActivityResult keeps hasVideo as it was.
        Bitmap bitmap = ImageUtils.getVideoThumbnail(path, 40, 40, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            try {
                previewImage.setImageBitmap(ImageUtils.toRoundCorner(bitmap,
                        bitmap.getWidth() / 10));
                ImageUtils.saveBitmap(bitmap, getActivity());
                return true;
            } catch (IOException e) {
                ((NetBaseActivity) getActivity()).show("视频转存失败!");
                e.printStackTrace();
            }
        }

        return false;
    }

    private void submit() {
        // Relation, listener name and teller name are checked in an else-if chain, so only the
        // first failing one is toasted; the text check is separate. For example, an empty listener
        // name with no video and no text gives two toasts and no upload.
        boolean flag = true;
        if (relationText.getText().toString()
                .equals(getActivity().getString(R.string.relationDefault))) {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.relationDefault), Toast.LENGTH_LONG).show();
            flag = false;
        } else if (listenerNameInput.getText().toString().equals("")) {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.error_lName), Toast.LENGTH_LONG).show();
            flag = false;
        } else if (tellerNameInput.getText().toString().equals("")) {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.error_say_tName), Toast.LENGTH_LONG)
                    .show();
            flag = false;
        }

        if (!hasVideo && TextUtils.isEmpty(contentInput.getText().toString())) {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.error_content), Toast.LENGTH_LONG).show();
            flag = false;
        }

        if (flag) {
            uploadSay();
        }

    }

    private void uploadSay() {
        // Each text field is URL-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset. The files at AppPaths.tempPicPath and videoPath are added only
        // when there is a video.
        List<Pair<String, ?>> list = new ArrayList<Pair<String, ?>>();
        list.add(Pair.create("uid", Prefs.getString("uid")));
        list.add(Pair.create("vsn", AppPaths.version));
        list.add(Pair.create("ctype", "1"));
        list.add(Pair.create("tellerRelative",
                URLEncoder.encode(relationText.getText().toString())));
        list.add(Pair.create("listenerName",
                URLEncoder.encode(listenerNameInput.getText().toString())));
        list.add(Pair.create("tellerName",
                URLEncoder.encode(tellerNameInput.getText().toString())));
        list.add(Pair.create("text",
                URLEncoder.encode(contentInput.getText().toString())));
        if (hasVideo) {
            list.add(Pair.create("picFile", new File(AppPaths.tempPicPath)));
            list.add(Pair.create("videoFile", new File(videoPath)));
        }
        // The activity serves both as the request context and as the callback's DialogPageActions.
        HttpClient.upload((NetBaseActivity) getActivity(), AppPaths.baseUrl
                + "submitHappyJumpZqbs", new SayUploadCallback(this,
                (NetBaseActivity) getActivity()), list);
    }

    /**
     * The submit tap is logged before the login check, so it is logged even when isLogined() is
     * false and nothing is sent.
     */
    @OnClick({ R.id.relationLayout, R.id.videoLayout, R.id.btn_submit_zq })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.relationLayout: {
            AppLogger.logControl(getActivity(), "hxp10bbt-zq-dx");
            String[] opts = getResources().getStringArray(
                    R.array.happyJump_relations);
            // The dialog opens with selectedIndex checked and gets the same opts array as the
            // listener, so the picked index is looked up in the array the dialog showed.
            final OptionListDialog dialog = new OptionListDialog(getActivity(),
                    selectedIndex, opts);
            dialog.setMessage(getString(R.string.relationDialogTitle));
            dialog.setItemSelectListener(new TypeSelectListener(this, opts, dialog));
            dialog.show();
            break;
        }
        case R.id.videoLayout:
            AppLogger.logControl(getActivity(), "hxp10bbt-zq-sp");

            doCamera(v);
            break;
        case R.id.btn_submit_zq:
            AppLogger.logControl(getActivity(), "hxp10bbt-zq-tj");
            if (((NetBaseActivity) getActivity()).isLogined())
                submit();

            break;

        default:
            break;
        }
    }

    private String videoPath;

    /** 弹出选择视频的对话框 */
    public void doCamera(View view) {
        if (pickDialog == null) {
            pickDialog = new MediaChooseDialog(getActivity(),
                    R.style.dialogTheme);
        }
        pickDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.logError(TAG, "onActivityResult()");
        if (resultCode == Activity.RESULT_OK) {
            // This request code takes the picked item's path and size from MediaStore; the other
            // code uses the fixed AppPaths.videoPath.
            if (requestCode == 0x10e7) {

                Uri uri = data.getData();
                if (uri == null) {// 如果用户没有选择视频，那么直接pass
                    ((NetBaseActivity) getActivity()).show("请选择本地视频！");
                    return;
                }
                Cursor cursor = MediaStore.Video.query(getActivity()
                        .getContentResolver(), uri, new String[] {
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.SIZE });

                if (cursor == null || !cursor.moveToFirst()) {// 如果用户没有选择视频，那么直接pass
                    if (cursor != null) cursor.close();
                    ((NetBaseActivity) getActivity()).show("请选择本地视频！");
                    return;
                }
                String path = cursor.getString(0);
                // Paths must end in .mp4 in any letter case, e.g. A.MP4 passes and a.mov is
                // rejected.
                if (path == null || !path.toLowerCase().endsWith(".mp4")) {
                    ((NetBaseActivity) getActivity()).show("请选择mp4格式的视频文件！");
                    return;
                }
                long size = cursor.getLong(1);
                // 30 × 1024 × 1024 = 31,457,280 bytes; a file of exactly that size passes, and one
                // byte more is rejected.
                if (size > 30L * 1024L * 1024L) {
                    ((NetBaseActivity) getActivity()).show("文件大小超过30M，请重新选择！");
                    return;
                }
                cursor.close();
                // videoPath is replaced only when the preview is ready, so a failed attempt keeps
                // the earlier path.
                if (prepareVideo(path)) {
                    videoPath = path;
                    hasVideo = true;
                }
            } else if (requestCode == 0x19c8) {
                videoPath = AppPaths.videoPath;
                if (prepareVideo(videoPath))
                    hasVideo = true;

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        AppLogger.logError(TAG, "onCreateView()");
        // The view is inflated once and kept. A view may have only one parent, so it is detached
        // from its old container before being returned, and inject rebinds fields and click
        // handlers each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.happyjump_want_to_say,
                    container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        ViewUtils.inject(this, rootView);

        return rootView;
    }
}
