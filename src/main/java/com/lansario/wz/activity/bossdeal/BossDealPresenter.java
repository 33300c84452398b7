/*
 * Connects the activity to BossDealModel. sendAgreement() starts the fetch, and the model answers
 * through the RequestCallBack methods: a success hands the AgreementBean to the view, and an error
 * is shown as a toast.
 */
package com.lansario.wz.activity.bossdeal;

import android.content.Context;

import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.ToastUtil;

class BossDealPresenter implements BossDealContract.PresenterI, RequestCallBack {

    private MyApp app;
    private Context context;
    private BossDealModel bossDealModel;
    private BossDealContract.ViewI myView;

    BossDealPresenter(BossDealContract.ViewI view, Context context){

        this.myView = view;
        this.context = context;
        app = (MyApp) this.context.getApplicationContext();
        // The presenter passes itself as the callback, so the model reports straight back to
        // requestSuccess and requestError here.
        bossDealModel = new BossDealModel(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendAgreement(){

        bossDealModel.getAgreement();
    }

    @Override
    public void requestSuccess(int what, Object object) {

        // The model always reports with id 1; id 0 is also accepted here.
        if(what == 0 || what == 1){

            // The cast relies on the model passing an AgreementBean for these ids.
            AgreementBean agreementBean = (AgreementBean) object;
            myView.sendAgreement(agreementBean);
        }
    }

    @Override
    public void requestError(int what, int code, String msg) {

        if(what == 1){

            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to the toast.
            ToastUtil.TextToast(context, "" + msg);
        }
    }
}
