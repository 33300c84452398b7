/*
 * Wraps the five backend calls of the login flow: verification code, phone login, app version,
 * WeChat login and user info. Each method builds its request, gets the call from the RetrofitUtil
 * singleton, runs it on the IO scheduler and delivers the result on the Android main thread. The
 * outcome goes to the single RequestCallBack given at construction, tagged with a fixed
 * request-type number from 1 to 5. A reply counts as a success only when its code is 0 and its
 * data is non-null with a non-empty string form; any other reply goes to requestError with the
 * server's code and message. Transport and parse failures are turned into a user-facing text and
 * reported with code 0. onSubscribe ignores the Disposable, so this class keeps no handle on a
 * running request.
 */
package com.lansario.wz.activity.login;

import com.google.gson.JsonParseException;
import com.lansario.wz.activity.personal.UserInfoBean;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.BaseEntity;
import com.lansario.wz.util.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

class LoginModel {
    /**
     * Receives every result of every call; the first int argument (1 code, 2 login, 3 version, 4
     * WeChat login, 5 user info) is the only way the receiver can tell which request answered.
     */
    private RequestCallBack callBack;

    LoginModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The phone number goes in a one-entry parameter map; success and error are reported as type
     * 1.
     */
    void getVerificationCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread) lets
        // the callback touch views directly in every branch below.
        RetrofitUtil.getInstence().verificationCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The initial value is always overwritten, since one of the four branches always
                // runs. Any exception that is not an HTTP, JSON or connect failure, such as a
                // socket timeout, falls into the last branch. Code 0 is passed because no server
                // code exists for a failed call.
                String s = "网络错误";
                if (e instanceof HttpException) {
                    s = "网络错误";
                } else if (e instanceof JsonParseException || e instanceof JSONException) {
                    s = "解析错误";
                } else if (e instanceof ConnectException) {
                    s = "连接失败，请检查网络连接";
                } else {
                    s = "网络请求超时,请检查您的网络";
                }
                callBack.requestError(1, 0, s);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Example: a reply with code 0 whose data is an empty string has a toString length
                // of 0, so it goes to requestError(1, 0, message). The receiver then sees code 0,
                // the same code used for network failures.
                if (baseEntity.getCode() == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                        callBack.requestSuccess(1, baseEntity.getData());
                    } else {
                        callBack.requestError(1, baseEntity.getCode(), baseEntity.getMessage());
                    }
                } else {
                    callBack.requestError(1, baseEntity.getCode(), baseEntity.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Posts phone and verifyCode as multipart form fields rather than as a parameter map; the
     * reply carries a LoginBean and is reported as type 2.
     */
    void getLogin(String phone, String verificationCode) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", phone)
                .addFormDataPart("verifyCode", verificationCode)
                .build();
        RetrofitUtil.getInstence().login(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<LoginBean>>() {
            @Override
            public void onNext(BaseEntity<LoginBean> loginBeanBaseEntity) {
                if (loginBeanBaseEntity.getCode() == 0) {
                    if (loginBeanBaseEntity.getData() != null && loginBeanBaseEntity.getData().toString().length() > 0) {
                        callBack.requestSuccess(2, loginBeanBaseEntity.getData());
                    } else {
                        callBack.requestError(2, loginBeanBaseEntity.getCode(), loginBeanBaseEntity.getMessage());
                    }
                } else {
                    callBack.requestError(2, loginBeanBaseEntity.getCode(), loginBeanBaseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                String s = "网络错误";
                if (e instanceof HttpException) {
                    s = "网络错误";
                } else if (e instanceof JsonParseException || e instanceof JSONException) {
                    s = "解析错误";
                } else if (e instanceof ConnectException) {
                    s = "连接失败，请检查网络连接";
                } else {
                    // This is the only call whose fallback text differs from the timeout message
                    // used by the other four methods.
                    s = "网络异常，请稍后重试";
                }
                callBack.requestError(2, 0, s);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 获取app版本信息
     *
     * @param type
     */
    void getAppVersion(int type) {
        // The caller's type is sent under the key "type"; the reply carries an AppVersionBean and
        // is reported as type 3.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        RetrofitUtil.getInstence().getAppVersion(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<AppVersionBean>>() {
            @Override
            public void onNext(BaseEntity<AppVersionBean> baseEntity) {
                if (baseEntity.getCode() == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                        callBack.requestSuccess(3, baseEntity.getData());
                    } else {
                        callBack.requestError(3, baseEntity.getCode(), baseEntity.getMessage());
                    }
                } else {
                    callBack.requestError(3, baseEntity.getCode(), baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                String s = "网络错误";
                if (e instanceof HttpException) {
                    s = "网络错误";
                } else if (e instanceof JsonParseException || e instanceof JSONException) {
                    s = "解析错误";
                } else if (e instanceof ConnectException) {
                    s = "连接失败，请检查网络连接";
                } else {
                    s = "网络请求超时,请检查您的网络";
                }
                callBack.requestError(3, 0, s);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The body is sent verbatim with a JSON UTF-8 media type, so the caller must pass an already
     * serialized JSON string. The reply is a LoginBean reported as type 4, the same bean type as
     * phone login.
     */
    void getWxLogin(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        RetrofitUtil.getInstence().getWxLogin(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<LoginBean>>() {
            @Override
            public void onNext(BaseEntity<LoginBean> loginBeanBaseEntity) {
                if (loginBeanBaseEntity.getCode() == 0) {
                    if (loginBeanBaseEntity.getData() != null && loginBeanBaseEntity.getData().toString().length() > 0) {
                        callBack.requestSuccess(4, loginBeanBaseEntity.getData());
                    } else {
                        callBack.requestError(4, loginBeanBaseEntity.getCode(), loginBeanBaseEntity.getMessage());
                    }
                } else {
                    callBack.requestError(4, loginBeanBaseEntity.getCode(), loginBeanBaseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                String s = "网络错误";
                if (e instanceof HttpException) {
                    s = "网络错误";
                } else if (e instanceof JsonParseException || e instanceof JSONException) {
                    s = "解析错误";
                } else if (e instanceof ConnectException) {
                    s = "连接失败，请检查网络连接";
                } else {
                    s = "网络请求超时,请检查您的网络";
                }
                callBack.requestError(4, 0, s);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The token is handed to the endpoint as is, with no map or body. The reply carries a
     * UserInfoBean and is reported as type 5.
     */
    void getUserInfo(String Token) {
        RetrofitUtil.getInstence().getUserInfo(Token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<UserInfoBean>>() {
            @Override
            public void onNext(BaseEntity<UserInfoBean> baseEntity) {
                if (baseEntity.getCode() == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                        callBack.requestSuccess(5, baseEntity.getData());
                    } else {
                        callBack.requestError(5, baseEntity.getCode(), baseEntity.getMessage());
                    }
                } else {
                    callBack.requestError(5, baseEntity.getCode(), baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                String s = "网络错误";
                if (e instanceof HttpException) {
                    s = "网络错误";
                } else if (e instanceof JsonParseException || e instanceof JSONException) {
                    s = "解析错误";
                } else if (e instanceof ConnectException) {
                    s = "连接失败，请检查网络连接";
                } else {
                    s = "网络请求超时,请检查您的网络";
                }
                callBack.requestError(5, 0, s);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
