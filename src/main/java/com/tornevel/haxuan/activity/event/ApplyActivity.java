/*
 * Shows the detail page of one event, with a grid of the people who applied and an apply button,
 * keyed by the activityId inherited from SNSActivity. onCreate builds the views and requests the
 * detail from the activityDetail endpoint, and ApplyDetailCallback handles the reply. Applying
 * opens PerfectInformationActivity or FormActivity for a result. When either returns under request
 * code 1938, or when code 7871 arrives, the detail is requested again.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.SNSActivity;
import com.tornevel.haxuan.adapter.JoinUserAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyActivity extends SNSActivity {

    TextView hintText;

    ArrayList<UserInfoBean> applicants;
    JoinUserAdapter applicantAdapter;

    WebView detailWebView;

    boolean needPerfectInfo;
    protected boolean needUserDefineInfo;

    String bigActivityId = "";

    String activityType;

    private GridView userGrid;

    private Button applyButton;

    /**
     * Puts number into format with String.format. It then colours and enlarges the text from index
     * 0 up to, but not including, the last occurrence of that character. Example: a format of "%s"
     * followed by that character and more text, with number "12", gives endIndex 2, so only "12"
     * is styled. The format must contain the character, since an end index of -1 makes setSpan
     * throw. The new size is the hint's current pixel size plus 10.
     */
    @SuppressWarnings("deprecation")
    SpannableStringBuilder formatSpannedText(String number,
            String format) {
        String textContent = String.format(format, number);
        int largeSize = (int) hintText.getTextSize() + 10;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
                textContent);
        // highlight everything before the last U+4EBA character
        int endIndex = textContent.lastIndexOf(20154);
        spanBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        2131165198)), 0, endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(new AbsoluteSizeSpan(largeSize), 0, endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanBuilder;
    }

    private void initViews() {

        hintText = (TextView) findViewById(R.id.info_getter_hint);
        userGrid = (GridView) findViewById(R.id.join_user_grid);
        applicants = new ArrayList<UserInfoBean>();
        // The grid adapter gets the applicants list, and jumpApplyListActivity later checks that
        // list's size.
        applicantAdapter = new JoinUserAdapter(this, applicants);
        userGrid.setAdapter(applicantAdapter);
        applyButton = (Button) findViewById(R.id.apply_btn);
        detailWebView = (WebView) findViewById(R.id.apply_detail_web);

    }

    private void setApplyButton(String text, boolean clickable) {
        // Every state uses the same background resource; only the text and clickability change.
        applyButton.setBackgroundResource(2130837522);
        applyButton.setText(text);
        applyButton.setClickable(clickable);
    }

    private void loadActivityDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        // If no uid is stored, "0" is sent.
        params.put("uid", Prefs.getStringWithDefault("uid", "0"));
        params.put("", AppPaths.version);
        params.put("ctype", "1");
        params.put("activityId", activityId);
        HttpClient.request(
                ApplyActivity.this,
                AppPaths.baseUrl
                        + "activityDetail",
                new ApplyDetailCallback(this, this),
                params);
    }

    /**
     * Maps the event status onto the apply button. Statuses 1 and 3 disable it. Status 2 sets a
     * clickable button with the fixed label, but only when hasDone is true. Any other status, or
     * status 2 without hasDone, leaves the button as it was.
     */
    final void updateApplyState(EventBean activity) {
        switch (activity.status) {
        case 1:
            setApplyButton("", false);
            break;
        case 2:
            if (activity.hasDone)
                setApplyButton("查看已报名信息", true);
            break;
        case 3:
            setApplyButton("", false);
            break;

        }

    }

    public void apply(View view) {

        // Logs the event id only when one is present.
        if (!TextUtils.isEmpty(activityId))
            AppLogger.logControl(this, "" + activityId + "");

        // Does nothing when the user is logged out or when neither flag is set. needPerfectInfo
        // takes priority, and in that case the form flag is passed along as an extra. Both
        // branches use request code 1938, so onActivityResult reloads the detail when they return.
        if (isLogined()) {
            if (needPerfectInfo) {
                Intent intent = new Intent(this,
                        PerfectInformationActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("bigActivityId", bigActivityId);
                intent.putExtra("activityType", activityType);
                intent.putExtra("needPopUserDefineInfo", needUserDefineInfo);
                startActivityForResult(intent, 1938);
                overridePendingTransition(2130968594, 2130968586);
            } else if (needUserDefineInfo) {
                Intent intent = new Intent(this, FormActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("bigActivityId", bigActivityId);
                intent.putExtra("activityType", activityType);
                startActivityForResult(intent, 1938);
                overridePendingTransition(2130968594, 2130968586);
            }
        }

    }

    public void jumpApplyListActivity(View view) {

        if (!TextUtils.isEmpty(activityId))
            AppLogger.logControl(this, "" + activityId + "");

        // When no applicants are loaded yet, the tap starts the apply flow instead of opening an
        // empty list.
        if (applicants.size() == 0)
            apply(view);
        else {
            Intent intent = new Intent(this, ApplyUserListActivity.class);
            intent.putExtra("activityId", activityId);
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Case 1938 falls through into 7871, so both reload the detail. resultCode is not checked,
        // so a cancelled form also triggers a reload.
        switch (requestCode) {
        case 1938:

        case 7871:
            loadActivityDetail();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the inherited onCreate runs.
        title = "";
        super.onCreate(savedInstanceState);
        setContentView(2130903044);
        initViews();
        loadActivityDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
