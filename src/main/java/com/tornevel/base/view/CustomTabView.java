/*
 * Tab item that looks up its layout, view ids and drawables by name in the host package at
 * runtime, and reads its attributes from an inline array of attribute ids. The initial selected
 * state comes from attribute 4. After that, selection and the bubble badge change only through two
 * broadcasts, each handled by its own inner receiver registered while the tab is attached. All
 * tabs receive the same broadcasts and each decides for itself, so one TAB_SELECT broadcast
 * selects the matching tab and deselects the rest.
 */
package com.tornevel.base.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomTabView extends FrameLayout {

    ImageView tabImage;
    TextView tabTextView;
    ImageView selectedMark;
    ImageView bubbleImage;
    /**
     * Read from attribute 0; used as the string key when this tab looks up its entry in bubble
     * broadcasts.
     */
    int tabIndex;
    int selectedBackgroundRes;
    int normalBackgroundRes;

    /**
     * Both receivers are created once with the view and reused across attach cycles.
     */
    private TabSelectReceiver tabSelectReceiver = new TabSelectReceiver(this);
    private BubbleReceiver bubbleReceiver = new BubbleReceiver(this);


    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // The typedArray indexes below refer to positions in this array: 0 is the tab index, 1 the
        // text, 2 the selected background, 3 the normal background and 4 the selected flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]
                        {2130771969, 2130771970,
                                2130771971, 2130771972,
                                2130771973
                        }
        );
        try {
            boolean selected = typedArray.getBoolean(4, false);
            // The unselected color literal is the same one TabSelectReceiver uses when it
            // deselects the tab.
            tabTextView.setTextColor(selected ? 0xFFFF9227 : 0xFF6B6B6B);
            tabIndex = typedArray.getInteger(0, 0);
            String text = typedArray.getString(1);
            // The fallback comes from a name lookup; if "home_selected" is not found,
            // getIdentifier returns 0, and setBackgroundResource(0) removes the background.
            selectedBackgroundRes =
                    typedArray.getResourceId(2,
                            getResources().getIdentifier(
                                    "home_selected",
                                    "drawable",
                                    getContext().getPackageName()
                            ));
            normalBackgroundRes =
                    typedArray.getResourceId(3,
                            getResources().getIdentifier(
                                    "home",
                                    "drawable",
                                    getContext().getPackageName()));
            selectedMark.setVisibility(selected ? VISIBLE : INVISIBLE);
            tabTextView.setText(text);
            tabImage.setBackgroundResource(selected ? selectedBackgroundRes : normalBackgroundRes);
        } finally {
            typedArray.recycle();
        }
    }

    private void initViews() {
        // A name that is not found resolves to 0, and inflating id 0 throws
        // Resources.NotFoundException. The null root means layout_* attributes on the root element
        // are ignored.
        View view = LayoutInflater.from(getContext())
                .inflate(getResources().getIdentifier(
                                "custom_tab",
                                "layout",
                                getContext().getPackageName())
                        , null);

        addView(view);
        tabTextView = (TextView) view.findViewById(
                getResources().getIdentifier(
                        "tab_text",
                        "id",
                        getContext().getPackageName()));
        tabImage = (ImageView) view.findViewById(
                getResources().getIdentifier(
                        "tab_img",
                        "id",
                        getContext().getPackageName()));
        selectedMark = (ImageView) view.findViewById
                (getResources().getIdentifier(
                        "selected_img",
                        "id",
                        getContext().getPackageName()));
        bubbleImage = (ImageView) view.findViewById(
                getResources().getIdentifier(
                        "bubbleImage",
                        "id",
                        getContext().getPackageName()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A separate filter for each receiver means each one only receives its own action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tornevel.base.action.TAB_SELECT");
        registerAppReceiver(tabSelectReceiver, filter);
        filter = new IntentFilter();
        filter.addAction("com.tornevel.base.action.TAB_BUBBLE");
        registerAppReceiver(bubbleReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 on, the receivers are registered as not exported, so only broadcasts sent
        // from within the app reach them; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both receivers must be unregistered here; each was registered once, in
        // onAttachedToWindow.
        getContext().unregisterReceiver(tabSelectReceiver);
        getContext().unregisterReceiver(bubbleReceiver);
        super.onDetachedFromWindow();
    }


    /**
     * Handles TAB_BUBBLE broadcasts, whose Bundle can carry one boolean per tab keyed by tab
     * index.
     */
    public class BubbleReceiver extends BroadcastReceiver {

        private final CustomTabView tabView;

        public BubbleReceiver(CustomTabView tabView) {
            this.tabView = tabView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must include the "bubble" Bundle extra. For tabIndex 2 the key looked
            // up is "2".
            Bundle bundle = intent.getBundleExtra("bubble");
            String key = String.valueOf(tabView.tabIndex);
            // A tab whose key is missing keeps its current bubble, so one broadcast can update
            // some tabs and leave the others as they are.
            if (bundle.containsKey(key)) {
                boolean visible = bundle.getBoolean(String.valueOf(tabView.tabIndex));
                if (!visible) {
                    tabView.bubbleImage.setVisibility(View.INVISIBLE);
                } else {
                    tabView.bubbleImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    public class TabSelectReceiver extends BroadcastReceiver {


        private final CustomTabView tabView;

        public TabSelectReceiver(CustomTabView customTabView) {
            this.tabView = customTabView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without an "id" extra, the default is the id found for "firstPageTab", so a bare
            // broadcast selects the view with that id.
            if (intent.getIntExtra("id", tabView.getResources().getIdentifier(
                    "firstPageTab",
                    "id",
                    tabView.getContext().getPackageName()))
                    == tabView.getId()) {
                int color;
                // The selected text color is looked up by the name "color4" each time a broadcast
                // is received.
                color = tabView.getResources().getIdentifier("color4",
                        "color",
                        tabView.getContext().getPackageName());
                tabView.tabTextView.setTextColor(context.getResources().getColor(color)
                );
                tabView.tabImage.setBackgroundResource(tabView.selectedBackgroundRes);
                tabView.selectedMark.setVisibility(VISIBLE);
            } else {
                // Every tab that does not match resets to its unselected look, which keeps a
                // single tab selected among those attached.
                tabView.tabTextView.setTextColor(0xFF6B6B6B);
                tabView.tabImage.setBackgroundResource(tabView.normalBackgroundRes);
                tabView.selectedMark.setVisibility(INVISIBLE);
            }

        }
    }

}
