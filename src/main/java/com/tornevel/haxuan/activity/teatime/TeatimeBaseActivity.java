/*
 * Base for the tea-time screens. After the network base activity's setup runs, it colours the
 * action bar and sets its back-style logo.
 */
package com.tornevel.haxuan.activity.teatime;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;

public class TeatimeBaseActivity extends NetBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.teatime_top_bg));
		actionBar.setLogo(R.drawable.selector_teatime_back);
	}

}
