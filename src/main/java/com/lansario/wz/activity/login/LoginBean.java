/*
 * Read-only user record from login, WeChat login or registration. It is Serializable so it can be
 * placed in a Bundle. Both int flags use 1 for yes and 0 for no. store_id is an int here, while
 * RegisteredBean takes the store id as a String, so it has to be converted when passed on.
 */
package com.lansario.wz.activity.login;

import java.io.Serializable;

/**
 * 登录、微信登录和注册返回的用户信息，注册时经Bundle传给InformationActivity
 */
public class LoginBean implements Serializable {

    private String token;
    private int isRegist; //是否已注册 1是0否
    private int bindWx; //是否绑定微信 1是0否
    private String unionid;
    private String nick_name; //微信昵称
    private String name; //真实姓名
    private String sex;
    private int age;
    private String phone;
    private int store_id; //店铺id
    private String invite_code; //邀请码

    public String getToken() {
        return token;
    }

    public int getIsRegist() {
        return isRegist;
    }

    public int getBindWx() {
        return bindWx;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
