/*
 * Declares the login screen's presenter and view interfaces: the presenter takes version, SMS
 * code, phone login and WeChat login requests, and the view gets their results.
 */
package com.lansario.wz.activity.login;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;

interface Contract {
    interface PresenterI extends BasePresenter {
        //app版本
        void sendAppVersion();
        //验证码
        void sendVerificationCode(String phone);

        //登录
        void sendLogin(String phone, String mess);

        /**
         * Receives the raw JSON text of the WeChat user profile.
         */
        void sendWxLogin(String json);
    }

    interface ViewI extends BaseView {
        //关闭登录页
        void toFinish();

        //短信验证码
        void sendMessage(String obj);

        //返回登录状态
        void sendLogin(int login_code);

        //显示登录注册页面
        void showLoginRegistered();

        //微信登录
        void login();

    /**
     * LoginActivity answers this by starting the WeChat token flow.
     */
    void sendAppVersion();
    }
}
