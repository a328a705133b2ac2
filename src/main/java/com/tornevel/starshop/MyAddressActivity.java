/*
 * Collects a receiver name, address, phone and postcode, fills them from earlier input, and posts
 * them to the fillInReceiveInfo endpoint. onCreate reads the fromEvent extra first. That flag then
 * decides the title, which submit control appears, which menu is inflated, the hints, and the
 * picType that is sent. Submitting runs validateAndSubmit, which checks the fields, stores them in
 * PrefsHelper under the addressInfo_ keys for fillSavedInfo to restore on the next visit, and then
 * calls submitAddress to post and close the screen. Back presses ask for confirmation in a dialog.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.ResourceHelper;

import java.util.HashMap;

/**
 * 收获地址填写页面
 * */
public class MyAddressActivity extends NetBaseActivity {

    /**
     * Receiver inputs, looked up by resource name in onCreate; they are read on submit and
     * prefilled by fillSavedInfo, and zipCodeEdit is hidden when fromEvent is true.
     */
    EditText nameEdit;
    EditText addressEdit;
    EditText phoneEdit;
    EditText zipCodeEdit;
    private TextView submitButton;

    private String addressId;

    /**
     * Resolves layout, view, string, style, menu and animation ids by name; it is created first in
     * onCreate because every later lookup goes through it.
     */
    ResourceHelper mResHelper;

    private TextView introText;
    // 问答兑换入口
    private boolean fromEvent = false;

    /**
     * Reached from the menu's done item; preferences are written only after both checks pass, so
     * rejected input never replaces the last stored values. For example, a filled name and address
     * with phone "1234" fails isValidPhone and shows the dialog, and nothing is posted.
     */
    final void validateAndSubmit() {
        if (!hasRequiredFields() || !isValidPhone()) {
            showValidationError();
            return;
        }
        PrefsHelper.putString("addressInfo_name", nameEdit.getText().toString());
        PrefsHelper.putString("addressInfo_address", addressEdit.getText().toString());
        PrefsHelper.putString("addressInfo_phone", phoneEdit.getText().toString());
        PrefsHelper.putString("addressInfo_zipCode", zipCodeEdit.getText().toString());
        submitAddress();
    }

