package com.lansario.wz.activity.splash;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;

/**
 * Declares the splash calls: the presenter requests agreement text, and the view receives it.
 */
interface SplashContract {
    interface ViewI extends BaseView {
        void sendAgreement(AgreementBean agreementBean);
    }

    interface PresenterI extends BasePresenter {
        void sendAgreement();
    }
}
