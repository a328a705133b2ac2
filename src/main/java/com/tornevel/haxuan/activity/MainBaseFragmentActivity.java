package com.tornevel.haxuan.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the tab pages built of fragments, such as the events tab.
 */
public class MainBaseFragmentActivity extends FragmentActivity {
}
