/*
 * Fills the info form from the server's JSON reply: the parsed FillInfoListBean supplies the
 * action bar title, the header text and the field data handed to fillForm.
 */
package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.FillInfoListBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class PerfectInfoCallback extends JsonCallback {

    final PerfectInformationActivity activity;
    
    PerfectInfoCallback(PerfectInformationActivity perfectInformationActivity,
            DialogPageActions dialog) {
        super(dialog);
        activity = perfectInformationActivity;
    }

    @Override
    public void onSuccess(String result) {
        FillInfoListBean bean = new Gson().fromJson(result,
                FillInfoListBean.class);
        activity.actionBar.setTitle(bean.title);
        activity.headerText.setText(bean.desc);
        // fillForm runs last, after the title and header from the same reply are shown.
        activity.fillForm(bean.datas);
    }

}
