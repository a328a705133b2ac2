/*
 * Shows one event's header: picture, title, date range and, depending on the event's type, either
 * an address or a detail text. Data arrives through setData. Taps on the inflated root go to an
 * EventTopClickListener, which reads the package-visible id, detail and arrow fields to log the
 * tap and fold the detail text in or out.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.R;
import com.tornevel.base.model.EventBean;
import com.tornevel.base.util.DateUtil;

public class EventTop extends FrameLayout {
    /**
     * Package-visible, like activityId, detailView and arrowView, so that EventTopClickListener
     * can read them.
     */
    Context context;
    String activityId;
    private View rootView;
    TextView detailView;
    ImageView arrowView;
    private TextView titleView;
    private TextView dateView;
    private ImageView pictureView;
    private TextView addressView;

    public EventTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this view as parent attaches the layout, and the returned rootView is
        // this view itself, which is the view that gets the click listener.
        rootView = LayoutInflater.from(context).inflate(R.layout.include_aty_eventtop, this);
        pictureView = (ImageView) rootView.findViewById(R.id.aty_eventtop_pic);
        arrowView = (ImageView) rootView.findViewById(R.id.aty_eventtop_more);
        titleView = (TextView) rootView.findViewById(R.id.aty_eventtop_title);
        dateView = (TextView) rootView.findViewById(R.id.aty_eventtop_date);
        addressView = (TextView) rootView.findViewById(R.id.aty_eventtop_address);
        detailView = (TextView) rootView.findViewById(R.id.aty_eventtop_detail);
        rootView.setOnClickListener(new EventTopClickListener(this));
    }

    public void setData(EventBean data) {
        activityId = data.activityId;
        new com.example.android.bitmapfun.util.ImageFetcher(context, pictureView.getWidth(), pictureView.getHeight()).loadImage(data.activityPicSmall, pictureView);
        titleView.setText(data.activityTitle);
        // Builds "start - end " from the two formatted dates, trailing space included.
        String date = String.format("%s - %s ", DateUtil.formatDate(data.activityStartdate),
                DateUtil.formatDate(data.activityEndtime));
        dateView.setText(date);
        // Types "3" and "4" hide the arrow and turn off clicks on the root, so the detail text
        // cannot be toggled. Only type "3" also shows the address, and only when it is non-empty.
        // Any other type fills the detail text that the click listener shows and hides.
        if ("3".equals(data.activityType)) {
            arrowView.setVisibility(View.GONE);
            rootView.setClickable(false);
            if (!TextUtils.isEmpty(data.activityAddress)) {
                addressView.setText(data.activityAddress);
                addressView.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(data.activityType)) {
            arrowView.setVisibility(View.GONE);
            rootView.setClickable(false);
        } else {
            detailView.setText(data.activityDetail);
        }
    }
}
