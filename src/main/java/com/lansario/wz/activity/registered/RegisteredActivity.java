/*
 * Runs the new-user registration form: name, sex, age, phone and an invite code, with sex and age
 * chosen from dialogs. Entering a 5- or 8-character code triggers a lookup through
 * RegisteredPresenter, whose answer comes back in sendFindDeptByCode. That answer fills the store
 * panel and keeps the province, city, county, store-owner and store values that submission needs.
 * RegisteredSubmit checks the fields in a fixed order and calls sendRegistered only while the
 * store panel is visible. When the presenter reports success through sendRegisteredOK, the screen
 * moves to PageActivity and closes.
 */
package com.lansario.wz.activity.registered;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.lansario.wz.R;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.base.BaseActivity;
import com.lansario.wz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener,RegisteredContract.ViewI{

    @BindView(R.id.et_registered_name)
    EditText etRegisteredName;
    @BindView(R.id.registered_sex_ll)
    LinearLayout registeredSexLl;
    @BindView(R.id.et_registered_age)
    EditText etRegisteredAge;
    @BindView(R.id.registered_age_rl)
    LinearLayout registeredAgeRl;
    @BindView(R.id.et_registered_phone)
    EditText etRegisteredPhone;
    @BindView(R.id.registered_phone_rl)
    LinearLayout registeredPhoneRl;
    @BindView(R.id.et_registered_onvite_code)
    EditText etRegisteredOnviteCode;
    @BindView(R.id.registered_invite_code_ll)
    LinearLayout registeredInviteCodeLl;
    @BindView(R.id.tv_registered_address)
    TextView tvRegisteredAddress;
    @BindView(R.id.registered_address_ll)
    LinearLayout registeredAddressLl;
    @BindView(R.id.tv_registered_store)
    TextView tvRegisteredStore;
    @BindView(R.id.tv_registered_name)
    TextView tvRegisteredName;
    @BindView(R.id.registered_ll)
    LinearLayout registeredLl;
    @BindView(R.id.tv_registered_btn)
    TextView tvRegisteredBtn;
    @BindView(R.id.et_registered_sex)
    EditText etRegisteredSex;

    RegisteredPresenter presenter;
    /**
     * The index order matters: showSexChooseDialog maps "男" to 0 and "女" to 1 when it preselects
     * an item.
     */
    private String[] sexArry = new String[]{"男", "女"};

   /**
    * Set only by sendFindDeptByCode and kept until the next lookup answer. RegisteredSubmit relies
    * on the store panel being visible to know these values match the code now in the field.
    */
   private String provide_name,city_name,county_name,
            user_shopowner_userid, user_shopowner_name, stores_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        // Views must be bound before the watchers and listeners are attached, and the presenter
        // must exist before the invite-code watcher can call it.
        ButterKnife.bind(this);

        setTitle("新用户注册");
        setLeftImg(R.drawable.icon_return_gray);
        presenter = new RegisteredPresenter(this, this);
        addTextWatchers();
        initView();
    }

    private void initView() {
        leftImage().setOnClickListener(this);//返回
        tvRegisteredBtn.setOnClickListener(this);//注册
        registeredAgeRl.setOnClickListener(this);//选择年龄
        etRegisteredAge.setOnClickListener(this);// 年龄
        etRegisteredSex.setOnClickListener(this);// 性别
        // Fills the age choices 30 through 99, which is 70 entries. datas is already set, because
        // field initialisers run before onCreate.
        for (int i = 30; i < 100; i++) {//年龄
            datas.add(new TieBean(String.valueOf(i)));
        }
    }

    /**
     * Age options for the bottom-sheet dialog. The chosen TieBean's text is copied straight into
     * the age field.
     */
    List<TieBean> datas = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // The back image, the submit button, the sex field and both age views are routed here. The
        // age row and the age field open the same dialog.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.et_registered_age:
                sendAgeDialog();
                break;
            case R.id.et_registered_sex:
                showSexChooseDialog();
                break;
            case R.id.tv_registered_btn://注册
                RegisteredSubmit();
                break;
            case R.id.registered_age_rl:
                sendAgeDialog();
                break;
        }
    }

    private void addTextWatchers() {
        etRegisteredOnviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The store panel is hidden before every edit, until a lookup of the new code
                // succeeds (sendFindDeptByCode).
                registeredLl.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lengths go to the same lookup: 8 characters for a department code, 5 for a
                // store invite code. Typing from 5 to 8 characters looks the code up at 5 and
                // again at 8, with the panel hidden at 6 and 7.
                if (etRegisteredOnviteCode.getText().toString().length() == 8) {//部门码
                    presenter.sendFindDeptByCode(etRegisteredOnviteCode.getText().toString());
                } else if (etRegisteredOnviteCode.getText().toString().length() == 5) {//门店邀请码
                    presenter.sendFindDeptByCode(etRegisteredOnviteCode.getText().toString());
                } else {
                    registeredLl.setVisibility(View.GONE);
                }

            }
        });

        etRegisteredPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a phone of exactly 11 characters is checked, and a mismatch only shows a
                // toast. RegisteredSubmit itself requires just a non-empty phone.
                if (etRegisteredPhone.getText().toString().length() == 11) {
                    if (!isPhone(etRegisteredPhone.getText().toString())) {
                        ToastUtil.TextToast(RegisteredActivity.this, "手机号格式错误");
                    }
                }
            }
        });
    }

    private void RegisteredSubmit() {
        // Checks run in a fixed order and stop at the first gap, showing its toast: name, sex,
        // age, phone, invite code, store panel, then province, city and county. For example, with
        // both sex and age empty, only the sex message appears.
        if (!TextUtils.isEmpty(etRegisteredName.getText().toString())) {//名称
            if (!TextUtils.isEmpty(etRegisteredSex.getText().toString())) {//性别
                if (!TextUtils.isEmpty(etRegisteredAge.getText().toString())) {//年龄
                    if (!TextUtils.isEmpty(etRegisteredPhone.getText().toString())) {//手机号
                        if (!TextUtils.isEmpty(etRegisteredOnviteCode.getText().toString())) {//邀请码
                            // A visible panel means the latest lookup filled the location and
                            // store fields. A hidden one means the current code has not been
                            // matched.
                            if (registeredLl.getVisibility() == View.VISIBLE) {// 店长信息
                                if (!TextUtils.isEmpty(provide_name)) {//省
                                    if (!TextUtils.isEmpty(city_name)) {//市
                                        if (!TextUtils.isEmpty(county_name)) {//区
                                            String name = etRegisteredName.getText().toString();//名称
                                            String sex = etRegisteredSex.getText().toString();
                                            String age = etRegisteredAge.getText().toString();//年龄
                                            String tel = etRegisteredPhone.getText().toString();//手机号
                                            String code = etRegisteredOnviteCode.getText().toString();//邀请码
                                            // Sends the lookup results along with the typed
                                            // values; stores_id is already text.
                                            presenter.sendRegistered(name,sex,age,tel,code,
                                                    provide_name,city_name,county_name,
                                                    user_shopowner_userid,user_shopowner_name,stores_id);
                                        } else {
                                            ToastUtil.TextToast(this, "区域为空");
                                        }
                                    } else {
                                        ToastUtil.TextToast(this, "市级为空");
                                    }
                                } else {
                                    ToastUtil.TextToast(this, "省级为空");
                                }
                            } else {
                                ToastUtil.TextToast(this, "请填写正确邀请码");
                            }
                        } else {
                            ToastUtil.TextToast(this, "请输入门店邀请码");
                        }
                    } else {
                        ToastUtil.TextToast(this, "请输入手机号");
                    }
                } else {
                    ToastUtil.TextToast(this, "请输入年龄");
                }
            } else {
                ToastUtil.TextToast(this, "请输入性别");
            }
        } else {
            ToastUtil.TextToast(this, "请输入姓名");
        }
    }

    @Override
    public void sendFindDeptByCode(FindDeptByCodeBean bean) {
        //找到的店长信息
         provide_name=bean.getProvince_name();
         city_name=bean.getCity_name();
         county_name=bean.getCounty_name();
          user_shopowner_userid=bean. getUser_shopowner_userid();
          user_shopowner_name=bean. getUser_shopowner_name();
          // The store id is turned into text by string concatenation before it is kept.
          stores_id=bean.getRuishopId()+"";

        tvRegisteredAddress.setText(bean.getProvince_name() + "/" + bean.getCity_name() + "/" + bean.getCounty_name());//省市区
        tvRegisteredStore.setText(bean.getName());//门店
        tvRegisteredName.setText(bean.getUser_shopowner_name());//店长
        // Showing the panel last is what lets RegisteredSubmit go ahead with the values stored
        // above.
        registeredLl.setVisibility(View.VISIBLE);

    }

    @Override
    public void sendRegisteredOK() {//注册成功
        // Finishing after starting PageActivity takes the form off the back stack, so Back does
        // not return to registration.
        startActivity(new Intent(this, PageActivity.class));
       finish();
    }

    /**
     * 验证手机号码
     * @return 验证通过返回true
     */
    private boolean isPhone(String phone) {
        // The regex accepts 11 digits whose first three are 130–139, 145, 147, 150–153, 155–159,
        // 176–178 or 180–189. For example, 13812345678 passes, and 15412345678 fails because 154
        // is excluded.
        if (phone.length() != 11) {
            return false;
        } else {
            Pattern pat = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$");
            Matcher mat = pat.matcher(phone);
            return mat.matches();
        }
    }
    public void sendAgeDialog() {
        // Shows the age list from datas; the chosen item's text replaces whatever the age field
        // held.
        DialogUIUtils.showMdBottomSheet(this, false, "年龄选择", datas, 1, true, false, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                etRegisteredAge.setText(text);
            }
        }).show();
    }

    private void showSexChooseDialog() {
        // An empty or unrecognised field preselects index 0, the first entry of sexArry.
        int checkedIndex = 0;
        if (etRegisteredSex.getText().toString().equals("男")) {
            checkedIndex = 0;
        } else if (etRegisteredSex.getText().toString().equals("女")) {
            checkedIndex = 1;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(sexArry, checkedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes sexArry directly, so the array order has to agree with the
                // preselection logic above.
                etRegisteredSex.setText(sexArry[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
