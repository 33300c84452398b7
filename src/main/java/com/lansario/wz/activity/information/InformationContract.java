/*
 * Pairs the view and presenter interfaces of the personal-information screen. The presenter takes
 * all input as strings, age included. It reports back through three view callbacks: agreement
 * loaded, update done and registration done. Registration carries profile, phone, invite code,
 * region, shop owner, store id and unionid.
 */
package com.lansario.wz.activity.information;

import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;

/**
 * 个人信息页：修改信息、完成注册、查看协议
 */
interface InformationContract {
    interface ViewI extends BaseView {
        //打开协议页面
        void sendAgreement(AgreementBean agreementBean);

        //修改完成关闭页面
        void toFinish();

        //注册成功
        void sendRegisteredOK();
    }

    interface PresenterI extends BasePresenter {
        //修改个人信息
        void sendUpdateUser(String name, String sex, String age);

        //注册
        void sendRegistered(String name, String sex, String age, String phone, String invite_code,
                            String provide_name, String city_name, String county_name,
                            String user_shopowner_userid, String user_shopowner_name,
                            String store_id, String unionid);

        //获取协议
        void sendAgreement();
    }
}
