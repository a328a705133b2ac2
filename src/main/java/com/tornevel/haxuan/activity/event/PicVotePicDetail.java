/*
 * Shows one picture and its text, each optional, taken from the intent's img and content extras;
 * the title extra becomes the screen title. A picture already in BitmapUtils' disk cache is
 * decoded and sized at once by showBitmap. Otherwise BitmapUtils loads it into the view through
 * PicLoadCallback.
 */
package com.tornevel.haxuan.activity.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.util.UiHelper;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

/**
 * 图文详情页面，显示图片和文字描述
 */
public class PicVotePicDetail extends NetBaseActivity {
    public final static String TAG = PicVotePicDetail.class.getSimpleName();
    @ViewInject(R.id.imageView)
    private ImageView imageView;
    @ViewInject(R.id.textView)
    private TextView contentView;
    private BitmapUtils bitmapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_vote_dailog);
        ViewUtils.inject(this);
        bitmapUtils = new BitmapUtils(this);
        // 加载图片
        String img = getIntent().getStringExtra("img");
        // The image and text views change only when their extra is non-empty.
        if (!TextUtils.isEmpty(img)) {
            imageView.setVisibility(View.VISIBLE);
            File fileCache = bitmapUtils.getBitmapFileFromDiskCache(img);
            if (fileCache != null && fileCache.exists()) {// 缓存文件已存在,直接解码
                Bitmap bitmap = BitmapFactory.decodeFile(fileCache.getPath());
                if (bitmap != null) {
                    showBitmap(bitmap);
                }
            } else {
                bitmapUtils.display(imageView, img, new PicLoadCallback(this));
            }
        }
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
    }

    /**
     * 加载后显示图片
     */
    final void showBitmap(Bitmap bitmap) {
        DisplayMetrics dm = UiHelper.getDisplayMetrics(this);
        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        // The integer division happens first: on a 1080-pixel-wide screen 1080/7 is 154, so w is
        // 770. Portrait and square pictures get this width, and landscape ones get the full screen
        // width.
        double w = dm.widthPixels / 7 * 5;
        if (height < width) {
            w = dm.widthPixels;
        }
        // Height keeps the ratio. A 600×900 bitmap at w 770 gets h 1155, and a 900×600 bitmap at w
        // 1080 gets h 720.
        float h = (float) (1.0 * height * w / width);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) w, (int) h);
        imageView.setLayoutParams(params);
        imageView.setPadding(10, 10, 10, 10);
        imageView.setImageBitmap(bitmap);
    }
}
