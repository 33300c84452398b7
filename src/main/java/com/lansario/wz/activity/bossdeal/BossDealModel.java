/*
 * Fetches the agreement from the server through RetrofitUtil, running the request on an IO thread
 * and delivering the result on the main thread. Every outcome is reported to the RequestCallBack
 * with request id 1. Success carries the AgreementBean; a failure carries a code and a message,
 * taken either from the server or chosen by exception type.
 */
package com.lansario.wz.activity.bossdeal;

import com.google.gson.JsonParseException;
import com.lansario.wz.activity.splash.AgreementBean;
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

class BossDealModel {

    private RequestCallBack callBack;
    BossDealModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    void getAgreement() {

        RetrofitUtil.getInstence().getAgreement().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<AgreementBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<AgreementBean> agreementBeanBaseEntity) {

                        // Code 0 marks success; any other code goes to requestError with the
                        // server's own code and message.
                        if(agreementBeanBaseEntity.getCode() == 0){

                            // The data must be non-null and its toString() non-empty. Otherwise
                            // the response is reported as an error even though its code was 0, so
                            // requestError receives code 0 and the server's message.
                            if(agreementBeanBaseEntity.getData() != null && agreementBeanBaseEntity.getData().toString().length() > 0){

                                callBack.requestSuccess(1,agreementBeanBaseEntity.getData());
                            }else {
                                callBack.requestError(1,agreementBeanBaseEntity.getCode(),agreementBeanBaseEntity.getMessage());
                            }

                        }else {

                            callBack.requestError(1,agreementBeanBaseEntity.getCode(),agreementBeanBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Maps the throwable to a message for the user. HTTP errors, JSON parse
                        // errors and connection failures each get their own text; every other
                        // throwable gets the timeout text.
                        String stringErro ;
                        if (e instanceof HttpException) {
                            stringErro = "网络错误";
                        } else if (e instanceof JsonParseException || e instanceof JSONException) {

                            stringErro = "解析错误";
                        } else if (e instanceof ConnectException) {

                            stringErro = "连接失败，请检查网络连接";
                        } else {
                            stringErro = "网络请求超时,请检查您的网络";
                        }

                        // No server code exists for a transport failure, so code 0 is passed with
                        // the chosen message.
                        callBack.requestError(1,0,stringErro);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
