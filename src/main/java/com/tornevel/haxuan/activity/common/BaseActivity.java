/*
 * Base screen for the app's activities. It gives subclasses one reusable toast, a
 * FinishOnBackDialog built on first use, slide transitions when screens open and close, and pause
 * and resume reporting to analytics. Every back press goes from onBackPressed to back(), which
 * logs pageName if a subclass set it and then finishes with an exit transition. The dialog field
 * is shared with subclasses and is dismissed in onDestroy.
 */
package com.tornevel.haxuan.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.util.AppLogger;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity implements
        DialogPageActions {

    /**
     * Created on the first show call and reused after that, so a new message replaces the text of
     * the visible toast instead of queuing another toast.
     */
    private Toast toast;

    public FinishOnBackDialog dialog;

    protected String pageName;

    public void showMessage(int msgId) {

        // Resolves the string resource and sends it through the shared toast in show.
        show(getResources().getString(msgId));

    }

    public void openActivity(Class<? extends Activity> pClass) {

        Intent intent = new Intent(this, pClass);
        startActivity(intent);
        overridePendingTransition(2130968596, 2130968586);
    }

    public void openActivityForResult(Class<? extends Activity> pClass,
            Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(2130968596, 2130968586);
    }

    public void back() {
        // Nothing is logged for screens that leave pageName null or empty.
        if (!TextUtils.isEmpty(pageName)) {
            AppLogger.logControl(this, pageName);
        }
        finish();
        overridePendingTransition(2130968586, 2130968600);
    }

    @Override
    public void show(String text) {

        // The first toast is long; each later message switches it to short duration.
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    @Override
    public FinishOnBackDialog createDialog() {
        // Built once and cached, so later calls return the same instance.
        if (dialog == null)
            dialog = new FinishOnBackDialog(this, 2131296286);
        return dialog;
    }

    @Override
    public void jumpBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate so it takes effect on the window being
        // created; older releases keep the manifest theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTheme(2131296370);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed here so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the MobclickAgent analytics agent sees when this page stops and
        // starts being visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
