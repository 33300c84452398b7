/*
 * Sends the three withdrawal-screen requests through RetrofitUtil and reports each outcome to the
 * one RequestCallBack given at construction. Every request runs on the io scheduler and is
 * observed on the Android main thread, so the callback runs on the UI thread. Each result carries
 * a fixed type number: 1 for the paged log, 2 for a withdrawal and 3 for the getWxBangDing
 * request. The callback tells the requests apart only by that number. Success needs code 0 and
 * non-empty data; every other outcome, including transport failures, goes to requestError.
 */
package com.lansario.wz.activity.withdrawal;

import com.google.gson.JsonParseException;
import com.lansario.wz.activity.login.LoginBean;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.BaseEntity;
import com.lansario.wz.util.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Keeps no request state. Each call builds a fresh body and subscription, so calls may overlap and
 * their results arrive in whatever order the network returns them.
 */
class WithdrawalModel {


    /**
     * Receiver of every outcome from all three methods.
     */
    private RequestCallBack callBack;

    WithdrawalModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    void getWithdrawlog(String token, int page) {
        // The form fields carry the requested page and a page size fixed at 10; callers choose
        // only the page.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("page", String.valueOf(page))
                .addFormDataPart("pagesize", "10")
                .build();
        RetrofitUtil.getInstence().getWithdrawlog(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<List<WithdrawalBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<WithdrawalBean>> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            // An empty list prints as "[]", which has length 2, so an empty page
                            // still goes to requestSuccess. Only null data, or data whose toString
                            // is empty, counts as no data.
                            if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                                callBack.requestSuccess(1, baseEntity.getData());
                            } else {
//                                空数据
                                callBack.requestError(1, baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } else {
//                            业务错误
                            callBack.requestError(1, baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps the exception type to one fixed user-facing message. Any Throwable
                        // not matched above, not only a timeout, falls into the last branch.
                        String error = "";
                        if (e instanceof HttpException) {
                            error = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            error = "解析错误";
                        } else if (e instanceof ConnectException) {
                            error = "连接失败，请检查网络连接";
                        } else {
                            error = "网络请求超时,请检查您的网络";
                        }
                        // Reports code 0, the same code as the empty-data case, so the callback
                        // can tell a transport failure from that case only by the message text.
                        callBack.requestError(1, 0, error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void getWithdrawal(String token, int money) {
        // The amount is sent as a whole-number form field. The balance check against it is done by
        // the caller before this runs.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("money", String.valueOf(money))
                .build();

        RetrofitUtil.getInstence().getWithdraw(token, body)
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
                                callBack.requestSuccess(2, baseEntity.getData());
                            } else {
//                                空数据
                                callBack.requestError(2, baseEntity.getCode(), baseEntity.getMessage());

                            }
                        } else {
//                            业务错误
                            callBack.requestError(2, baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = "";
                        if (e instanceof HttpException) {
                            error = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            error = "解析错误";
                        } else if (e instanceof ConnectException) {
                            error = "连接失败，请检查网络连接";
                        } else {
                            error = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(2, 0, error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the given JSON text unchanged as an application/json body to getWxLogin, where the
     * other two calls use form fields. The LoginBean data is passed on with type 3.
     */
    void getWxBangDing(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstence().getWxLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<LoginBean> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            if (baseEntity.getData() != null && baseEntity.getData().toString().length() > 0) {
                                callBack.requestSuccess(3, baseEntity.getData());
                            } else {
//                                空数据
                                callBack.requestError(3, baseEntity.getCode(), baseEntity.getMessage());

                            }
                        } else {
//                            业务错误
                            callBack.requestError(3, baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = "";
                        if (e instanceof HttpException) {
                            error = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            error = "解析错误";
                        } else if (e instanceof ConnectException) {
                            error = "连接失败，请检查网络连接";
                        } else {
                            error = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(3, 0, error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
