/*
 * Read-only profile snapshot: avatar, identity, phone, invite code, region, store and store
 * manager, plus three balances. It is Serializable so the whole object can be placed in a Bundle.
 * integral is a whole count, while money and txMoney are doubles. Double sums can drift, for
 * example 0.1 + 0.2 gives 0.30000000000000004, so format these values before display.
 */
package com.lansario.wz.activity.personal;

import java.io.Serializable;

/**
 * 个人信息，编辑时经Bundle传给InformationActivity
 */
public class UserInfoBean implements Serializable {

    private String avatar; //头像
    private String name;
    private String sex;
    private int age;
    private String phone;
    private int integral; //健康币
    /**
     * The balance still available to withdraw, kept apart from txMoney, which holds what has
     * already been withdrawn.
     */
    private double money; //可提现金额
    private double txMoney; //已提现金额
    private String appInviteCode; //邀请码
    private String provideName; //省
    private String cityName; //市
    private String countyName; //区
    private String storeName; //门店
    private String userShopownerName; //店长

    public String getAvatar() {
        return avatar;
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

    public int getIntegral() {
        return integral;
    }

    public double getMoney() {
        return money;
    }

    public double getTxMoney() {
        return txMoney;
    }

    public String getAppInviteCode() {
        return appInviteCode;
    }

    public String getProvideName() {
        return provideName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserShopownerName() {
        return userShopownerName;
    }
}
