/*
 * Sends four requests through the RetrofitUtil singleton: a user update, a user info lookup, a
 * registration and an agreement fetch. Each reports to one RequestCallBack with a request code: 1
 * for the update, 2 for user info, 3 for registration and 4 for the agreement. Every request runs
 * on the io scheduler and delivers on the Android main thread, so the receiver may touch views.
 * The same rule applies to each result. A response with code 0 and non-empty data goes to
 * requestSuccess, and any other response goes to requestError with the server's code and message.
 * A thrown error goes to requestError with code 0 and a local message chosen by the exception
 * type.
 */
package com.lansario.wz.activity.information;

import com.google.gson.JsonParseException;
import com.lansario.wz.activity.personal.UserInfoBean;
import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.BaseEntity;
import com.lansario.wz.util.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

class InformationModel {

    /**
     * Receives every outcome; its int first argument tells the receiver which of the four methods
     * produced it.
     */
    private RequestCallBack callBack;

    InformationModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 修改用户信息
     * @param token
     */
    void getUpdateUser(String token,String json){
        // The json string is sent unchanged as a UTF-8 JSON body; its content is not checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstence().updateUser(token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is not stored, so nothing here can cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            // Success requires non-null data whose toString is non-empty. Data
                            // that prints as "" is reported as an error that carries the server's
                            // code 0 and message.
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
                    public void onError(Throwable e) {
                        // Default text for any throwable not matched below, such as a timeout.
                        String errorMsg = "网络请求超时,请检查您的网络";
                        if (e instanceof HttpException) {     //   HTTP错误
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {    //   解析错误
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {   //   连接错误
                            errorMsg = "连接失败，请检查网络连接";
                        }
                        // Code 0 is also the server's success code, so only the message tells a
                        // local failure apart from the server's own code.
                        callBack.requestError(1, 0, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查询用户信息
     * @param token
     */
    void getUserInfo(String token){
        // The response is typed here, so requestSuccess receives the data as a UserInfoBean; the
        // update and registration pass the untyped data object.
        RetrofitUtil.getInstence().getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoBean> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                                // Request code 2 marks a user info result.
                                callBack.requestSuccess(2, baseEntity.getData());
                            } else {
                                callBack.requestError(2, baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } else {
                            callBack.requestError(2, baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = "网络请求超时,请检查您的网络";
                        if (e instanceof HttpException) {     //   HTTP错误
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {    //   解析错误
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {   //   连接错误
                            errorMsg = "连接失败，请检查网络连接";
                        }
                        // A failure reported with request code 2 carries 0 and the local message.
                        callBack.requestError(2, 0, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 注册
     * @param json
     */
    void getRegistered(String json){
        // Unlike the update, registration sends no token, only the JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstence().registered(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                                // Request code 3 marks a registration result.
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
                        String errorMsg = "网络请求超时,请检查您的网络";
                        if (e instanceof HttpException) {     //   HTTP错误
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {    //   解析错误
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {   //   连接错误
                            errorMsg = "连接失败，请检查网络连接";
                        }
                        // A failure reported with request code 3 carries 0 and the local message.
                        callBack.requestError(3, 0, errorMsg);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the agreement with neither a token nor a body and delivers the data as an
     * AgreementBean under request code 4.
     */
    void getAgreement(){
        RetrofitUtil.getInstence().getAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<AgreementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<AgreementBean> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                                // Request code 4 marks an agreement result.
                                callBack.requestSuccess(4, baseEntity.getData());
                            } else {
                                callBack.requestError(4, baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } else {
                            callBack.requestError(4, baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = "网络请求超时,请检查您的网络";
                        if (e instanceof HttpException) {     //   HTTP错误
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {    //   解析错误
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {   //   连接错误
                            errorMsg = "连接失败，请检查网络连接";
                        }
                        // A failure reported with request code 4 carries 0 and the local message.
                        callBack.requestError(4, 0, errorMsg);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
