/*
 * Declares the requests the personal page's presenter accepts and the view callbacks that receive
 * user info and store or city rankings. The ranking callbacks also get the app object.
 */
package com.lansario.wz.activity.personal;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;
import com.lansario.wz.base.MyApp;

interface PersonalContract {
    interface PresenterI extends BasePresenter {

        void sendUserInfo();

        void sendStoreRanking();

        void sendCityRanking();

    }

    interface ViewI extends BaseView {

        void getUserInfo(UserInfoBean bean);

        void getStoreRanking(StoreRankingBean bean, MyApp app);

        void getCityRanking(CityRankingBean bean, MyApp app);

    }
}
