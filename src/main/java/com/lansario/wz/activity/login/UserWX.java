/*
 * Read-only WeChat profile: ids, nickname, sex code, language and location, avatar address,
 * privilege list and unionid. sex is numeric (1 male, 2 female, 0 unknown), while the app's own
 * beans keep sex as text, so it needs converting before reuse. UserWXPhone holds these same fields
 * plus a phone number.
 */
package com.lansario.wz.activity.login;

import java.util.List;

/**
 * 微信返回的用户信息
 */
public class UserWX {

    private String openid;
    private String nickname;
    private int sex; //1男2女0未知
    private String language;
    private String province;
    private String city;
    private String country;
    private String headimgurl; //头像
    private List<String> privilege; //特权信息
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public String getUnionid() {
        return unionid;
    }
}
