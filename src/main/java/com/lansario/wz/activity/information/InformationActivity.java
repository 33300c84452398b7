/*
 * Shows a user's name, sex, age and phone for editing, and either registers a new account or
 * updates an existing one depending on the int extra "type". onCreate binds the views, creates the
 * presenter, then initUser fills the fields from a serialized bean in the intent and initView
 * wires the clicks and builds the age list. Sex and age are picked from dialogs that write
 * straight back into their TextViews. The update button checks the age, then opens a confirm
 * dialog whose yes button hands the field texts to the presenter. The presenter answers through
 * sendAgreement, toFinish and sendRegisteredOK.
 */
package com.lansario.wz.activity.information;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.activity.login.LoginBean;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.activity.personal.UserInfoBean;
import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.BaseActivity;
import com.lansario.wz.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InformationActivity extends BaseActivity implements View.OnClickListener,InformationContract.ViewI {

    /**
     * The mode comes from the intent. -1 fills the fields from a LoginBean and registers on
     * confirm. 1 fills them from a UserInfoBean. Any other value, including the default 0, fills
     * nothing and confirms as an update.
     */
    private int type;
    @BindView(R.id.tv_information_update_btn)
    TextView tvInformationUpdateBtn;
    @BindView(R.id.et_information_name)
    EditText etInformationName;
    @BindView(R.id.information_name_rl)
    LinearLayout informationNameRl;
    @BindView(R.id.tv_information_sex)
    TextView tvInformationSex;
    @BindView(R.id.information_sex_rl)
    LinearLayout informationSexRl;
    @BindView(R.id.tv_information_age)
    TextView tvInformationAge;
    @BindView(R.id.et_information_phone)
    EditText etInformationPhone;
    @BindView(R.id.information_phone_rl)
    LinearLayout informationPhoneRl;
    @BindView(R.id.tv_information_address)
    TextView tvInformationAddress;
    @BindView(R.id.tv_information_stores_name)
    TextView tvInformationStoresName;
    @BindView(R.id.tv_information_name)
    TextView tvInformationName;
    @BindView(R.id.information_sex_ll)
    LinearLayout informationSexLl;
    @BindView(R.id.mendian_item_ll)
    LinearLayout mendianItemLl;
    @BindView(R.id.information_xieyi)
    TextView informationXieyi;
    @BindView(R.id.information_yinsi)
    TextView informationYinsi;
    private Dialog dialog;

    private InformationPresenter presenter;

    /**
     * Assigned only by the type 1 branch of initUser.
     */
    UserInfoBean userInfoBean;
    /**
     * Assigned only when type is -1; the confirm dialog reads its invite code, store id and
     * unionid when registering.
     */
    LoginBean loginBean;

    /**
     * Choices for the sex dialog; showSexChooseDialog preselects index 0 only when the field text
     * equals element 0.
     */
    private String[] sexArry = new String[]{"男", "女",};
    /**
     * Age options for the bottom sheet, filled once by initView.
     */
    List<TieBean> datas = new ArrayList<>();
    /**
     * Tab name passed to AgreementActivity as "type"; it is set by the two agreement clicks and
     * read in sendAgreement.
     */
    String types;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Must run before initUser and initView, which write into and attach listeners to the
        // bound fields.
        ButterKnife.bind(this);
        setTitle("个人信息");
        setLeftImg(R.drawable.icon_return_gray);
        // The activity serves as both the context and the view for the presenter, which calls back
        // into the ViewI methods below.
        presenter = new InformationPresenter(this,this);
        initUser();
        initView();
    }

    /**
     * Chooses the source bean by type and copies its values into the views; string concatenation
     * with "" turns a null value into the text "null" rather than throwing.
     */
    private void initUser(){
        type = getIntent().getIntExtra("type",0);
        if (type == -1){
            loginBean = (LoginBean) getIntent().getSerializableExtra("bean");
            // The store row is hidden in registration mode.
            mendianItemLl.setVisibility(View.GONE);
            etInformationName.setText(""+loginBean.getName());
            tvInformationSex.setText(""+loginBean.getSex());
            tvInformationAge.setText(""+loginBean.getAge());
            if (TextUtils.isEmpty(String.valueOf(loginBean.getPhone()))){
                etInformationPhone.setText("");
            }else {
                etInformationPhone.setText(String.valueOf(loginBean.getPhone()));
            }

            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getStoreName())){
                tvInformationStoresName.setText(""+userInfoBean.getStoreName());
            }else {
                tvInformationStoresName.setText("");
            }
        }else if (type == 1){
            // This mode reads the extra "userinfo", not "bean" as registration does.
            userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userinfo");

            // The store row is shown here because this mode fills the address, store and the
            // tvInformationName fields.
            mendianItemLl.setVisibility(View.VISIBLE);
            etInformationName.setText(""+userInfoBean.getName());
            tvInformationSex.setText(""+userInfoBean.getSex());
            tvInformationAge.setText(""+userInfoBean.getAge());
            etInformationPhone.setText(""+userInfoBean.getPhone());
            if (!TextUtils.isEmpty(userInfoBean.getProvideName())){
                // Province, city and county names are joined by slashes, e.g. "A/B/C"; only
                // getProvideName decides whether the placeholder is shown instead.
                tvInformationAddress.setText(""+userInfoBean.getProvideName()+"/"+userInfoBean.getCityName()+"/"+userInfoBean.getCountyName());
            }else {
                tvInformationAddress.setText("暂无");
            }

            if (!TextUtils.isEmpty(userInfoBean.getStoreName())){
                tvInformationStoresName.setText(""+userInfoBean.getStoreName());
            }else {
                tvInformationStoresName.setText("暂无");
            }

            if (!TextUtils.isEmpty(userInfoBean.getUserShopownerName())){
                tvInformationName.setText(""+userInfoBean.getUserShopownerName());
            }else {
                tvInformationName.setText("暂无");
            }
        }
    }

    /**
     * Registers this activity as the click handler for every tappable view, so onClick dispatches
     * on the view id.
     */
    private void initView() {
        leftImage().setOnClickListener(this);
        tvInformationUpdateBtn.setOnClickListener(this);
        informationSexLl.setOnClickListener(this);
        tvInformationAge.setOnClickListener(this);
        informationXieyi.setOnClickListener(this);
        informationYinsi.setOnClickListener(this);

        // Adds ages 30 through 99, 70 entries; the sheet hands back the text, so the list position
        // is never needed.
        for (int i = 30; i < 100; i++) {

            datas.add(new TieBean(String.valueOf(i)));
        }
    }

    /**
     * Routes every click registered in initView, including the title bar's back image, by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_information_update_btn:
                //更新
                int age = Integer.valueOf(tvInformationAge.getText().toString());
                // The age is parsed from the displayed text, which came either from the intent or
                // from the age sheet; text that is not an integer makes Integer.valueOf throw
                // NumberFormatException. Zero or a negative value stops here with a toast; any
                // other value opens the confirm dialog.
                if (age <= 0){
                    ToastUtil.TextToast(this,"年龄不能为0");
                }else {
                    showConfirmDialog();
                }
                break;
            case R.id.information_sex_ll:
                showSexChooseDialog();
                break;
            case R.id.tv_information_age:
                //年龄
                sendAgeDialog();
                break;
            case R.id.information_xieyi:
                // types is assigned after the request is started; sendAgreement reads it when the
                // presenter passes the result back, so it records which of the two links was
                // tapped.
                presenter.sendAgreement();
                types = "用户协议";
                break;
            case R.id.information_yinsi:
                presenter.sendAgreement();
                types = "隐私协议";
                break;
        }
    }

    /**
     * Called by the presenter with the agreement data; opens AgreementActivity with the title,
     * both content strings and the types value set by the last agreement click.
     */
    @Override
    public void sendAgreement(AgreementBean agreementBean) {
        Intent intent = new Intent(this,AgreementActivity.class);
        intent.putExtra("title",agreementBean.getTitle());
        intent.putExtra("content",agreementBean.getContent());
        intent.putExtra("userContent",agreementBean.getUserContent());
        intent.putExtra("type",types);
        startActivity(intent);
    }

    /**
     * Shows the current name, sex and age in a confirm dialog. Yes sends them to the presenter and
     * No closes the dialog, which back and outside taps cannot close.
     */
    private void showConfirmDialog() {

        // InformationDialog sets its own layout in its constructor, so the findViewById calls
        // below find these views before show is called.
        final InformationDialog dialog = new InformationDialog(InformationActivity.this);
        TextView tv_information_name = dialog.findViewById(R.id.tv_information_name);
        TextView tv_information_sex = dialog.findViewById(R.id.tv_information_sex);
        TextView tv_information_age = dialog.findViewById(R.id.tv_information_age);
        TextView btnNo = dialog.findViewById(R.id.bt_information_no);
        TextView btnYes = dialog.findViewById(R.id.bt_information_yes);

        // Copies the values as they are at this moment; later edits to the screen do not update
        // the open dialog.
        tv_information_name.setText(etInformationName.getText().toString());
        tv_information_sex.setText(tvInformationSex.getText().toString());
        tv_information_age.setText(tvInformationAge.getText().toString());
        dialog.show();
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In registration mode the dialog stays open; sendRegisteredOK finishes the
                // activity once the presenter reports success.
                if (type == -1){
                    // Passes name, sex, age and phone from the screen, the invite code, five null
                    // arguments, then the store id and unionid converted to strings.
                    presenter.sendRegistered(etInformationName.getText().toString(),tvInformationSex.getText().toString(),tvInformationAge.getText().toString(),etInformationPhone.getText().toString(),loginBean.getInvite_code(),null,null,null,null,null,String.valueOf(loginBean.getStore_id()), String.valueOf(loginBean.getUnionid()));
                }else {
                    // The update sends only name, sex and age, read from the dialog's copies, and
                    // closes the dialog right after the request is handed to the presenter.
                    presenter.sendUpdateUser(tv_information_name.getText().toString(),tv_information_sex.getText().toString(),tv_information_age.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Assigned only by initTimePicker.
     */
    public TimePickerView pvTime;

    public void sendAgeDialog(){

        // Shows the 30 to 99 list titled "年龄选择"; each pick copies the chosen text straight into
        // the age field and ignores the position.
        DialogUIUtils.showMdBottomSheet(this, false, "年龄选择", datas, 1, true, false,
                new DialogUIItemListener() {

                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvInformationAge.setText(text);
                    }
                }).show();
    }


    private void showSexChooseDialog() {

        // Maps the current text to the preselected row: "男" gives 0, while "女", an empty field or
        // any other text gives 1.
        int checkedIndex  = 1;
        if (tvInformationSex.getText().toString().equals("男")){
            checkedIndex = 0;
            //默认选择第一个
        }else {
            checkedIndex = 1;
        }
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        // 第二个参数是默认选项
        singleChoiceDialog.setSingleChoiceItems(sexArry, checkedIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, so it indexes sexArry directly; the dialog
                        // closes after one pick.
                        tvInformationSex.setText(sexArry[which]);
                        dialog.dismiss();
                    }
                });
        singleChoiceDialog.show();
    }

    /**
     * Builds a picker with only year, month and day enabled by the type flags, shown as a dialog.
     * The select callbacks do nothing, and cancel shows the toast "已取消".
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(InformationActivity.this, "已取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The layout and window changes run only when the picker has a dialog and that dialog has
        // a window; otherwise the picker keeps its defaults.
        if (mDialog != null) {

            // Full width with bottom gravity and zero side margins, so the picker content spans
            // the screen from edge to edge at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Logs the date's millisecond value, then formats it as a four-digit year, two-digit month and
     * two-digit day joined by dashes, in the default locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Called by the presenter to close this screen.
     */
    @Override
    public void toFinish() {
        finish();
    }

    /**
     * After a successful registration, opens PageActivity and finishes, so pressing back does not
     * return to this form.
     */
    @Override
    public void sendRegisteredOK() {
        startActivity(new Intent(this, PageActivity.class));
        finish();
    }
}
