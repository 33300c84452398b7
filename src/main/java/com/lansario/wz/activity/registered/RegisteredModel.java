/*
 * Sends the two registration-screen network requests, looking up a department by invite code and
 * submitting the registration, and reports each result to the RequestCallBack given at
 * construction. Each request runs on the RxJava io scheduler and delivers on the Android main
 * thread, so the callback can touch views directly. Results carry an api id, 1 for the invite-code
 * lookup and 2 for registration, which the callback uses to tell them apart. Both requests follow
 * one rule: success only when the server code is 0 and data is present, otherwise an error with
 * the server's code and message.
 */
package com.lansario.wz.activity.registered;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

class RegisteredModel {
    /**
     * Receives every success and error from both requests; the api id tells the callback which
     * request produced the result.
     */
    private RequestCallBack callBack;

    RegisteredModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sends the invite code as a multipart form field named inviteCode rather than as JSON.
     */
    void getFindDeptByCode(String inviteCode) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("inviteCode", inviteCode)
                .build();
        RetrofitUtil.getInstence().findDeptByCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<FindDeptByCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<FindDeptByCodeBean> baseEntity) {
                        // Code 0 is the server's success value; any other code goes to
                        // requestError with that code and the server message.
                        if (baseEntity.getCode()==0){
                            // Data must be non-null and its toString must be non-empty; a code 0
                            // reply without usable data is still reported as an error, with code
                            // 0.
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
                        // Maps the exception type to a fixed user-facing message: HttpException
                        // for a non-success HTTP status, Gson or org.json parse failures,
                        // ConnectException, and every other Throwable, timeouts included, to the
                        // last message.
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
                        // Transport failures are reported with code 0, the same code a data-less
                        // success reply yields, so the code alone does not separate them; only the
                        // message does.
                        callBack.requestError(1,0,msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    void getRegistered(String jsonString) {
        // Registration data goes as a raw JSON body with a UTF-8 content type, so jsonString must
        // already be serialized JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        RetrofitUtil.getInstence().registered(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<LoginBean> baseEntity) {
                        if (baseEntity.getCode()==0){
                            if (baseEntity.getData()!=null&&baseEntity.getData().toString().length()>0){
                                // Api id 2 marks the registration result, whose data is a
                                // LoginBean.
                                callBack.requestSuccess(2,baseEntity.getData());
                            }else {
                                callBack.requestError(2,baseEntity.getCode(),baseEntity.getMessage());
                            }
                        }else{
                            callBack.requestError(2,baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
                        callBack.requestError(2,0,msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
