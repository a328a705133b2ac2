/*
 * Lists learning time rows, each with a date and a minute count, and lets each row be shared when
 * showShare is set. A row's share button opens a ChoiceDialog, and the pick calls shareTime with a
 * platform, which posts through the social service with a ShareResultListener. A successful post
 * from an authenticated platform triggers reportShare, whose server reply SpendTimeShareCallback
 * shows through showConfirmDialog. The context must be an Activity, and a NetBaseActivity for
 * reportShare.
 */
package com.tornevel.englishlearning;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;
import com.tornevel.base.util.ShareUtils;
import com.tornevel.haxuan.model.EngSpendTimeBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;

public class SpendTimeAdapter extends BaseAdapter {
    private ArrayList<EngSpendTimeBean> items;
    private boolean showShare;

    Context context;
    ResourceHelper resHelper;
    /**
     * Created on the first share and reused afterwards, so it keeps the platform of that first
     * share.
     */
    private SocializeListeners.SnsPostListener snsListener;

    public SpendTimeAdapter(Context context, ArrayList<EngSpendTimeBean> items, boolean showShare) {
        this.context = context;
        resHelper = new ResourceHelper(context);
        this.items = items;
        this.showShare = showShare;
    }

    /**
     * 报告分享结果
     */
    final void reportShare() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefsHelper.getString("uid"));
        map.put("vsn", AppConfig.versionName);
        map.put("ctype", "1");

        // The form goes to the engShare endpoint, and SpendTimeShareCallback handles the reply and
        // shows the award dialog.
        String url = AppConfig.baseUrl + "engShare";
        // The cast means the adapter's context must be a NetBaseActivity.
        HttpHelper.postForm(context, url, new SpendTimeShareCallback(this, (NetBaseActivity) context), map);
    }

    final void shareTime(SHARE_MEDIA shareMedia, String timeText) {
        // The share title is the shareTitleInLearning format string with the row's minute text
        // filled in.
        String text = String.format(context.getResources().getString(
                resHelper.getStringId("shareTitleInLearning")), timeText);
        // A bundled drawable is decoded on each share to serve as the share image.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                resHelper.getDrawableId("english_book_six"));
        SnsBean snsBean = new SnsBean(text, context.getResources().getString(
                resHelper.getStringId("shareContentInLearning")),
                "",
                "http://app.example/html5/html/englishShare.html", bmp);
        UMSocialService service = ShareUtils.shareToAll((Activity) context, snsBean);
        if (snsListener == null) {
            snsListener = new ShareResultListener(this, shareMedia);
        }
        service.postShare(context, shareMedia, snsListener);
    }

    /**
     * Builds a two-item menu with no title and no radio marks (-2) and routes the pick to
     * ShareDialogListener, which calls the two-argument shareTime.
     */
    final void shareTime(String timeText) {
        String[] items = new String[]{
                "分享朋友圈", "分享至好友"
        };
        ChoiceDialog dlg = new ChoiceDialog(context, resHelper.getResId("dialog", "style"), -2, items);
        dlg.hideTitle();
        dlg.setOnSelectListener(new ShareDialogListener(this, timeText, dlg));
        dlg.show();
    }

    /**
     * Shows a one-button CustomDialog with the given message; its sure button cancels the dialog.
     */
    protected void showConfirmDialog(String string) {
        CustomDialog dlg = new CustomDialog(context, resHelper.getResId("dialog", "style"), 1);
        dlg.setMessage(string);
        dlg.setSureButton(context.getResources().getString(resHelper.getStringId("sure")),
                new ConfirmClickListener(this, dlg));
        dlg.show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        SpendTimeViewHolder holder;
        if (convertView == null) {
            holder = new SpendTimeViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(resHelper.getLayoutId("item_eng_spend_time"), null);
            holder.shareButton = (ImageView) convertView.findViewById(resHelper.getViewId("shareBtn"));
            holder.dateView = (TextView) convertView.findViewById(resHelper.getViewId("dateTv"));
            holder.timeView = (TextView) convertView.findViewById(resHelper.getViewId("timeCountTv"));
            convertView.setTag(holder);
        } else {
            holder = (SpendTimeViewHolder) convertView.getTag();
        }
        EngSpendTimeBean bean = items.get(i);
        holder.dateView.setText(bean.date);
        // The minute text is seconds divided by 60 plus a minutes suffix, and the same text goes
        // into the share title.
        String timeText = bean.seconds / 60 + "分钟";
        holder.timeView.setText(timeText);
        if (showShare) {
            holder.shareButton.setVisibility(View.VISIBLE);
            // A fresh listener is set on every bind, so a recycled row shares its own minute text
            // and not the text of the row it last showed.
            holder.shareButton.setOnClickListener(new ShareButtonListener(this, timeText));
        } else {
            // INVISIBLE keeps the button's space in the row layout.
            holder.shareButton.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
