/*
 * Click handler that, once DeviceUtils.checkLogin accepts the user, opens UrlDetailActivity with
 * the goods title and its outLink address.
 */
package com.tornevel.starshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevel.base.util.DeviceUtils;

class UrlDetailClickListener implements View.OnClickListener {

	final GoodsDetailCallback host;

	UrlDetailClickListener(GoodsDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if(DeviceUtils.checkLogin(host.activity)) {
			Intent intent = new Intent();
			intent.setClassName(host.activity,
					"com.tornevel.base.activity.other.UrlDetailActivity"); //$NON-NLS-1$
			intent.putExtra("title", host.activity.goods.title); //$NON-NLS-1$
			Bundle bundle = new Bundle();
			// The address goes in a separate bundle merged into the extras, so title and url
			// arrive together in the same intent extras.
			bundle.putString("url", host.activity.goods.outLink); //$NON-NLS-1$
			intent.putExtras(bundle);
			host.activity.startActivity(intent);
		}
	}

}
