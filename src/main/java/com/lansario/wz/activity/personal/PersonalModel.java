/*
 * Fetches the personal-center data over the network: the user's profile, a city ranking and a
 * store ranking, each as one RxJava request on the shared Retrofit service from RetrofitUtil.
 * Every request runs on the IO scheduler and is delivered on the Android main thread. Each then
 * reports to the single RequestCallBack given at construction, tagged with a request type: 1 for
 * user info, 2 for city ranking, 3 for store ranking. A result counts as success only with a
 * server code of 0 and non-empty data; any other reply, and any transport failure, goes to
 * requestError. The three methods share no state beyond the callback and can be called in any
 * order.
 */
package com.lansario.wz.activity.personal;

import com.google.gson.JsonParseException;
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

import okhttp3.MultipartBody;

import org.json.JSONException;

import retrofit2.HttpException;

class PersonalModel {
    /**
     * Receiver of every result. Because delivery happens on the main thread, an implementation can
     * update views directly from its callbacks.
     */
    private RequestCallBack callBack;

    PersonalModel(RequestCallBack callBack) {
        this.callBack = callBack;

    }

    //个人中心
    void getUserInfo(String token){
        // Asks for the profile with the session token. subscribeOn moves the call off the caller's
        // thread, and observeOn brings the callbacks back to the UI thread.
        RetrofitUtil.getInstence().getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoBean> userInfoBeanBaseEntity) {
                        // A reply counts as success only when the code is 0 and the data is
                        // non-null with a non-empty toString(). A code-0 reply with no data is
                        // reported as an error, carrying code 0 and the server's message.
                        if (userInfoBeanBaseEntity.getCode() == 0) {
                            if (userInfoBeanBaseEntity.getData() != null && userInfoBeanBaseEntity.getData().toString().length() > 0) {
                                callBack.requestSuccess(1, userInfoBeanBaseEntity.getData());
                            } else {
                                callBack.requestError(1, userInfoBeanBaseEntity.getCode(), userInfoBeanBaseEntity.getMessage());
                            }
                        } else {
                            callBack.requestError(1, userInfoBeanBaseEntity.getCode(), userInfoBeanBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps the failure type to a user-facing message: HTTP status errors, JSON
                        // parse errors and refused connections each get their own text, and every
                        // other throwable gets the timeout text. The code passed on is 0, since
                        // there is no server code in this path.
                        String errorMsg;
                        if (e instanceof HttpException) {
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {
                            errorMsg = "连接失败，请检查网络连接";
                        } else {
                            errorMsg = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(1,0,errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //城市排行榜
    void getCityRanking(String token){
        // Always asks for page 1 with ten entries, sent as a multipart form whose values are
        // strings.
        MultipartBody body=new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("page","1")
                .addFormDataPart("pagesize","10")
                .build();
        RetrofitUtil.getInstence().cityRanking(token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<CityRankingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<CityRankingBean> cityRankingBeanBaseEntity) {
                        // Same acceptance rule as getUserInfo, reported under type 2, which the
                        // presenter casts to CityRankingBean.
                        if (cityRankingBeanBaseEntity.getCode() == 0) {
                            if (cityRankingBeanBaseEntity.getData() != null && cityRankingBeanBaseEntity.getData().toString().length() > 0) {
                                callBack.requestSuccess(2, cityRankingBeanBaseEntity.getData());
                            } else {
                                callBack.requestError(2, cityRankingBeanBaseEntity.getCode(), cityRankingBeanBaseEntity.getMessage());
                            }
                        } else {
                            callBack.requestError(2, cityRankingBeanBaseEntity.getCode(), cityRankingBeanBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e instanceof HttpException) {
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {
                            errorMsg = "连接失败，请检查网络连接";
                        } else {
                            errorMsg = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(2,0,errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //门店排行榜
    void getStoreRanking(String token){
        // The same first-page, ten-entry query as the city ranking, but passed as a map with
        // integer values rather than a multipart body. How the map is encoded depends on the
        // storeRanking declaration in the Retrofit service.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pagesize", 10);
        RetrofitUtil.getInstence().storeRanking(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<StoreRankingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<StoreRankingBean> storeRankingBeanBaseEntity) {
                        // Success is delivered under type 3, which the presenter casts to
                        // StoreRankingBean.
                        if (storeRankingBeanBaseEntity.getCode() == 0) {
                            if (storeRankingBeanBaseEntity.getData() != null && storeRankingBeanBaseEntity.getData().toString().length() > 0) {
                                callBack.requestSuccess(3, storeRankingBeanBaseEntity.getData());
                            } else {
                                callBack.requestError(3, storeRankingBeanBaseEntity.getCode(), storeRankingBeanBaseEntity.getMessage());
                            }
                        } else {
                            callBack.requestError(3, storeRankingBeanBaseEntity.getCode(), storeRankingBeanBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e instanceof HttpException) {
                            errorMsg = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {
                            errorMsg = "解析错误";
                        } else if (e instanceof ConnectException) {
                            errorMsg = "连接失败，请检查网络连接";
                        } else {
                            errorMsg = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(3,0,errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
