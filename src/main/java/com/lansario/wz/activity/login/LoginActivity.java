/*
 * Login screen offering phone-plus-SMS-code login and WeChat login, with a LoginPresenter doing
 * the requests and calling back into this view. Clicks check the phone field, call the presenter,
 * and after a code request a 60-second CountDownTimer locks the code button. The WeChat path is a
 * chain of asynchronous OkHttp calls: getAccessToken trades a code for an access token and openid,
 * getUserInfo uses both to fetch the profile, and the profile JSON reaches the presenter through a
 * static field, since these helpers are static. The login result code decides between a
 * registration prompt and the main page.
 */
package com.lansario.wz.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.Constants;
import com.lansario.wz.R;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.activity.registered.RegisteredActivity;
import com.lansario.wz.base.BaseActivity;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.util.ToastUtil;
import com.lansario.wz.util.WxShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, Contract.ViewI, Handler.Callback {
    /**
     * Static so the static OkHttp callbacks can reach it; it holds whichever presenter the most
     * recent onCreate made.
     */
    public static LoginPresenter presenter;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_login_verification_code)
    TextView tvLoginVerificationCode;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.tv_login_phone_error)
    TextView tvLoginPhoneError;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_WeiXin_btn)
    TextView tvLoginWeiXinBtn;
    @BindView(R.id.aaaaaaaaaa)
    TextView aaaaaaaaaa;

    /**
     * Copy of the last SMS code passed to sendMessage.
     */
    private String mess = "";
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The presenter must exist before sendAppVersion below and before any static WeChat
        // callback fires.
        presenter = new LoginPresenter(this, this);
       // If the presenter reports back through sendAppVersion, that callback goes straight to
       // login().
       presenter.sendAppVersion();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Runs after ButterKnife.bind, because the listener targets are null until binding fills
        // them.
        initView();

        // Request code 100 is the value onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 100);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is read, since a single permission is requested.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //初始化
    private void initView() {
        tvLoginBtn.setOnClickListener(this);
        tvLoginWeiXinBtn.setOnClickListener(this);
        tvLoginVerificationCode.setOnClickListener(this);
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.tv_login_btn:
                // Only emptiness is checked here; the 11-character rule applies just to the code
                // button.
                if (!TextUtils.isEmpty(etLoginAccount.getText())) {
                    //去首页
                    presenter.sendLogin(etLoginAccount.getText().toString(), etLoginPwd.getText().toString());
                } else {
                    ToastUtil.TextToast(this, "请填写手机号登录");
                }
                break;
            //获取验证码
            case R.id.tv_login_verification_code:
                //验证手机号
                if (etLoginAccount.getText().toString().length() == 11) {
                    tvLoginPhoneError.setVisibility(View.GONE);

                    //发送手机验证码
                    String phone = etLoginAccount.getText().toString();
                    presenter.sendVerificationCode(phone);
                    // The button stays unclickable until the timer's onFinish, about 60 seconds
                    // later.
                    timer.start();
                    tvLoginVerificationCode.setClickable(false);
                } else {
                    tvLoginPhoneError.setVisibility(View.VISIBLE);
                    ToastUtil.TextToast(this, "手机号格式不正确");
                }
                break;
            //微信登录
            case R.id.tv_login_WeiXin_btn:
                //微信第三方登陆
                login();
                break;
            default:
                break;
        }
    }

    //获取手机号
    public void getPhoneNumber(EditText etLoginAccount) {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Returns early only if all three permissions are denied; one granted permission is enough
        // to go on.
        if (this.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && this.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String phoneNumber = tm.getLine1Number();
        etLoginAccount.setText(phoneNumber);
    }

    /**
     * The local dialog and text view shadow the fields of the same names, so the listener acts on
     * the view inside this dialog and just dismisses it.
     */
    private void showVerificationCodeDialog() {

        //弹出框
        final LoginVerificationCodeDialog dialog = new LoginVerificationCodeDialog(this);
        TextView tvLoginVerificationCode = dialog.findViewById(R.id.tv_login_verification_code);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tvLoginVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    //微信登录
    private void loginToWeiXin() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(Constants.APP_ID);
        // Without the WeChat app only a toast appears and no request is sent.
        if (api != null && api.isWXAppInstalled()) {
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for user-info scope; WeChat returns the state value unchanged with its reply.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void sendMessage(String mess) {

        // Shows the code in the code field and keeps a copy in mess.
        etLoginPwd.setText(mess);
        this.mess = mess;

    }

    @Override
    public void showLoginRegistered() {

        final LoginRegisteredDialog dialog = new LoginRegisteredDialog(this);
        TextView tvLoginRegisteredYes = dialog.findViewById(R.id.bt_login_registered_yes);
        TextView tvLoginRegisteredNo = dialog.findViewById(R.id.bt_login_registered_no);
        dialog.show();
        tvLoginRegisteredYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens registration without finishing this screen, so Back returns to login.
                Intent intent = new Intent(LoginActivity.this, RegisteredActivity.class);
                startActivity(intent);
            }
        });
        tvLoginRegisteredNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void sendLogin(int login_code) {

        // 0 shows the registration prompt, 1 opens the main page; other codes do nothing.
        if (0 == login_code) {
            //弹出注册页面

            showLoginRegistered();
        } else if (1 == login_code) {
            startActivity(new Intent(this, PageActivity.class));
            // Finishing keeps Back on the main page from returning here.
            finish();

        }
    }

    @Override
    public void sendAppVersion() {
        login();
    }

    @Override
    public void toFinish() {
        finish();

    }

    @Override
    public void login() {
        // Hands the WeChat login step to WxShareUtil with the app-wide API object.
        WxShareUtil.getInstance().getToken(MyApp.getApi());
    }

    /**
     * 得到token
     *
     * @param _appid
     * @param secret
     * @param code
     */
    public static void getAccessToken(String _appid, String secret, String code) {
        //在OkHttp中，使用Request类的Builder内部类来构建Request对象；调用它的url(String url)方法，传入访问网络的url。默认情况下，请求的方式是GET方法，如果要进行POST请求，则需先构造一个RequestBody,调用post(RequestBody requestBody)方法。最后调用build()方法生成Request对象。
        StringBuffer sb = new StringBuffer();
        // The query holds appid, secret, code and the fixed grant type; values are appended as
        // given.
        sb.append(MyApp.wxApi + "/sns/oauth2/access_token");
        sb.append("?appid=" + _appid);
        sb.append("&secret=" + secret);
        sb.append("&code=" + code);
        sb.append("&grant_type=authorization_code");

        String url = sb.toString();
        //同步请求用execute()，异步请求则用enqueue（Callback）方法。
        //异步的处理方式更加符合移动端的设备特点。
        //这两个方法多为为Call(interface)的方法,
        new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only a log line is written and the chain stops.
                Log.d("wangzhe", "onFailure: ");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String token = null;
                String openid = null;
                // The body can be read only once, so the text is kept in result.
                String result = response.body().string();

                Log.d("wangzhe", "onResponse: " + response.code());

                JSONObject jsonObject = null;
                // If parsing fails, token and openid stay null and getUserInfo still runs with the
                // text "null" in its URL.
                try {
                    jsonObject = new JSONObject(result);
                    token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                getUserInfo(token, openid);
            }
        });
    }


    //获取个人信息 openid accesstoken
    public static void getUserInfo(final String access_token, final String openid) {
        String url = MyApp.wxApi + "/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("fan12", "onFailure: ");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read once and reused for the log and for the presenter call.
                String result = response.body().string();
                Log.d("fan123", "onResponse: " + result);

            //微信个人信息

                UserWX userWX = new Gson().fromJson(result, UserWX.class);//result  json

                //调用登录接口 username 个人userwx信息
                presenter.sendWxLogin(result);
            }
        });

    }


    /**
     * Created with the activity, so start() on a repeat request runs the same 60-second timer
     * again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {//60000是总时间，1000是间隔时间，间隔时间到的时候会执行CountDownTimer的onTick()方法和onFinish()方法。
        @Override
        public void onTick(long millisUntilFinished) {//每隔countDownInterval秒会回调一次onTick()方法
            // Integer division: 59500 ms left shows 59 seconds.
            tvLoginVerificationCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            tvLoginVerificationCode.setTextColor(getResources().getColor(R.color.gray_9));


        }

        @Override
        public void onFinish() {//倒计时完成时被调用
            tvLoginVerificationCode.setText("重新获取");
            // Unlocks the button that the click handler disabled.
            tvLoginVerificationCode.setClickable(true);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to views after the activity is gone.
        timer.cancel();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false marks the message as not handled, so the Handler's own handleMessage
        // runs.
        return false;
    }

}