    // 填写资料
    private void fillSavedInfo() {
        // In the question-answer flow the postcode field is hidden and the other three fields get
        // alternate hints; submitAddress matches this by sending an empty rcvUsPo.
        if (fromEvent) {
            zipCodeEdit.setVisibility(View.GONE);
            nameEdit.setHint(mResHelper.getStringId("inputNameHint1"));
            addressEdit.setHint(mResHelper.getStringId("inputAddressHint1"));
            phoneEdit.setHint(mResHelper.getStringId("inputPhoneHint1"));
        }

        if (!fromEvent) {
            introText.setText(getString(mResHelper.getStringId("addressTextIntro")));
        } else {
            introText.setText(getString(mResHelper.getStringId("addressTextIntroForAnswerQuestion")));
        }

        // 默认是上次填写的信息
        // 手机号优先取已保存的 phone，没有时取上次填写的收货手机号
        if (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_name")))
            nameEdit.setText(PrefsHelper.getString("addressInfo_name"));
        if (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_address")))
            addressEdit.setText(PrefsHelper.getString("addressInfo_address"));
        // A non-empty value under the phone key always wins over the last typed addressInfo_phone,
        // so that value replaces the receiving phone each time the page opens.
        if (!TextUtils.isEmpty(PrefsHelper.getString("phone"))) {
            phoneEdit.setText(PrefsHelper.getString("phone"));
        } else if (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_phone"))) {
            phoneEdit.setText(PrefsHelper.getString("addressInfo_phone"));
        }
        if (!TextUtils.isEmpty(PrefsHelper.getString("addressInfo_zipCode")))
            zipCodeEdit.setText(PrefsHelper.getString("addressInfo_zipCode"));
    }

    /**
     * The postcode is not required, so an empty zipCodeEdit still passes; text made only of spaces
     * counts as filled, because only null or zero length is rejected.
     */
    private boolean hasRequiredFields() {
        return !TextUtils.isEmpty(nameEdit.getText().toString())
            && !TextUtils.isEmpty(addressEdit.getText().toString())
            && !TextUtils.isEmpty(phoneEdit.getText().toString());
    }

    /**
     * True only for exactly 11 characters starting with 13 through 19. For example, "13812345678"
     * has prefix 13 and length 11 and passes, "12812345678" fails the prefix, and "1381234567"
     * fails the length.
     */
    private boolean isValidPhone() {
        return ((phoneEdit.getText().toString().startsWith("13")
                || phoneEdit.getText().toString().startsWith("14")
                || phoneEdit.getText().toString().startsWith("15")
                || phoneEdit.getText().toString().startsWith("16")
                || phoneEdit.getText().toString().startsWith("17")
                || phoneEdit.getText().toString().startsWith("18")
                || phoneEdit.getText().toString().startsWith("19"))
                && phoneEdit.getText().toString().length() == 11);
    }

    private void showValidationError() {
        // Builds a one-button dialog; the missing-fields text is set after the phone text, so the
        // phone message is the only one set when all three fields are filled but the phone is
        // rejected.
        CustomAlertDialog dialog = new CustomAlertDialog(MyAddressActivity.this, 
                mResHelper.getResId("alertDialogStyleInShop", "style"), 
                1);
        if (!isValidPhone()) {
            dialog.setContent("请填写正确的手机号!");
        }
        if (!hasRequiredFields()) {
            dialog.setContent(getResources().getString(mResHelper.getStringId("pleaseInputAllInfo")));
        }
        dialog.setSureButton(getResources().getString(mResHelper.getStringId("sure")),
          new DialogCancelListener(this, dialog));
        dialog.lock();
        dialog.show();
    }

    /**
     * Sends the current field text rather than the stored preferences, together with uid, app
     * version and ctype 1. picType is 2 with an empty rcvUsPo in the question-answer flow, and 1
     * with the postcode otherwise.
     */
    public void submitAddress() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsHelper.getString("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("rcvUsN", nameEdit.getText().toString());
        params.put("rcvUsAd", addressEdit.getText().toString());
        params.put("rcvUsPh", phoneEdit.getText().toString());
        // 区分是否为问答入口
        if (fromEvent) {
            params.put("picType", "2");
            params.put("rcvUsPo", "");
        } else {
            params.put("rcvUsPo", zipCodeEdit.getText().toString());
            params.put("picType", "1");
        }

        HttpHelper.postForm(this,
                  AppConfig.baseUrl + "fillInReceiveInfo",
                  new AddressSaveCallback(this, this), params);
        // finish is called right after the request is started, without waiting for
        // AddressSaveCallback.
        finish();
        overridePendingTransition(mResHelper.getAnimId("self_inshop"), mResHelper.getAnimId("slide_out_right_inshop"));
    }

    /**
     * Leaving needs confirmation: the sure button goes to BackClickListener and the cancel button
     * to DismissClickListener; the menu's home item also routes here.
     */
    @Override
    public void onBackPressed() {
        CustomAlertDialog dialog = new CustomAlertDialog(MyAddressActivity.this,
                mResHelper.getResId("alertDialogStyleInShop", "style"), 
                2);
        dialog.setContent(getResources().getString(
                      mResHelper.getStringId("canReInputInMyAddressPage")));
        dialog.setSureButton(getResources().getString(mResHelper.getStringId("sure")),
          new BackClickListener(this, dialog));
        dialog.setCancelButton(getResources().getString(mResHelper.getStringId("cancel")), 
          new DismissClickListener(this, dialog));
        dialog.lock();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fromEvent is read before the title is chosen, because the question-answer flow uses the
        // inputImformations string instead of home_address; both steps happen before
        // super.onCreate.
        mResHelper = new ResourceHelper(this);

        // 参数获取
        fromEvent = this.getIntent().getBooleanExtra("fromEvent", false);

        title = getResources().getString(mResHelper.getStringId("home_address"));
        if (fromEvent) {
            title = getResources().getString(mResHelper.getStringId("inputImformations"));
        }
        super.onCreate(savedInstanceState);
        setContentView(mResHelper.getLayoutId("activity_my_address"));

        submitButton = (TextView)findViewById(mResHelper.getId("submitBtn"));
        introText = (TextView)findViewById(mResHelper.getId("intro"));

        nameEdit = (EditText)findViewById(mResHelper.getId("name_edit"));
        addressEdit = (EditText)findViewById(mResHelper.getId("address_edit"));
        phoneEdit = (EditText)findViewById(mResHelper.getId("phone_edit"));
        zipCodeEdit = (EditText)findViewById(mResHelper.getId("zipcode_edit"));

        addressId = getIntent().getStringExtra("id");

        if (!fromEvent) {
            // 非问答入口通过菜单中的完成按钮提交
            submitButton.setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(new SaveAddressClickListener(this));

        // Runs last because it needs the views looked up above and the fromEvent flag already
        // read.
        fillSavedInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Only the normal flow gets the menu with the done item; the question-answer flow uses the
        // visible submit button instead.
        if (!fromEvent) {
            inflater.inflate(mResHelper.getResId("myaddress_menu", "menu"), menu);
        } else {
            inflater.inflate(mResHelper.getResId("myaddress_no_right_btn_menu", "menu"), menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so items that match neither branch are also reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == mResHelper.getId("myAddressDoneInStarShop")) {
            validateAndSubmit();
        }
        return true;
    }


}
