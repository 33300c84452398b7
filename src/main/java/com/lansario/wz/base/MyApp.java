/*
 * Application subclass that sets up process-wide state once, in onCreate, and then serves it
 * through static fields and instance accessors. onCreate publishes the instance in a static,
 * creates the WeChat API handle, opens the private preferences file "app", makes sure the cache
 * folder exists and reads the two server base addresses. The per-user values (token, WeChat
 * binding, profile, store, balance, flags) live in that one preferences file, each with its own
 * getter and setter, and the getters return "" or false when nothing is stored. Every static field
 * here stays null until onCreate has run.
 */
package com.lansario.wz.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.text.TextUtils;

import com.lansario.wz.Constants;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class MyApp extends Application {
    /**
     * Set to this instance in onCreate, so getAppContext returns null to any code that runs before
     * the application is created.
     */
    public static Application applicationContext;
    public static Application getAppContext() {
        return applicationContext;
    }
    public Vibrator mVibrator;
    /**
     * Absolute path with a trailing slash, so callers can append a file name directly.
     */
    public static String appCacher;// 缓存文件夹
    /**
     * Base address of the app server, taken in onCreate from the "connection" system property or
     * its default.
     */
    public static String connection;//地址
    public static String wxApi;//微信接口地址
    public static String appSDFolder;// 存数据的文件夹
    public static String appSDFiles;
    public static String appSDDown; // 存下载文件夹
    public static String appSDLogFiles;// 存日志文件夹
    public static String appFilesVoice;// 存语音文件夹
    public static String appFilesPhoto;// 存图片文件夹

    /**
     * 第一次安装app的标志
     */
    public static boolean isClear;
    //微信API
    private static IWXAPI api;
    /**
     * Every getter and setter below goes through this field, so calling any of them before
     * onCreate throws a NullPointerException.
     */
    public SharedPreferences shared;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        // Looked up once here and kept for any caller that needs vibration.
        mVibrator = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Created here, so getApi returns null until onCreate has run.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        shared = getSharedPreferences("app", MODE_PRIVATE);
        // 外部存储不可用时用内部缓存
        File cacheDir = getApplicationContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache directory is used instead; either way the result is that directory plus "/RKKT/".
        appCacher = (cacheDir != null ? cacheDir : getCacheDir()).getAbsolutePath() + "/RKKT/";
        File file = new File(appCacher);
        if (!file.exists()) {
            // mkdir creates only the RKKT level, which is enough because its parent is a cache
            // directory that Android provides.
            file.mkdir();
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //静态地址，系统属性connection、wxApi可指向其它服务器
        connection = System.getProperty("connection", "http://server.example");
        wxApi = System.getProperty("wxApi", "https://api.weixin.qq.com");
        super.onCreate();
    }

    /**
     * Returns the handle created in onCreate; null before that.
     */
    public static IWXAPI getApi(){
        return api;
    }

    /**
     * @return 获取token
     */
    public String getToken() {
        // Returns the stored token, or "" when the key is missing or holds an empty string, so the
        // caller cannot tell those two cases apart; for example, before any login this returns "".
        if (!TextUtils.isEmpty(shared.getString("Token", ""))) {
            return shared.getString("Token", "");
        } else {
            return "";
        }
    }

    /**
     * 保存token
     */
    public void setToken(String token) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getToken call right after this already sees the new value.
        shared.edit().putString("Token", token).apply();
    }

    /**
     * @return 是否是注册
     */
    public String getIsRegist() {
        // Same pattern as getToken: the stored string, or "" when it is missing or empty.
        if (!TextUtils.isEmpty(shared.getString("IsRegist", ""))) {
            return shared.getString("IsRegist", "");
        } else {
            return "";
        }
    }

    /**
     * 保存是否是注册
     */
    public void setIsRegist(String isRegist) {
        shared.edit().putString("IsRegist", isRegist).apply();
    }

    /**
     * @return 是否绑定微信
     */
    public String getBindWx() {
        if (!TextUtils.isEmpty(shared.getString("BindWx", ""))) {
            return shared.getString("BindWx", "");
        } else {
            return "";
        }
    }

    /**
     * 保存是否绑定微信
     */
    public void setBindWx(String BindWx) {
        shared.edit().putString("BindWx", BindWx).apply();
    }

    /**
     * @return 获取unionid
     */
    public String getUnionid() {
        // Returns "" until a unionid has been saved through setUnionid.
        if (!TextUtils.isEmpty(shared.getString("Unionid", ""))) {
            return shared.getString("Unionid", "");
        } else {
            return "";
        }
    }

    /**
     * 保存unionid
     */
    public void setUnionid(String Unionid) {
        shared.edit().putString("Unionid", Unionid).apply();
    }

    /**
     * @return 获取用户昵称
     */
    public String getNick_name() {
        if (!TextUtils.isEmpty(shared.getString("Nick_name", ""))) {
            return shared.getString("Nick_name", "");
        } else {
            return "";
        }
    }

    /**
     * 保存昵称
     *
     * @param nick_name 昵称
     */
    public void setNick_name(String nick_name) {
        shared.edit().putString("Nick_name", nick_name).apply();
    }

    /**
     * @return 获取用户唯一id
     */
    public String getOpenid() {
        if (!TextUtils.isEmpty(shared.getString("Openid", ""))) {
            return shared.getString("Openid", "");
        } else {
            return "";
        }
    }

    /**
     * 保存用户唯一id
     *
     * @param Openid id
     */
    public void setOpenid(String Openid) {
        shared.edit().putString("Openid", Openid).apply();
    }

    /**
     * @return 获取头像
     */
    public String getHeadimgurl() {
        if (!TextUtils.isEmpty(shared.getString("Headimgurl", ""))) {
            return shared.getString("Headimgurl", "");
        } else {
            return "";
        }
    }

    /**
     * 保存头像
     *
     * @param Headimgurl 头像
     */
    public void setHeadimgurl(String Headimgurl) {
        shared.edit().putString("Headimgurl", Headimgurl).apply();
    }

    /**
     * @return 获取真实姓名
     */
    public String getName() {
        if (!TextUtils.isEmpty(shared.getString("Name", ""))) {
            return shared.getString("Name", "");
        } else {
            return "";
        }
    }

    /**
     * 保存真实姓名
     *
     * @param name 真实姓名
     */
    public void setName(String name) {
        shared.edit().putString("Name", name).apply();
    }

    /**
     * @return 获取用户性别
     */
    public String getSex() {
        if (!TextUtils.isEmpty(shared.getString("Sex", ""))) {
            return shared.getString("Sex", "");
        } else {
            return "";
        }
    }

    /**
     * 保存性别
     *
     * @param sex 性别
     */
    public void setSex(String sex) {
        shared.edit().putString("Sex", sex).apply();
    }

    /**
     * @return 获取店铺id
     */
    public String getStore_id() {
        if (!TextUtils.isEmpty(shared.getString("Store_id", ""))) {
            return shared.getString("Store_id", "");
        } else {
            return "";
        }
    }

    /**
     * 保存店铺id
     *
     * @param store_id 店铺id
     */
    public void setStore_id(String store_id) {
        shared.edit().putString("Store_id", store_id).apply();
    }

    /**
     * @return 获取手机号
     */
    public String getPhone() {
        if (!TextUtils.isEmpty(shared.getString("Phone", ""))) {
            return shared.getString("Phone", "");
        } else {
            return "";
        }
    }

    /**
     * 保存手机号
     *
     * @param phone 手机号
     */
    public void setPhone(String phone) {
        shared.edit().putString("Phone", phone).apply();
    }

    /**
     * @return 获取余额
     */
    public String getMoney() {
        // The balance is kept as the string it was saved with; it is not parsed here, so the
        // caller must convert it to a number.
        if (!TextUtils.isEmpty(shared.getString("Money", ""))) {
            return shared.getString("Money", "");
        } else {
            return "";
        }
    }

    /**
     * 保存余额
     *
     * @param Money 余额
     */
    public void setMoney(String Money) {
        shared.edit().putString("Money", Money).apply();
    }

    /**
     * @return 获取表示app是否上架表示
     */
    public boolean getAppBook() {
        // Returns the stored flag, or false when it was never saved.
        if (shared.getBoolean("AppBook", false)) {
            return shared.getBoolean("AppBook", false);
        } else {
            return false;
        }
    }

    /**
     * 保存表示app是否上架表示
     *
     * @param AppBook 表示app是否上架表示
     */
    public void setAppBook(boolean AppBook) {
        shared.edit().putBoolean("AppBook", AppBook).apply();
    }

    /**
     * @return 获取是否是登录后第一次
     */
    public boolean getLoginMessage() {
        // Reads false until setLoginMessage(true) has been called, and again after it is reset
        // with false.
        if (shared.getBoolean("LoginMessage", false)) {
            return shared.getBoolean("LoginMessage", false);
        } else {
            return false;
        }
    }

    /**
     * 保存是否是登录后第一次
     *
     * @param LoginMessage 是否是登录后第一次
     */
    public void setLoginMessage(boolean LoginMessage) {
        // Uses the same asynchronous apply as the other setters.
        shared.edit().putBoolean("LoginMessage", LoginMessage).apply();
    }


}
