/*
 * Presenter between the login screen and LoginModel. It forwards view actions to the model and
 * receives every result back through RequestCallBack, switching on the request-type number. Login
 * results are stored in the MyApp application object, and the presenter then either tells the view
 * what to show or starts the next activity itself. The version check controls auto-login: a newer
 * server version opens a blocking update dialog; otherwise a saved token triggers the user-info
 * request, whose success opens the main page. The class also contains a helper that downloads an
 * APK to external storage with a progress dialog and hands it to the system installer.
 */
package com.lansario.wz.activity.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lansario.wz.R;
import com.lansario.wz.activity.information.InformationActivity;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.activity.registered.RegisteredActivity;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.FileSaveUtils;
import com.lansario.wz.util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoginPresenter implements Contract.PresenterI,RequestCallBack {
    private Contract.ViewI myView;
    private Context context;
    private LoginModel loginModel;
    private boolean isVersion;
    private MyApp app;
    LoginPresenter(Contract.ViewI view, Context context){
        myView = view;
        this.context = context;
        // The application context must be a MyApp instance; otherwise this cast throws during
        // construction.
        this.app = (MyApp) this.context.getApplicationContext();
        // The model gets this presenter as its callback, so every request started below comes back
        // into requestSuccess or requestError.
        loginModel = new LoginModel(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendVerificationCode(String phoe) {
        loginModel.getVerificationCode(phoe);
    }

    @Override
    public void sendLogin(String phone, String code) {
        loginModel.getLogin(phone,code);
    }

    @Override
    public void sendAppVersion() {
        // The version request always sends type 0.
        loginModel.getAppVersion(0);
    }

    @Override
    public void sendWxLogin(String json) {
        loginModel.getWxLogin(json);
    }

    @Override
    public void requestSuccess(int requestType, Object data) {
        // Cases follow LoginModel's tags. Type 0 shares the verification-code branch, which only
        // passes the data on to the view as a string.
        switch (requestType){
            case 1://验证码
            case 0:
                myView.sendMessage(data+"");
                break;
            case 2://登录
                LoginBean loginBean = (LoginBean) data;
                // Phone login keeps the token only in MyApp; unlike the WeChat branch, it does not
                // write the token through FileSaveUtils. The union id and nickname are stored only
                // when bindWx is 1.
                app.setToken(loginBean.getToken());
                app.setBindWx(""+loginBean.getBindWx());
                if(loginBean.getBindWx() == 0){

                }else if(loginBean.getBindWx() == 1){
                    app.setUnionid(""+loginBean.getUnionid());
                    app.setNick_name(""+loginBean.getNick_name());
                }
                // The view receives the registration flag and chooses the next screen itself.
                myView.sendLogin(loginBean.getIsRegist());
                break;
            case 3://查询app版本
                AppVersionBean appVersionBean = (AppVersionBean) data;
                // versionNum must be a decimal integer string, or Integer.valueOf throws. Example:
                // server "12" against installed versionCode 11 gives 12 > 11, so the update dialog
                // appears; "11" or lower takes the auto-login path.
                final int serverVersionCode = Integer.valueOf(appVersionBean.getVersionNum());
                PackageManager manager = context.getPackageManager();
                // If the package lookup fails, the installed version is taken as 1, so any server
                // version of 2 or more triggers the update dialog.
                int appVersionCode = 1;
                try {
                    appVersionCode = manager.getPackageInfo(context.getPackageName(),0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if(serverVersionCode > appVersionCode){
                    // The dialog cannot be dismissed by the back key or by an outside touch, so
                    // the button is the only exit. It opens appUrl with ACTION_VIEW and then
                    // dismisses the dialog, and auto-login is not attempted.
                    final Dialog myDialog = new Dialog(context,R.style.LoadingDialogStyle);
                    myDialog.setContentView(R.layout.dialog_app_version);
                    myDialog.setCancelable(false);
                    myDialog.setCanceledOnTouchOutside(false);
                    TextView dialog_title = myDialog.findViewById(R.id.tv_dialog_mine_title);
                    dialog_title.setText(appVersionBean.getDescription());
                    TextView dialog_btn = myDialog.findViewById(R.id.tv_dialog_mine_btn);
                    dialog_btn.setText("立即体验");
                    dialog_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(appVersionBean.getAppUrl());
                            intent.setData(content_url);
                            context.startActivity(intent);
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }else {
                    // With no saved token, nothing further happens and the user stays on the login
                    // screen. Otherwise the type 5 reply decides the navigation.
                    String token = FileSaveUtils.load(context);
                    if(!TextUtils.isEmpty(token)){
                        loginModel.getUserInfo(token);
                    }
                }
                break;
            case 4://微信登录
                LoginBean loginBeanwx = (LoginBean) data;
                // WeChat login saves the token both persistently and in MyApp, so the saved-token
                // check on a later start can find it.
                FileSaveUtils.save(context, loginBeanwx.getToken());
                app.setUnionid(String.valueOf(loginBeanwx.getUnionid()));
                app.setNick_name(loginBeanwx.getNick_name());
                app.setToken(String.valueOf(loginBeanwx.getToken()));
                // A missing phone, name or sex fails this check; the age is an int and never empty.
                if(!TextUtils.isEmpty(loginBeanwx.getPhone()) && !TextUtils.isEmpty(loginBeanwx.getName())
                        && !TextUtils.isEmpty(loginBeanwx.getSex())&& !TextUtils.isEmpty(String.valueOf(loginBeanwx.getAge()))){
                    app.setPhone(String.valueOf(loginBeanwx.getPhone()));
                    app.setName(String.valueOf(loginBeanwx.getName()));
                    app.setSex(String.valueOf(loginBeanwx.getSex()));
                    Intent intent = new Intent(context, PageActivity.class);
                    context.startActivity(intent);
                    myView.toFinish();
                }else if(loginBeanwx.getStore_id()>0){
                    app.setStore_id(String.valueOf(loginBeanwx.getStore_id()));
                    if(!TextUtils.isEmpty(loginBeanwx.getPhone())){
                        app.setPhone(String.valueOf(loginBeanwx.getPhone()));
                        app.setToken(String.valueOf(loginBeanwx.getToken()));
                        Intent intent = new Intent(context, InformationActivity.class);
                        Bundle bundle = new Bundle();
                        // putSerializable requires LoginBean to be Serializable.
                        bundle.putSerializable("bean",loginBeanwx);
                        bundle.putInt("type",-1);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, RegisteredActivity.class);
                        context.startActivity(intent);
                    }
                }else{
                    //跳转注册
                    Intent intent = new Intent(context, RegisteredActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 5://用户信息
                // The user-info data is not read; a successful reply only moves on to the main
                // page and finishes the login view.
                Intent intent = new Intent(context, PageActivity.class);
                context.startActivity(intent);
                myView.toFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError(int requestType, int code, String msg) {
        // Only types 1, 2, 4, 6 and 7 reach the user; errors for types 3 and 5 are dropped. Login
        // code 10000 also shows the registration prompt.
        switch (requestType){
            case 1://验证码
            case 4://微信登录
                // WeChat-login errors share the verification-code branch and show the message as a
                // toast; msg+"" turns a null message into the text "null".
                ToastUtil.TextToast(context,msg+"");
                break;
            case 2:
                if(code == 10000){
                    ToastUtil.TextToast(context,msg+"");
                    myView.showLoginRegistered();
                }else if(code == 10001){
                    ToastUtil.TextToast(context,msg+"");
                }else {
                    ToastUtil.TextToast(context,msg+"");
                }
                break;
            case 6://提交修改密码
            case 7://返回登录
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    private void loadNewVersionProgress() {
        // The progress dialog is created on the calling thread; the worker thread below updates it
        // and dismisses it once installation has been started.
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer("http://www.apk.anzhi.com/data3/apk/201703/14/4636d7fce23c9460587d602b9dc20714_88002100.apk", pd);
                    // Waits three seconds after the download finishes before the installer is
                    // launched.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    Toast.makeText(context, "下载新版本失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns null without any network access when external storage is not mounted. Otherwise the
     * file is written to the storage root with the current millisecond time as its name prefix,
     * followed by "updata.apk", so repeated downloads do not overwrite each other.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            long currentTimeMillis = System.currentTimeMillis();
            File file = new File(Environment.getExternalStorageDirectory(), currentTimeMillis + "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total=0;
            // Progress is the running byte count. Example: three full 1024-byte reads set progress
            // to 1024, 2048 and then 3072.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total+=len;
                //获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }

    }
    /**
     * 安装新版本apk.
     */
    protected void installApk(File file) {
        // ACTION_VIEW with the package-archive MIME type hands a file URI to whatever app handles
        // APK installation.
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
