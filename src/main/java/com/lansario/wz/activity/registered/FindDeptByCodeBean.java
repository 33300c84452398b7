/*
 * Read-only result of an invite-code lookup: store name and id, province, city and county, plus
 * shop-owner id and name. ruishopId is an int, while RegisteredBean takes store_id as a String, so
 * it must be converted when passed to it.
 */
package com.lansario.wz.activity.registered;

/**
 * 邀请码查到的门店、地区和店长
 */
public class FindDeptByCodeBean {

    private String name; //门店
    private int ruishopId; //门店id
    private String province_name; //省
    private String city_name; //市
    private String county_name; //区
    private String user_shopowner_userid; //店长id
    private String user_shopowner_name; //店长

    public String getName() {
        return name;
    }

    public int getRuishopId() {
        return ruishopId;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getUser_shopowner_userid() {
        return user_shopowner_userid;
    }

    public String getUser_shopowner_name() {
        return user_shopowner_name;
    }
}
