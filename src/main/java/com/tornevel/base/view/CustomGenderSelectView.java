/*
 * Two-choice picker in which index 0 is the left image and index 1 is the right. The chosen side
 * shows its selected drawable and the other side its normal one. All four drawables come from the
 * CustomGenderSelectView styleable; if any is missing, a long toast asks for them and construction
 * carries on. Taps select with init false, which notifies the listener. setDefaultGender passes
 * init true, so presetting a value fires no callback.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevel.base.R;
import com.tornevel.base.listener.OnGenderSelectedListener;

public class CustomGenderSelectView extends RelativeLayout implements View.OnClickListener {
    private ImageView leftImage = null;

    private ImageView rightImage = null;
    private Drawable leftNormalDrawable;
    private Drawable rightNormalDrawable;
    private Drawable rightSelectedDrawable;
    private Drawable leftSelectedDrawable;
    private OnGenderSelectedListener listener;

    public CustomGenderSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    /**
     * 为控件设置选中时的图片（drawable）
     */
    private void applyDrawables() {
        // Both sides start out showing their selected drawable; only a later selectGender call
        // switches one side back to normal.
        if (leftSelectedDrawable != null) {
            leftImage.setImageDrawable(leftSelectedDrawable);
        }
        if (rightSelectedDrawable != null) {
            rightImage.setImageDrawable(rightSelectedDrawable);
        }
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * With no listener set, a selection just updates the images.
     */
    private void notifySelected(int index) {
        if (listener != null) {
            listener.onGenderSelected(index);
        }
    }

    /**
     * 选择逻辑
     *
     * @param index
     * @param init
     */
    private void selectGender(int index, boolean init) {
        // Indexes other than 0 and 1 hit the default branch and change nothing; for example,
        // setDefaultGender(2) leaves both images as they are.
        switch (index) {
            case 0:
                // If an attribute drawable is missing, it is null here, and passing null clears
                // that image.
                leftImage.setImageDrawable(leftSelectedDrawable);
                rightImage.setImageDrawable(rightNormalDrawable);
                if (!init) {
                    notifySelected(0);
                }

                break;
            case 1:
                leftImage.setImageDrawable(leftNormalDrawable);
                rightImage.setImageDrawable(rightSelectedDrawable);
                if (!init) {
                    notifySelected(1);
                }

                break;
            default:
                break;
        }
    }

    public CustomGenderSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);

    }

    private void init(AttributeSet attrs, Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.custome_gender_select_view, this, true);
        leftImage = (ImageView) this.findViewById(R.id.leftBox);
        rightImage = (ImageView) this.findViewById(R.id.rightBox);

        // Drawable indexes map to 0 for left selected, 1 for right selected, 2 for left normal and
        // 3 for right normal.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomGenderSelectView);
        leftSelectedDrawable = typeArray.getDrawable(0);
        rightSelectedDrawable = typeArray.getDrawable(1);
        leftNormalDrawable = typeArray.getDrawable(2);
        rightNormalDrawable = typeArray.getDrawable(3);
        typeArray.recycle();
        if (leftSelectedDrawable == null || rightSelectedDrawable == null || leftNormalDrawable == null || rightNormalDrawable == null) {
            Toast.makeText(context, "参数缺失，请设置所有图片参数", Toast.LENGTH_LONG).show();
        }
        // This also registers this view as the click handler for both images, so onClick only ever
        // sees these two ids.
        applyDrawables();

    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.leftBox:
                selectGender(0, false);
                break;
            case R.id.rightBox:
                selectGender(1, false);
                break;
            default:
                break;
        }

    }

    public void setDefaultGender(int index) {
        selectGender(index, true);
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }

}
