/*
 * Handles the tracking request's response by parsing the JSON into an ExpressInfoBean and filling
 * the activity's views.
 */
package com.tornevel.starshop;

import android.text.TextUtils;

import com.tornevel.base.ui.Request;
import com.tornevel.base.model.ExpressInfoBean;
import com.tornevel.base.net.DialogResponseHandler;
import com.google.gson.Gson;

class ExpressInfoCallback extends DialogResponseHandler {
	
	final ExpressInfoActivity activity;

	ExpressInfoCallback(ExpressInfoActivity activity, Request request) {
		super(request);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		ExpressInfoBean bean = new Gson().fromJson(response,
				ExpressInfoBean.class);
		// The empty view is attached only after data arrives, so the placeholder does not show
		// while the request is still pending.
		activity.adapter.setItems(bean.expressInfo);
		activity.listView.setEmptyView(activity.emptyView);
		activity.companyNameView.setText(bean.expressCompany);
		// The label resource is placed in front of the tracking number, so the result is the label
		// followed directly by the number.
		activity.orderNumberView.setText(activity.getString(StringIds.expressTrackNo) + bean.expressNo);
		// The company logo is loaded only when a logo URL is present.
		if (!TextUtils.isEmpty(bean.expressCompanyLogo)){
			new com.lidroid.xutils.BitmapUtils(activity)
				.display(activity.companyIcon,
				bean.expressCompanyLogo);
		}
		
	}
}
