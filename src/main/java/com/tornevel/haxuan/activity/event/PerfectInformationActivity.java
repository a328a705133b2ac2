/*
 * Collects a user's sign-up details for one activity. onCreate reads the activity ids and the
 * needPopUserDefineInfo flag from the intent, then loadFillInfo asks the server which fields to
 * fill. fillForm reveals each view whose tag matches a returned field name and writes in its
 * stored value. On submit, apply adds required rules for the views now visible and starts the
 * validator. onValidationFailed reports a failure, and onValidationSucceeded calls submitInfo to
 * post the visible values back. View visibility is the shared state here: it decides what is
 * checked and what is sent. The sex, role and date views are set through pick dialogs, not typed
 * into.
 */
package com.tornevel.haxuan.activity.event;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.ItemListDialog;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.model.FillInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class PerfectInformationActivity extends NetBaseActivity implements Validator.ValidationListener {

    @ViewInject(R.id.headerText)
    TextView headerText;
    @ViewInject(R.id.receiveNameInput)
    private EditText receiveNameInput;
    @ViewInject(R.id.sexText)
    private TextView sexText;
    @ViewInject(R.id.phoneInput)
    private EditText phoneInput;
    @ViewInject(R.id.birthText)
    private TextView birthText;
    @ViewInject(R.id.childNameInput)
    private EditText childNameInput;
    @ViewInject(R.id.childBirthText)
    private TextView childBirthText;
    @ViewInject(R.id.childSexText)
    private TextView childSexText;
    @ViewInject(R.id.roleText)
    TextView roleText;
    @ViewInject(R.id.nameInput)
    private EditText nameInput;
    @ViewInject(R.id.addressInput)
    private EditText addressInput;
    /**
     * Rebuilt on every tap of either birth view, so it holds the dialog opened last.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 表单校验器
     */
    private Validator validator;
    /**
     * Read from the intent in onCreate. It is sent with both the load and submit requests and goes
     * into the log tags of apply and backPressedTip.
     */
    String activityId;
    String bigActivityId;
    private Resources resources;
    /**
     * Parent that fillForm searches for views whose tag equals a server field name.
     */
    @ViewInject(R.id.rootView)
    private View rootView;
    @ViewInject(R.id.submitButton)
    private Button submitButton;

    /**
     * 用户是否需要弹出个人信息填写（注册信息）
     */
    boolean needPopUserDefineInfo;

    /**
     * Asks goToFillStep1 which fields this activity needs, and the reply goes to
     * PerfectInfoCallback. activityId must already be read from the intent, which onCreate does
     * before calling this.
     */
    private void loadFillInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        params.put("activityId", activityId);
        HttpClient.request(this, AppPaths.baseUrl + "goToFillStep1", new PerfectInfoCallback(this, this), params);
    }

    /**
     * 显示服务器保存的表单值
     */
    final void fillForm(ArrayList<FillInfoBean> fillinginfo) {
        // Each entry touches only its own view, so the order of the list does not matter. Views
        // for fields the server does not name stay as laid out.
        for (FillInfoBean field : fillinginfo) {
            //获取隐藏的输入框、单选组
            TextView edit = (TextView) rootView.findViewWithTag(field.fieldName);
            // A field name with no matching tag in the layout is skipped, so fields this layout
            // lacks are ignored.
            if (edit != null) {
                //输入框、单选组带出默认值
                if (edit.getId() == R.id.sexText || edit.getId() == R.id.childSexText) {
                    //值为"1"时性别为男
                    edit.setText(TextUtils.equals("1", field.data) ? "男" : "女");
                } else if (edit.getId() == R.id.roleText) {
                    // Any value other than "1", including null, shows 妈妈. submitInfo turns 爸爸 back
                    // into "1" and any other text into "2", so a stored "1" makes the round trip
                    // unchanged.
                    edit.setText(TextUtils.equals("1", field.data) ? "爸爸" : "妈妈");
                } else {
                    // Names, phone, address and the two dates show the raw stored text.
                    edit.setText(field.data);
                }
                //显示带出默认值的输入框、单选组
                edit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交表单中所有页面的信息
     */
    void submitInfo() {
        // Only visible fields are sent, the same ones preValidation() adds rules for, so a hidden
        // field is neither checked nor submitted.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("vsn", AppPaths.version);
        params.put("ctype", "1");
        //收货人姓名
        if (receiveNameInput.getVisibility() == View.VISIBLE) {
            params.put("receiveUserName", receiveNameInput.getText().toString());
        }
        //爸爸、妈妈
        if (roleText.getVisibility() == View.VISIBLE) {
            // 爸爸 sends "1"; any other text sends "2".
            params.put("fillfatherOrMother", TextUtils.equals("爸爸", roleText.getText()) ? "1" : "2");
        }
        //爸爸、妈妈的性别
        if (sexText.getVisibility() == View.VISIBLE) {
            // This is fillForm's mapping in reverse: 男 sends "1" and any other text sends "2". A
            // server value of "1" read in and sent back therefore stays "1".
            params.put("sex", TextUtils.equals("男", sexText.getText()) ? "1" : "2");
        }
        //爸爸、妈妈的出生日期
        if (birthText.getVisibility() == View.VISIBLE) {
            // Sent in the text form shown, which is the unpadded yyyy-M-d form written by
            // selectBabyBirthday, or whatever fillForm loaded.
            params.put("birth", birthText.getText().toString());
        }
        //孩子的姓名
        if (childNameInput.getVisibility() == View.VISIBLE) {
            params.put("fillChildName", childNameInput.getText().toString());
        }
        //孩子的性别
        if (childSexText.getVisibility() == View.VISIBLE) {
            params.put("fillChildSex", TextUtils.equals("男", childSexText.getText()) ? "1" : "2");
        }
        //孩子的出生日期
        if (childBirthText.getVisibility() == View.VISIBLE) {
            params.put("fillChildBirth", childBirthText.getText().toString());
        }
        //报名人姓名
        if (nameInput.getVisibility() == View.VISIBLE) {
            params.put("fillName", nameInput.getText().toString());
        }
        //收货地址
        if (addressInput.getVisibility() == View.VISIBLE) {
            params.put("receiveUserAddress", addressInput.getText().toString());
        }
        //手机号码
        if (phoneInput.getVisibility() == View.VISIBLE) {
            params.put("receivePhone", phoneInput.getText().toString());
        }
        params.put("activityId", activityId);
        // Posted to submitFillStep1, the counterpart of the goToFillStep1 load. The reply is
        // handled by PerfectInfoSubmitCallback.
        HttpClient.request(this, AppPaths.baseUrl + "submitFillStep1", new PerfectInfoSubmitCallback(this, this), params);
    }

    /***
     * 表单校验未成功
     */
    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Each call carries a single failed view and rule, so the user gets one message per call.
        String message = failedRule.getFailureMessage();
        // Typed fields get focus and an inline error. The sex, role and date views are plain
        // TextViews set through dialogs, so a toast reports failures on them instead.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存报名信息
     */
    public void apply(View view) {
        AppLogger.logControl(this, String.format("hxp13-hd-%s-wsxx-qr", activityId));
        // The validator has no pre-validation hook: the rules of the fields shown are put first.
        preValidation();
        validator.validate();
    }

    /***
     * 表单校验通则
     */
    public void preValidation() {
        //收货人姓名
        if (receiveNameInput.getVisibility() == View.VISIBLE) {
            // Each rule is keyed by its view, and its message is what onValidationFailed shows.
            // Hidden views get no rule, so a field the server did not request may stay empty.
            validator.put(receiveNameInput, Rules.required("请填写收货人姓名", true));
        }
        //爸爸妈妈的性别
        if (sexText.getVisibility() == View.VISIBLE) {
            validator.put(sexText, Rules.required("请选择你的性别", true));
        }
        //手机号码
        if (phoneInput.getVisibility() == View.VISIBLE) {
            validator.put(phoneInput, Rules.required("手机号码不能够为空", true));
        }
        //爸爸妈妈的出生日期
        if (birthText.getVisibility() == View.VISIBLE) {
            validator.put(birthText, Rules.required("请选择你的出生日期", true));
        }
        //孩子的姓名
        if (childNameInput.getVisibility() == View.VISIBLE) {
            validator.put(childNameInput, Rules.required("请填写孩子姓名", true));
        }
        //孩子的出生日期
        if (childBirthText.getVisibility() == View.VISIBLE) {
            validator.put(childBirthText, Rules.required("请选择孩子的出生日期", true));
        }
        //孩子的性别
        if (childSexText.getVisibility() == View.VISIBLE) {
            validator.put(childSexText, Rules.required("请选择孩子的性别", true));
        }
        //爸爸、妈妈
        if (roleText.getVisibility() == View.VISIBLE) {
            validator.put(roleText, Rules.required("请选择爸爸/妈妈", true));
        }
        //报名人姓名
        if (nameInput.getVisibility() == View.VISIBLE) {
            validator.put(nameInput, Rules.required("请填写你的姓名", true));
        }
        //地址
        if (addressInput.getVisibility() == View.VISIBLE) {
            validator.put(addressInput, Rules.required("请填写你的地址", true));
        }
    }

    /***
     * 表单校验成功
     */
    @Override
    public void onValidationSucceeded() {
        // submitInfo is called only from here, so nothing is submitted without passing the rules
        // added in preValidation().
        submitInfo();
    }

    /**
     * 选择弹出式日期选择框
     */
    @OnClick({R.id.birthText, R.id.childBirthText})
    public void selectBabyBirthday(final View dt) {
        // One handler serves both birth views. The tapped view is captured so the chosen date is
        // written to whichever one opened the dialog.
        final TextView dateText = (TextView) dt;
        Calendar c = Calendar.getInstance();
        // The dialog opens at the year, month index and day fixed here, not at the view's current
        // text. Month 0 is January because the picker's months are zero-based.
        final int year = 2015;
        final int month = 0;
        final int day = 1;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        datePickerDialog = new DatePickerDialog(PerfectInformationActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1: month index 2 with day 5 ends in
                // "-3-5". This matches the unpadded yyyy-M-d pattern parsed next.
                String date_set = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
                Date date_current = new Date();
                long bestime = 0;
                long currentime = 0;
                try {
                    Date date_bes = dateFormat.parse(date_set);
                    bestime = date_bes.getTime();
                    // Formatting today and parsing it back drops the time of day. currentime is
                    // therefore today's midnight, and the comparison works on whole days.
                    String datecurrent = dateFormat.format(date_current);
                    date_current = dateFormat.parse(datecurrent);
                    currentime = date_current.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A date after today is refused with a toast, and the view keeps its old text.
                // Today itself passes, because both times are then equal.
                if (bestime > currentime) {
                    Toast.makeText(PerfectInformationActivity.this, "请选择今天之前的日期", Toast.LENGTH_SHORT).show();
                } else {
                    dateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * 选择角色——爸爸或者妈妈
     */
    @OnClick(R.id.roleText)
    public void selectRole(final View dt) {
        // ItemPickListener is given the label array and the dialog but, unlike selectSex's
        // listener, no target view.
        final String[] role = resources.getStringArray(R.array.role);
        ItemListDialog dialog = new ItemListDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, role);
        dialog.setMessage(resources.getString(R.string.mz));
        dialog.setItemSelectListener(new ItemPickListener(this, role, dialog));
        dialog.show();
    }

    /**
     * 选择弹出式性别选择框
     */
    @OnClick({R.id.sexText, R.id.childSexText})
    public void selectSex(final View dt) {
        // This local shadows the field of the same name and holds the tapped view, either sexText
        // or childSexText. It is handed to CityPickListener so one dialog serves both.
        final TextView sexText = (TextView) dt;
        final String[] sex = resources.getStringArray(R.array.genderList);

        ItemListDialog dialog = new ItemListDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, sex);
        dialog.setMessage(resources.getString(R.string.xuanze));
        dialog.setItemSelectListener(new CityPickListener(this, sexText, sex, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key by itself does not close the screen;
        // it only opens this confirm/cancel dialog.
        MessageDialog dialog = new MessageDialog(this, 2);
        dialog.setMessage(getResources().getString(R.string.wtc));
        dialog.setConfirmButton(getResources().getString(R.string.jx), new ConfirmCancelListener(this, dialog));
        dialog.setCancelButton(getResources().getString(R.string.qx), new DismissClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // activityType "4" gives the 报名信息 title; any other value, or no extra, gives 我的信息. title
        // is set before super.onCreate runs.
        title = "4".equals(getIntent().getStringExtra("activityType")) ? "报名信息" : "我的信息";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        // Must run after setContentView and before any @ViewInject field is used, such as
        // submitButton below.
        ViewUtils.inject(this);
        // The validator reports to this activity. Its rules are added later, on each submit, by
        // preValidation.
        validator = new Validator(this);
        validator.setValidationListener(this);
        resources = getResources();
        activityId = getIntent().getStringExtra("activityId");
        bigActivityId = getIntent().getStringExtra("bigActivityId");
        backPressedTip = String.format("hxp13-hd-%s-wsxx-ht", activityId);
        needPopUserDefineInfo = getIntent().getBooleanExtra("needPopUserDefineInfo", false);
        // When needPopUserDefineInfo is set, the button reads 下一步 instead of 提交.
        if (needPopUserDefineInfo) {
            submitButton.setText("下一步");
        } else {
            submitButton.setText("提交");
        }
        // Called last, because it sends activityId, and fillForm later writes into views that
        // ViewUtils.inject has bound.
        loadFillInfo();
    }

}
