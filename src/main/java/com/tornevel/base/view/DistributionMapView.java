/*
 * Draws a title and a row of 30 equal bars, then repaints in a fill color the bars whose indexes
 * appear in values. Bar width is recomputed from the view width on every draw. Colors, sizes and
 * the title text are read from resources on each pass.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tornevel.base.R;

import java.util.ArrayList;

public class DistributionMapView extends View {

    private ArrayList<Integer> values = new ArrayList<Integer>();
    private Paint paint;
    private int barWidth;
    private Context context;
    
    public DistributionMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        // 145 is 29 gaps of 5 px; for example, a width of 745 gives (745-145)/30 = 20 px bars at x
        // = 0, 25, ... 725, and the last bar ends at 745. Integer division drops any remainder.
        barWidth = (getWidth() - 145) / 30;
        paint.setColor(context.getResources().getColor(R.color.text_color));
        float textHeight = context.getResources().getDimension(R.dimen.data_mode_text_title_size);
        float rectHeight = context.getResources().getDimension(R.dimen.data_mode_distribution_rect_height);
        paint.setTextSize(textHeight);
        // The baseline is at textHeight, so the title sits at the top edge.
        canvas.drawText(context.getResources().getString(R.string.data_mode_study_txt_recent_three_month), 0, textHeight, paint);
        paint.setColor(context.getResources().getColor(R.color.rect_stroke_color));
        paint.setStyle(Paint.Style.STROKE);
        // Only the last setStyle takes effect, so the bars are filled.
        paint.setStyle(Paint.Style.FILL);
        // 先画默认三十个方块
        for (int i = 0; i < 30; i++) {
            int startX = barWidth * i + 5 * i;
            // rectHeight is used as a bottom y coordinate, not as a height; each bar runs from 10
            // px below the title baseline down to it.
            canvas.drawRect(startX, 10 + textHeight, startX + barWidth, rectHeight, paint);
        }
        paint.setColor(context.getResources().getColor(R.color.rect_fill));
        int total = values.size();
        for (int i = 0; i < total; i++) {
            // Each value is a bar index from 0 to 29; with 20 px bars, index 3 starts at 3*5 +
            // 20*3 = 75. A duplicate index just redraws the same bar.
            int index = values.get(i);
            int startX = index * 5 + barWidth * index;
            canvas.drawRect(startX, 10 + textHeight, startX + barWidth, rectHeight, paint);
        }
        super.draw(canvas);
    }
    
}
