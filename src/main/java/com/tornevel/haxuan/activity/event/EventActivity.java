/*
 * Hosts an online fragment and an offline fragment behind two tabs, swapping them with show and
 * hide so each keeps its state. Each tab has a bubble controlled by a boolean in Prefs. Opening a
 * tab clears its flag, hides its bubble and broadcasts the TAB_BUBBLE action. Fragments are added
 * under the tags "online" and "offline", and initViews looks up those tags first, so a recreated
 * activity reuses the restored fragments instead of adding duplicates.
 */
package com.tornevel.haxuan.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseFragmentActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.fragment.event.OfflineFragment;
import com.tornevel.haxuan.fragment.event.OnlineFragment;

import java.util.List;

public class EventActivity extends MainBaseFragmentActivity {

    private TextView onlineTab, offlineTab;

    private ImageView onlineBubble, offlineBubble;

    private OnlineFragment onlineFragment;

    private OfflineFragment offlineFragment;

    private Fragment currentFragment, hiddenFragment;

    private boolean showBackButton;

    private View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Callers clear their own Prefs flag before calling this, so hasMoreBuble reflects only the
     * other tab. Example: online is opened, the net flag is cleared and the spot flag is false, so
     * the bundle gets key "3" set to false. If the spot flag were still true, the bundle would
     * stay empty. The broadcast is sent in both cases.
     */
    private void dismissBubble(View bubbleView) {

        bubbleView.setVisibility(View.GONE);
        Bundle extraBundle = new Bundle();
        boolean hasMoreBuble = Prefs
                .getBoolean("netActivitysBuble")
                || Prefs.getBoolean("spotActivitysBuble");
        if (!hasMoreBuble) {
            extraBundle.putBoolean("3", false);
        }
        Intent bubbleIntent = new Intent();
        bubbleIntent.putExtra("bubble", extraBundle);
        bubbleIntent.setAction("com.tornevel.haxuan.action.TAB_BUBBLE");
        sendBroadcast(bubbleIntent);
    }

    void switchTab(boolean showOnline) {

        onlineTab
                .setTextColor(showOnline ? getResources().getColor(
                        2131165231) : getResources().getColor(
                        2131165317));
        offlineTab
                .setTextColor(showOnline ? getResources().getColor(
                        2131165317) : getResources().getColor(
                        2131165231));
        onlineTab
                .setBackgroundResource(showOnline ? 2130837962
                        : 2130837961);
        offlineTab
                .setBackgroundResource(showOnline ? 2130837963
                        : 2130837964);

        // A pending flag makes the bubble visible; if that tab is the one being opened, the flag
        // is cleared and the bubble is hidden again at once.
        if (Prefs.getBoolean("netActivitysBuble")) {
            onlineBubble.setVisibility(View.VISIBLE);
            if (showOnline) {
                Prefs.putBoolean("netActivitysBuble", false);
                dismissBubble(onlineBubble);
            }
        }
        if (Prefs.getBoolean("spotActivitysBuble")) {
            offlineBubble.setVisibility(View.VISIBLE);
            if (!showOnline) {
                Prefs.putBoolean("spotActivitysBuble", false);
                dismissBubble(offlineBubble);
            }
        }

        // The fragment list may be null before anything has been added, so each use of it is
        // null-checked.
        FragmentManager fmgr = getSupportFragmentManager();
        List<Fragment> fragmentsInFmgr = fmgr.getFragments();
        FragmentTransaction transaction = fmgr.beginTransaction();
        currentFragment = showOnline ? onlineFragment : offlineFragment;
        hiddenFragment = showOnline ? offlineFragment : onlineFragment;
        // A fragment already held by the manager is just shown. Otherwise it is added under its
        // tag, and the other fragment is hidden only when the manager already held fragments.
        if (fragmentsInFmgr != null
                && fragmentsInFmgr.contains(currentFragment)) {
            transaction.show(currentFragment);
            transaction.hide(hiddenFragment);
        } else {
            transaction.add(R.id.event_container, currentFragment, showOnline ? "online" : "offline");
            if (fragmentsInFmgr != null)
                transaction.hide(hiddenFragment);
        }
        transaction.commit();
    }

    private void initViews() {
        // The back button stays hidden unless the starting intent sets showBackBtn.
        showBackButton = getIntent().getBooleanExtra("showBackBtn", false);
        ImageView backButton = (ImageView) findViewById(R.id.close_button);
        if (showBackButton) {
            backButton
                    .setImageResource(2130837539);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener(this));
        }
        onlineTab = (TextView) findViewById(R.id.online_tab);
        offlineTab = (TextView) findViewById(R.id.offline_tab);
        onlineBubble = (ImageView) findViewById(R.id.online_bubble);
        offlineBubble = (ImageView) findViewById(R.id.offline_bubble);
        // After a recreate the fragment manager has restored the fragments added before.
        onlineFragment = (OnlineFragment) getSupportFragmentManager().findFragmentByTag("online");
        if (onlineFragment == null)
            onlineFragment = new OnlineFragment();
        offlineFragment = (OfflineFragment) getSupportFragmentManager().findFragmentByTag("offline");
        if (offlineFragment == null)
            offlineFragment = new OfflineFragment();
        onlineTab.setOnClickListener(tabClickListener);
        offlineTab.setOnClickListener(tabClickListener);
        // The screen always opens on the online tab.
        switchTab(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903051);
        initViews();
    }

}
