/*
 * Handles a tap on one carousel ad item: it logs a click event, builds an Intent whose kind
 * depends on adType, and starts it through the pager's context. The "activity" type copies the ad
 * into an EventBean for EventRouter. The "interaction" type needs the login check to pass and
 * copies the ad into an InteractBean for H5Router. The "outurl" type opens H5InteractActivity with
 * the whole ad bean, and any other type opens html5Url with ACTION_VIEW. The ad, index and adType
 * are fixed at construction, so each listener serves one item.
 */
package com.tornevel.haxuan.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.haxuan.activity.otherprogram.H5InteractActivity;
import com.tornevel.haxuan.route.EventRouter;
import com.tornevel.haxuan.route.H5Router;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;
import com.tornevel.haxuan.model.AdvBean;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.InteractBean;

class AdClickListener implements View.OnClickListener {

    final View3Pagers pagers;
    private final AdvBean advBean;
    private final int index;
    private final String adType;

    AdClickListener(View3Pagers view3Pagers, AdvBean advBean, int index, String adType) {
        this.pagers = view3Pagers;
        this.advBean = advBean;
        this.index = index;
        this.adType = adType;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // 点击统计
        AppLogger.logEvent(pagers.context, "FirstPage", "hxp11sy-rbt" + "-" + advBean.id + "-" + index, "first_page_ad_item", "click",
                "first_page_ad_click");

        if ("activity".equals(adType)) {
            EventBean eventBean = new EventBean();
            eventBean.activityId = advBean.activityId;
            eventBean.activityType = advBean.activityType;
            eventBean.voteType = advBean.voteType;
            eventBean.activityTitle = advBean.activityTitle;
            eventBean.copyProperties(advBean);
            intent = EventRouter.createIntent(pagers.context, eventBean);

        } else if ("interaction".equals(adType)) {
            // If the check returns false, intent stays null and nothing is started.
            if (CommonUtils.checkLoginOrRedirectContext(pagers.context)) {
                InteractBean interactBean = new InteractBean();
                interactBean.programId = advBean.pgId;
                interactBean.programType = advBean.jumpParamOrUrl;
                interactBean.copyProperties(advBean);
                intent = new H5Router().createIntent(pagers.context, interactBean);
                // pgId is also passed as its own extra, next to whatever the router puts into the
                // intent.
                intent.putExtra("pgId", advBean.pgId);
            }

        } else if ("outurl".equals(adType)) {
            intent = new Intent(pagers.context, H5InteractActivity.class);
            intent.putExtra("bean", advBean);
        } else {
            if (!TextUtils.isEmpty(advBean.html5Url)) {
                // The system chooses which app opens this URI, for example a browser for an http
                // link.
                Uri uri = Uri.parse(advBean.html5Url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        }

        // Null when the login check failed or html5Url is empty.
        if (intent != null) {
            pagers.context.startActivity(intent);
        }
    }
}
