/*
 * Fetches the agreement text and passes it to the RequestCallBack given at construction, running
 * the request on the io scheduler and delivering on the main thread. Results always carry api id
 * 1. A reply counts as success only with server code 0 and data present; otherwise the server's
 * code and message go to requestError, and transport failures go there with code 0 and a fixed
 * message chosen by exception type.
 */
package com.lansario.wz.activity.splash;

import com.google.gson.JsonParseException;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.BaseEntity;
import com.lansario.wz.util.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.HttpException;

class SplashModel {
    private RequestCallBack callBack;

    SplashModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }
    void getAgreement() {
        RetrofitUtil.getInstence().getAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<AgreementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<AgreementBean> baseEntity) {
                        if (baseEntity.getCode()==0){
                            // A code 0 reply whose data is null or prints as empty text is
                            // reported as an error, still with code 0.
                            if (baseEntity.getData()!=null&&baseEntity.getData().toString().length()>0){
                                callBack.requestSuccess(1,baseEntity.getData());
                            }else {
                                callBack.requestError(1,baseEntity.getCode(),baseEntity.getMessage());
                            }
                        }else{
                            callBack.requestError(1,baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpException covers non-success HTTP statuses, the parse exceptions
                        // cover malformed JSON, ConnectException a refused connection; every other
                        // Throwable, timeouts included, gets the last message.
                        String msg = null;
                        if (e instanceof HttpException) {
                            msg = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            msg = "解析错误";
                        } else if (e instanceof ConnectException) {
                            msg = "连接失败，请检查网络连接";
                        } else {
                            msg = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(1,0,msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
