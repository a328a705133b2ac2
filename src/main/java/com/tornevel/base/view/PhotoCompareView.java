/*
 * Composes a poster in onDraw. The top background is scaled to screen width, then the user's photo
 * is drawn rotated, then the "我" caption along a slanted path. When showMirror is set and a second
 * bitmap exists, that bitmap is drawn rounded and counter-rotated on the right with its own
 * caption. A bottom overlay goes last. Nothing is drawn until setDisplayMetrics supplies the
 * screen size. Positions are given for a 480 px wide layout and scaled by screenWidth / 480.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.tornevel.base.R;
import com.tornevel.base.common.AppConfig;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.base.util.UiUtils;

/**
 * 海报组合生成视图
 * 
 */
public class PhotoCompareView extends View {
	public static final String TAG = PhotoCompareView.class.getSimpleName();
	// 海报上半部分
	private Bitmap topBitmap = null;
	// 海报下半部分
	private Bitmap bottomBitmap = null;
	// 第一次临时存放图片
	private Bitmap photoBitmap = null;
	// 第二张照片
	private Bitmap mirroredBitmap = null;
	// 照片的大小
	private int photoSize = 186;
	// 海报中向上偏移的值
	private float bottomOffset = 45;
	// 照片居中的位置偏离x值
	private int leftMargin = 20;
	// 上方距离顶部距离值
	private int topMargin = 168;
	// 照片的旋转角度
	private float rotation = 8;
	private Context context;
	// 占位经验值，与旋转角度、照片大小有关
	private double shift;
	// 屏幕参数
	private DisplayMetrics displayMetrics;
	private int screenWidth;
	// 照片旋转矩阵
	private Matrix rotateMatrix;
	// 照片旋转矩阵2
	private Matrix mirrorMatrix;
	// 海报中“我”字的位置
	private int labelX = 105;
	private int labelY = 380;
	// 第二张照片要显示的标题
	private String subtitle;
	// 第二张照片是否显示出来
	private boolean showMirror = false;

	@SuppressWarnings("deprecation")
	public PhotoCompareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at half width and height, a quarter of the pixels.
		options.inSampleSize = 2;
		topBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.gfw_poster_top, options);
		bottomBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.gfw_poster_bottom, options);
		photoBitmap = BitmapFactory.decodeFile(AppConfig.tempJpgPath, options);
		// The angle is truncated to whole degrees; for 8 degrees and size 186 this is about 0.139
		// * 186 ≈ 25.9 layout units of horizontal nudge.
		shift = Math.sin((int) rotation * Math.PI / 180) * photoSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null != displayMetrics) {
			rotateMatrix = new Matrix();
			screenWidth = displayMetrics.widthPixels;
			int oldW = topBitmap.getWidth();
			// Scaled to screen width keeping the aspect ratio: a 360x200 image on a 720 px screen
			// becomes 720x400, giving a topRatio of 2.
			topBitmap = ImageUtils.resize(topBitmap, screenWidth,
                    (screenWidth * topBitmap.getHeight() / topBitmap.getWidth()));
			float topRatio = (topBitmap.getWidth() * 1.0f / oldW);
			bottomOffset *= topRatio;
			canvas.drawBitmap(topBitmap, 0, 0, null);

			bottomBitmap = ImageUtils.resize(bottomBitmap,(int) (bottomBitmap.getWidth() * topRatio),(int) (bottomBitmap.getHeight() * topRatio));
			// 相对标准宽度480的缩放系数
			float margin = 1.0f * photoSize * screenWidth / 480 / photoSize;
			photoBitmap = ImageUtils.resize(photoBitmap, (int)(photoSize * margin),(int) (photoSize * margin));
			rotateMatrix.postRotate(rotation);
			// Rotation is applied before translation, so the photo turns about its own top-left
			// corner before being placed.
			rotateMatrix.postTranslate(leftMargin*margin + (float)shift*margin,topMargin*margin);
			canvas.drawBitmap(photoBitmap, rotateMatrix, null);
			
			Paint paint = new Paint();
			paint.setColor(context.getResources().getColor(
					R.color.color_333333));
			int textSize = UiUtils.dpToPx(context, 20f);
			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.CENTER);
			String text = "我";
			float textWidth = paint.measureText(text);
			Paint.FontMetrics fm = paint.getFontMetrics();
			Path path = new Path();
			// The path drops by sin(rotation) times the text width, so the caption tilts with the
			// photo.
			path.moveTo(labelX*margin - textWidth / 2, labelY*margin + (fm.bottom - fm.top) / 2);//设置开始点
			path.lineTo(
					labelX*margin + textWidth / 2,
					labelY*margin
							+ (fm.bottom - fm.top)
							/ 2
							+ (float) Math.sin((int) rotation * Math.PI / 180)
							* textWidth);// 设置结束点

			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawTextOnPath(text, path, 0, 0, paint);
			
			// 绘制第二张照片
			if (showMirror) {
				if (null != mirroredBitmap) {
					mirrorMatrix = new Matrix();
					mirroredBitmap = ImageUtils.resize(mirroredBitmap, (int) (photoSize*margin),(int)( photoSize*margin));
					mirroredBitmap = ImageUtils.toRoundCorner(mirroredBitmap,30);
					mirrorMatrix.postRotate(-rotation);
					// Placed from the right edge as a mirror of the first photo, lowered by shift,
					// and rotated by the negative angle.
					mirrorMatrix.postTranslate(screenWidth
							- (photoSize*margin + leftMargin*margin + (float) (shift - 2)*margin),topMargin*margin + (float)shift*margin);
					canvas.drawBitmap(mirroredBitmap, mirrorMatrix, null);
					// 第二张照片对应的标题（只在位置和角度有区别，角度均取旋转角度的负值）
					if (!TextUtils.isEmpty(subtitle)) {
						textWidth = paint.measureText(subtitle);
						path.reset();
						// The caption path rises from left to right, the opposite slope of the
						// first caption, and is centred on the mirrored label position.
						path.moveTo(
								screenWidth - (labelX*margin + textWidth / 2),
								labelY*margin
										+ (fm.bottom - fm.top)
										/ 2
										+ (float) Math
												.sin((int) rotation * Math.PI / 180)
										* textWidth / 2);// 设置开始点
						path.lineTo(
								screenWidth - (labelX*margin - textWidth / 2),
								labelY*margin
										+ (fm.bottom - fm.top)
										/ 2
										- (float) Math
												.sin((int) rotation * Math.PI / 180)
										* textWidth / 2);// 设置结束点
						canvas.drawPath(path, paint);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawTextOnPath(subtitle, path, 0, 0, paint);
					}
				}
			}
			// 绘制底部覆盖图
			canvas.drawBitmap(
					bottomBitmap,
					(screenWidth-bottomBitmap.getWidth())/2,topBitmap.getHeight() - bottomBitmap.getHeight() -bottomOffset, null);

		}
	}

	public void setDisplayMetrics(DisplayMetrics dm) {
		displayMetrics = dm;
		// postInvalidate lets this be called from a non-UI thread.
		postInvalidate();
	}

}
