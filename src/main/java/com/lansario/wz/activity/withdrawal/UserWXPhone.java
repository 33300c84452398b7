/*
 * Outgoing WeChat profile plus phone number, filled through setters; only phone can be read back.
 * It has the same fields as UserWX plus phone. Filling it from a UserWX means passing each
 * getter's value to the matching setter, then setting the phone.
 */
package com.lansario.wz.activity.withdrawal;

import java.util.List;

/**
 * 微信用户信息加手机号，用于绑定微信
 */
public class UserWXPhone {

    private String openid;
    private String nickname;
    private int sex;
    private String language;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;
    private String phone;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Same numeric code as UserWX.sex, not the text form the app's own beans use.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up here.
     */
    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only field not present in UserWX.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
