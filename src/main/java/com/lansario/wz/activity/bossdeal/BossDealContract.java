/*
 * Pairs the view and presenter so the presenter fetches the agreement text and hands it back to
 * the view.
 */
package com.lansario.wz.activity.bossdeal;

import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;

interface BossDealContract {

    interface ViewI extends BaseView {

        void sendAgreement(AgreementBean agreementBean);
    }

    interface PresenterI extends BasePresenter {

        void sendAgreement();
    }
}
