/*
 * Relays the splash view's agreement request to SplashModel and acts as the model's callback: an
 * api 1 success is cast to AgreementBean and handed to the view, and an api 1 error is shown as a
 * toast.
 */
package com.lansario.wz.activity.splash;

import android.content.Context;

import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.ToastUtil;

class SplashPresenter implements SplashContract.PresenterI, RequestCallBack {

    private SplashContract.ViewI myView;
    private Context context;
    private MyApp app;
    private SplashModel splashModel;

    SplashPresenter(SplashContract.ViewI view, Context context) {
        this.myView = view;
        this.context = context;
        // The application context must be a MyApp, or this cast throws ClassCastException.
        app = (MyApp) this.context.getApplicationContext();
        splashModel = new SplashModel(this);
    }


    @Override
    public void start() {

    }
    @Override
    public void sendAgreement(){
        splashModel.getAgreement();
    }
    @Override
    public void requestSuccess(int api, Object obj) {
        switch (api) {
            case 0:
            case 1:
                // Success for api 1 must carry an AgreementBean, as SplashModel delivers; any
                // other type would throw ClassCastException here.
                AgreementBean agreementBean = (AgreementBean)obj;
                myView.sendAgreement(agreementBean);
            break;
        }
    }

    @Override
    public void requestError(int api, int code, String message) {
        switch (api) {
            case 1:
                ToastUtil.TextToast(context, ""+message);
                break;
        }
    }

}
