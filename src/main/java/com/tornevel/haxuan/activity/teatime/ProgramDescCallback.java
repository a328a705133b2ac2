/*
 * Parses the program description reply. Only when the reply succeeded with non-empty text does it
 * cache that text in preferences, under the key the home screen reads at start-up, and render it
 * as HTML in the description view.
 */
package com.tornevel.haxuan.activity.teatime;

import android.text.Html;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventDescriptionBean;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.google.gson.Gson;

class ProgramDescCallback extends CommonLogRequest {
	final TeatimeHomeActivity activity;

	ProgramDescCallback(TeatimeHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDescriptionBean bean = new Gson().fromJson(response,
				EventDescriptionBean.class);
		if (bean != null && bean.success && !TextUtils.isEmpty(bean.desc)) {
					Prefs.putString("teaTimeMsg", bean.desc);
					activity.descriptionView.setText(Html.fromHtml(bean.desc));
		}
	}
}
