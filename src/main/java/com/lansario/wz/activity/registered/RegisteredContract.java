/*
 * Pairs the registration view and presenter. The presenter looks up store details by invite code
 * and returns them through sendFindDeptByCode. sendRegistered takes all its values as strings and,
 * unlike InformationContract's version, no unionid.
 */
package com.lansario.wz.activity.registered;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;

/**
 * 注册页：按邀请码查门店信息，提交注册
 */
interface RegisteredContract {
    interface ViewI extends BaseView {
        //邀请码查到的门店信息
        void sendFindDeptByCode(FindDeptByCodeBean bean);

        //注册成功
        void sendRegisteredOK();
    }

    interface PresenterI extends BasePresenter {
        //根据邀请码查门店
        void sendFindDeptByCode(String inviteCode);

        //注册
        void sendRegistered(String name, String sex, String age, String phone,
                            String inviteCode, String provide_name, String city_name,
                            String county_name, String user_shopowner_userid,
                            String user_shopowner_name, String store_id);
    }
}
